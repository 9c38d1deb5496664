// Stand-in for the ad SDK's ad web view interface.
package ads.runtime.internal;

import android.view.View;

public interface AdWebView {
    void setOnTouchListener(View.OnTouchListener listener);

    void setOnClickListener(View.OnClickListener listener);
}

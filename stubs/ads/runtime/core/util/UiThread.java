// Stand-in for the ad SDK's UI thread handler.
package ads.runtime.core.util;

import android.os.Handler;
import android.os.Looper;

public final class UiThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}

// Stand-in for the ad SDK's ad web view: a plain View that keeps its loaded content and message handlers.
package com.google.android.gms.internal.ads;

import ads.runtime.internal.AdWebView;
import ads.runtime.internal.AdWebViewClient;
import android.content.Context;
import android.view.View;
import java.util.HashMap;
import java.util.Map;

public class zzclx extends View implements AdWebView {
    public final AdWebViewClient client = new AdWebViewClient();
    public final Frame m = new Frame();

    public zzclx(Context context) { super(context); }

    public AdWebViewClient T() { return client; }

    public final class Frame {
        public String content;
        public final Map<String, Object> handlers = new HashMap<>();

        public void loadContent(String data, String mimeType, String encoding) {
            content = data;
            client.onContentLoaded(zzclx.this);
        }

        public void addGmsgHandler(String path, Object handler) { handlers.put(path, handler); }
    }
}

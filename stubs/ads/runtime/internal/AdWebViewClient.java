// Stand-in for the ad SDK's ad web view client.
package ads.runtime.internal;

import ads.runtime.core.AdActionHandler;
import java.util.Arrays;
import java.util.List;

public class AdWebViewClient {
    LoadCompleteCallback loadListener;
    List<Object> config;

    public void configure(ClickCallback a, AdOverlayEmitter b, AppEventEmitter c, AppEventCallback d, OverlayCallback e, boolean f, OpenGmsgHandler g, AdActionHandler h, ActionCallback i, MeasurementHelper j, TrackingManager k, UrlPinger l, PendingEventStore m, TaskReporter n, Object o, AdListenerRegistry p) {
        config = Arrays.asList(a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p);
    }

    public void onContentLoaded(Object view) {
        if (loadListener != null) loadListener.future.set(view);
    }
}

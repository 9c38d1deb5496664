package ads.runtime.internal;

import ads.runtime.core.RuntimeServices;

import java.util.Map;

public final class HttpTrackHandler implements GmsgHandler {
    public final UrlPinger engine;
    public final TrackingManager adManager;

    public HttpTrackHandler(UrlPinger engine, TrackingManager adManager) {
        this.engine = engine;
        this.adManager = adManager;
    }

    @Override
    public final void handle(Object obj, Map map) {
        UrlPinger engine = this.engine;
        TrackingManager adManager = this.adManager;
        AdWebViewHost host = (AdWebViewHost) obj;
        // Without a "u" entry nothing is sent; only an error is logged.
        String str = (String) map.get("u");
        if (str == null) {
            AdLog.error("URL missing from httpTrack GMSG.");
            return;
        }
        // With tracking enabled, a request stamped with the current time and response id is
        // queued; otherwise the URL is pinged directly.
        if (host.getAdConfig().trackingEnabled) {
            adManager.submit(new TrackingTask(adManager, new TrackingRequest(RuntimeServices.instance.clock.currentTimeMillis(), ((AdWebViewInfo) host).getResponseInfo().responseId, str, 2)));
        } else {
            engine.ping(str, null);
        }
    }
}

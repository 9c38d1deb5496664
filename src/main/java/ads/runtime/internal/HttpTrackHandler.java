/*
 * Handles httpTrack gmsg messages by reading the target URL from the "u" parameter. It then either
 * queues a timestamped tracking request through TrackingManager or pings the URL directly through
 * UrlPinger, depending on the host's ad configuration.
 */
package ads.runtime.internal;

import ads.runtime.core.RuntimeServices;

import java.util.Map;

public final class HttpTrackHandler implements GmsgHandler {
    public final UrlPinger urlPinger;
    public final TrackingManager trackingManager;

    public HttpTrackHandler(UrlPinger urlPinger, TrackingManager trackingManager) {
        this.urlPinger = urlPinger;
        this.trackingManager = trackingManager;
    }

    @Override
    public final void handle(Object obj, Map map) {
        // The host must be an AdWebViewHost. On the tracking path it must also be an
        // AdWebViewInfo, or the second cast throws ClassCastException.
        AdWebViewHost host = (AdWebViewHost) obj;
        String url = (String) map.get("u");
        if (url == null) {
            AdLog.error("URL missing from httpTrack GMSG.");
            return;
        }
        if (host.getAdConfig().trackingEnabled) {
            // The request carries the current clock time, the response id of the host's response
            // info, and the URL.
            trackingManager.submit(new TrackingTask(trackingManager, new TrackingRequest(RuntimeServices.instance.clock.currentTimeMillis(), ((AdWebViewInfo) host).getResponseInfo().responseId, url, 2)));
        } else {
            urlPinger.ping(url, null);
        }
    }
}

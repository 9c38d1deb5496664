// Stand-in for the ad SDK's tracking and gmsg parts: tracking requests, URL pinger, host info, log and JSON helper.
package ads.runtime.internal;

import android.util.JsonWriter;
import android.util.Log;
import java.io.IOException;
import java.util.*;

class TrackingManager {
    final List<TrackingRequest> stored = new ArrayList<>();

    void submit(Runnable task) { task.run(); }
}

class TrackingTask implements Runnable {
    final TrackingManager manager;
    final TrackingRequest request;

    TrackingTask(TrackingManager manager, TrackingRequest request) { this.manager = manager; this.request = request; }

    public void run() { manager.stored.add(request); }
}

class TrackingRequest {
    final long timeMillis;
    final String responseId;
    final String url;
    final int type;

    TrackingRequest(long timeMillis, String responseId, String url, int type) {
        this.timeMillis = timeMillis;
        this.responseId = responseId;
        this.url = url;
        this.type = type;
    }
}

class UrlPinger {
    final List<String> pinged = new ArrayList<>();

    void ping(String url, Map<String, String> headers) { pinged.add(url); }
}

interface GmsgHandler { void handle(Object host, Map params); }
interface AdWebViewHost { AdConfig getAdConfig(); }
interface AdWebViewInfo { ResponseInfo getResponseInfo(); }
class AdConfig { boolean trackingEnabled; }
class ResponseInfo { String responseId; }

final class AdLog {
    static void error(String message) { Log.e("Ads", message); }
}

interface JsonWritable { void writeTo(JsonWriter writer) throws IOException; }

final class JsonUtil {
    static void writeHeaders(JsonWriter writer, Map<?, ?> headers) throws IOException {
        for (Map.Entry<?, ?> e : headers.entrySet()) writer.name(String.valueOf(e.getKey())).value(String.valueOf(e.getValue()));
    }
}

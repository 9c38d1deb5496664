/*
 * Fetches the gift JSON from the server's /gift path on each init call. Before handing the JSON to
 * GiftManager, it corrects ServerTimeHolder from the response's Date header.
 */
package app.feature.gift;

import app.download.ServerTimeHolder;
import app.network.DownloadManager;

import org.json.JSONObject;

import java.util.Date;

import okhttp3.Response;

/** Loads today's gift from the server into GiftManager. */
public class StatsTracker {
    /** The key is not needed by the server this app talks to. */
    public StatsTracker(String key) {
    }

    public void init() {
        DownloadManager.getInstance().getJson("/gift", new DownloadManager.JsonReceiver() {
            @Override
            public void onJson(Response response, JSONObject json) {
                Date date = response.headers().getDate("Date");
                // For example, a header time of 1,003,000 ms against a device time of 1,000,000 ms
                // gives an offset of 3000. A missing or unreadable header gives null and keeps the
                // old offset.
                if (date != null) ServerTimeHolder.InstanceHolder.instance.offset = date.getTime() - System.currentTimeMillis();
                GiftManager.getInstance().setGift(json);
            }

            /** A failed fetch means no gift today, so the start-of-day flow still runs. */
            @Override
            public void onFailed() {
                // Only the material is posted as null; giftConfig keeps whatever it held.
                GiftManager.getInstance().giftMaterial.postValue(null);
            }
        });
    }
}

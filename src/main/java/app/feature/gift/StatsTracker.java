package app.feature.gift;

import app.download.ServerTimeHolder;
import app.network.DownloadManager;

import java.util.Date;

/** Loads today's gift from the server into GiftManager. */
public class StatsTracker {
    /** The key is not needed by the server this app talks to. */
    public StatsTracker(String key) {
    }

    public void init() {
        DownloadManager.getInstance().getJson("/gift", (response, json) -> {
            Date date = response.headers().getDate("Date");
            if (date != null) ServerTimeHolder.InstanceHolder.instance.offset = date.getTime() - System.currentTimeMillis();
            GiftManager.getInstance().setGift(json);
        });
    }
}

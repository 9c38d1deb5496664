package app.feature.gift;

import app.config.AppSettings;
import app.download.ServerTimeHolder;
import app.network.DownloadManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** Loads today's gift from the server into GiftManager. */
public class StatsTracker {
    /** The key is not needed by the server this app talks to. */
    public StatsTracker(String key) {
    }

    public void init() {
        Request request = new Request.Builder().url(AppSettings.InstanceHolder.instance.getServerUrl() + "/gift").build();
        DownloadManager.getInstance().client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    Date date = r.headers().getDate("Date");
                    if (date != null) ServerTimeHolder.InstanceHolder.instance.offset = date.getTime() - System.currentTimeMillis();
                    if (r.isSuccessful()) GiftManager.getInstance().setGift(new JSONObject(r.body().string()));
                } catch (JSONException ignored) {
                }
            }
        });
    }
}

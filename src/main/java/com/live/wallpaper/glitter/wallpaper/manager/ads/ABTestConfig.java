package com.live.wallpaper.glitter.wallpaper.manager.ads;

import app.config.AppSettings;
import app.network.DownloadManager;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** The remote config: fetched from the server, read by group and key; a missing key reads false or 0. */
public final class ABTestConfig {
    private static volatile JSONObject config = new JSONObject();

    public static void fetch() {
        Request request = new Request.Builder().url(AppSettings.InstanceHolder.instance.getServerUrl() + "/config").build();
        DownloadManager.getInstance().client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (r.isSuccessful()) config = new JSONObject(r.body().string());
                } catch (org.json.JSONException ignored) {
                }
            }
        });
    }

    public static boolean getBoolean(String group, String key) {
        JSONObject values = config.optJSONObject(group);
        return values != null && values.optBoolean(key);
    }

    public static int getInt(String group, String key) {
        JSONObject values = config.optJSONObject(group);
        return values == null ? 0 : values.optInt(key);
    }

    public static boolean isEnabled(String key) {
        return config.optBoolean(key);
    }
}

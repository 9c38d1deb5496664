/*
 * Keeps one JSON object, replaced whole when a fetch answers, and reads typed values from it with
 * the opt methods, which never throw. Until the first answer arrives, config is an empty object,
 * so every read gives false or 0.
 */
package com.live.wallpaper.glitter.wallpaper.manager.ads;

import app.network.DownloadManager;

import org.json.JSONObject;

/** The remote config: fetched from the server, read by group and key; a missing key reads false or 0. */
public final class ABTestConfig {
    /**
     * volatile so that a replacement made in the callback is seen by readers on other threads.
     */
    private static volatile JSONObject config = new JSONObject();

    public static void fetch() {
        // Does not block: reads made before the answer arrives still see the previous object.
        DownloadManager.getInstance().getJson("/config", (response, json) -> config = json);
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

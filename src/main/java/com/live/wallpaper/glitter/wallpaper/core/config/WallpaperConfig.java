/*
 * Adds bigImage to WallpaperInfo and turns configs to and from the JSON that AppSettings stores.
 * cached returns a fresh copy of the current wallpaper. current returns the stored object itself,
 * or a new default config when none is stored.
 */
package com.live.wallpaper.glitter.wallpaper.core.config;

import app.config.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

/** The wallpaper being set, with the image shown while it loads. */
public class WallpaperConfig extends WallpaperInfo {
    public String bigImage;

    public static WallpaperConfig create() {
        return new WallpaperConfig();
    }

    /** A copy of the wallpaper set now, or a new one when none is. */
    public static WallpaperConfig cached() {
        // bigImage is not a WallpaperInfo field, so the copy starts without one.
        WallpaperConfig config = create();
        WallpaperInfo current = AppSettings.InstanceHolder.instance.getCurrent();
        if (current != null) {
            config.copy(current);
        }
        return config;
    }

    /** The wallpaper set now, or the default one. */
    public static WallpaperInfo current() {
        WallpaperInfo current = AppSettings.InstanceHolder.instance.getCurrent();
        // The stored object itself, so changing it changes wallpaperState's value without writing
        // it to the store.
        if (current != null) return current;
        // A new default is built on every call and is not stored.
        WallpaperConfig config = create();
        config.id = 1;
        config.prepare();
        return config;
    }

    private void copy(WallpaperInfo o) {
        id = o.id;
        filePath = o.filePath;
        frameCount = o.frameCount;
        pageIndex = o.pageIndex;
        groupIndex = o.groupIndex;
        speed = o.speed;
        volume = o.volume;
        duration = o.duration;
        extra = o.extra;
    }

    /** The fields as JSON, for the store. */
    public String toJson() {
        try {
            // org.json leaves out keys whose value is null, and fromJson's optString reads them
            // back as null; a NaN or infinite speed or volume throws here.
            return new JSONObject().put("id", id).put("filePath", filePath).put("frameCount", frameCount)
                    .put("pageIndex", pageIndex).put("groupIndex", groupIndex).put("speed", speed).put("volume", volume)
                    .put("duration", duration).put("extra", extra).put("bigImage", bigImage).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The config stored as JSON by toJson, or null when none is. */
    public static WallpaperConfig fromJson(String json) {
        if (json == null) return null;
        try {
            JSONObject o = new JSONObject(json);
            WallpaperConfig config = create();
            // The int, float and long keys are required, so only JSON written by toJson reads
            // back; anything else throws IllegalStateException.
            config.id = o.getInt("id");
            config.filePath = o.optString("filePath", null);
            config.frameCount = o.getInt("frameCount");
            config.pageIndex = o.getInt("pageIndex");
            config.groupIndex = o.getInt("groupIndex");
            config.speed = (float) o.getDouble("speed");
            config.volume = (float) o.getDouble("volume");
            config.duration = o.getLong("duration");
            config.extra = o.optString("extra", null);
            config.bigImage = o.optString("bigImage", null);
            return config;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fills what is missing with the defaults: the default image, one frame, normal speed. */
    public void prepare() {
        // Only null or zero fields change; for example, frameCount 0 becomes 1 while frameCount 24
        // stays.
        if (filePath == null) filePath = AppSettings.InstanceHolder.instance.getDefaultUrl();
        if (frameCount == 0) frameCount = 1;
        if (speed == 0) speed = 1;
    }
}

package com.live.wallpaper.glitter.wallpaper.core.config;

import app.config.AppSettings;

/** The wallpaper being set, with the image shown while it loads. */
public class WallpaperConfig extends WallpaperInfo {
    public String bigImage;

    public static WallpaperConfig create() {
        return new WallpaperConfig();
    }

    /** A copy of the wallpaper set now, or a new one when none is. */
    public static WallpaperConfig cached() {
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
        if (current != null) return current;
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

    /** Fills what is missing with the defaults: the default image, one frame, normal speed. */
    public void prepare() {
        if (filePath == null) filePath = AppSettings.InstanceHolder.instance.getDefaultUrl();
        if (frameCount == 0) frameCount = 1;
        if (speed == 0) speed = 1;
    }
}

// Stand-in for the ad SDK's per-screen settings loader.
package com.live.wallpaper.glitter.wallpaper.ads.manager;

import android.app.Activity;

public final class SettingsHelper {
    public final Activity activity;
    public boolean loaded;

    private SettingsHelper(Activity activity) {
        this.activity = activity;
    }

    public static SettingsHelper create(Activity activity) {
        return new SettingsHelper(activity);
    }

    public void load() {
        loaded = true;
    }
}

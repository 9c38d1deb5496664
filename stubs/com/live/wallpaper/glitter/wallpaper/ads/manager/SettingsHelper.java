// Stand-in for the ad SDK's per-screen settings loader.
package com.live.wallpaper.glitter.wallpaper.ads.manager;

import android.app.Activity;

public final class SettingsHelper {
    public static SettingsHelper create(Activity activity) {
        return new SettingsHelper();
    }

    public void load() {
    }
}

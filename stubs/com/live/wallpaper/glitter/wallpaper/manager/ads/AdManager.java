// Stand-in for the ad network: an interstitial "shows" and closes at once while one is filled.
package com.live.wallpaper.glitter.wallpaper.manager.ads;

import android.app.Activity;

import sdk.ads.AdCallback;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    /** Whether the network has an ad to show; a test may take it away. */
    public boolean filled = true;
    /** Placements of the ads shown, in order. */
    public final java.util.List<String> shown = new java.util.ArrayList<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean showInterstitial(Activity activity, AdCallback callback, String placement) {
        if (!filled || activity == null || activity.isFinishing()) return false;
        shown.add(placement);
        callback.onAdClosed();
        return true;
    }
}

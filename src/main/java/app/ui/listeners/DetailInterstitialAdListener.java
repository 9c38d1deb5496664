/*
 * Closing the detail screen's interstitial ad calls openMainAfterApply on the activity; every
 * other AdCallback hook keeps its inherited behaviour.
 */
package app.ui.listeners;

import sdk.ads.AdCallback;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public class DetailInterstitialAdListener extends AdCallback {
    public final WallpaperDetailActivity activity;

    public DetailInterstitialAdListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.openMainAfterApply();
    }
}

/*
 * Ad callback passed to the interstitial shown from a list tap. When the ad closes, its handler
 * returns control to the fragment so the tapped wallpaper opens after the ad.
 */
package wallpaper.ui.fragment.observers;

import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;

/**
 * 广告结束后打开壁纸
 */
public class ListAdDismissCallback extends sdk.ads.AdCallback {

    public final WallpaperListFragment fragment;

    public ListAdDismissCallback(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the stored selection when the ad closes.
     */
    @Override
    public void onAdClosed() {
        fragment.openWallpaper();
    }
}

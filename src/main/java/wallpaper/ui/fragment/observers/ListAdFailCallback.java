package wallpaper.ui.fragment.observers;

import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;

/**
 * 广告结束后打开壁纸
 */
public class ListAdFailCallback extends sdk.ads.AdCallback {

    public final WallpaperListFragment fragment;

    public ListAdFailCallback(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same action as ListAdDismissCallback: opens the stored selection when onAdClosed runs.
     */
    @Override
    public void onAdClosed() {
        fragment.openWallpaper();
    }
}

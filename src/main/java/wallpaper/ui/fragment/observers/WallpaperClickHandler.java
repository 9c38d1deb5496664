/*
 * Handles a tap on a wallpaper in the list fragment. It records the item and position on the
 * fragment, then either opens the wallpaper at once or first shows an interstitial whose close
 * callback opens it. An A/B flag turns this ad gate on, and a persisted tap counter decides which
 * taps get an ad.
 */
package wallpaper.ui.fragment.observers;

import com.blankj.utilcode.util.SPStaticUtils;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.manager.ads.ABTestConfig;
import com.live.wallpaper.glitter.wallpaper.manager.ads.AdManager;
import wallpaper.ui.adapters.listeners.WallpaperItemClickListener;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;

public final class WallpaperClickHandler implements WallpaperItemClickListener {

    public final WallpaperListFragment fragment;

    public WallpaperClickHandler(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, Object item) {
        fragment.selectedMaterial = (WallPaperMaterial) item;
        fragment.selectedPosition = position;
        fragment.clickStopped = false;
        try {
            // Any exception from the config lookups or the ad call lands in the catch, which still
            // calls openWallpaper, so a failure here still ends in an open.
            if (ABTestConfig.getBoolean("mw_as_js", "click_as")) {
                int interval = ABTestConfig.getInt("mw_as_js", "click_interval");
                int clickCount = SPStaticUtils.getInt("theme_click", 0);
                // 每隔 interval 次点击展示一次广告
                if (clickCount % (interval + 1) == 0) {
                    if (ABTestConfig.isEnabled("click_st")) {
                        fragment.clickStopped = false;

                        boolean adShow =
                                AdManager.getInstance().showInterstitial(fragment.getHostActivity(), new ListAdDismissCallback(fragment), "wallpaper_list");

                        if (!adShow) {
                            // 直接打开
                            fragment.openWallpaper();
                        }
                    } else {
                        fragment.clickStopped = false;

                        boolean adShow =
                                AdManager.getInstance().showInterstitial(fragment.getHostActivity(), new ListAdFailCallback(fragment), "wallpaper_list");

                        if (!adShow) {
                            fragment.clickStopped = false;
                            // 直接打开
                            fragment.openWallpaper();
                        }
                    }
                } else {
                    // 直接打开
                    fragment.openWallpaper();
                }
                // The counter is written after the branch, so it advances on every gated tap
                // whether or not an ad was shown, but not when an exception was thrown earlier.
                SPStaticUtils.put("theme_click", clickCount + 1);
            } else {
                fragment.openWallpaper();
            }

        } catch (Exception e) {
            fragment.openWallpaper();
        }


    }
}

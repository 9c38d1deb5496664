/*
 * Restores the detail screen to materialIndex: it moves the pager there without animation,
 * refreshes the shown material, then marks the same position as selected in the adapter.
 */
package app.ui.listeners;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDetailBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public final class DetailStateRunnable implements Runnable {
    public final WallpaperDetailActivity activity;

    public DetailStateRunnable(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((ActivityWallpaperDetailBinding) activity.binding).viewPager.setCurrentItem(activity.materialIndex, false);
        activity.refreshMaterial(false);
        activity.pagerAdapter.selectPosition(activity.materialIndex);
    }
}

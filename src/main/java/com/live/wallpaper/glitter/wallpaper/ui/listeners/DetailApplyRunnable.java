/*
 * Runs DetailLaunchRunnable for its activity, so the download-result path reaches the same launch
 * step as the downloaded case in DetailActionClickListener.
 */
package com.live.wallpaper.glitter.wallpaper.ui.listeners;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

import app.ui.listeners.DetailLaunchRunnable;

/** After the download screen's RESULT_OK: opens the chooser again. */
public final class DetailApplyRunnable implements Runnable {
    public final WallpaperDetailActivity activity;

    public DetailApplyRunnable(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new DetailLaunchRunnable(activity).run();
    }
}

/*
 * Handles the detail screen's main action button. When WallpaperDownloader reports the current
 * material as downloaded, DetailLaunchRunnable runs at once inside the click; otherwise the
 * activity's download path takes over.
 */
package com.live.wallpaper.glitter.wallpaper.ui.listeners;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

import app.download.WallpaperDownloader;
import app.ui.listeners.DetailLaunchRunnable;

/** Applies a downloaded wallpaper through the chooser, downloads one that isn't. */
public final class DetailActionClickListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    public DetailActionClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (WallpaperDownloader.isDownloaded(activity.currentMaterial)) new DetailLaunchRunnable(activity).run();
        else activity.onDownloadClicked();
    }
}

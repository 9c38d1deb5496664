/*
 * Click listener that calls WallpaperDetailActivity.applyAsLive for its activity with true; all of
 * the work happens in that static method.
 */
package com.live.wallpaper.glitter.wallpaper.ui.listeners;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

/** Sets the wallpaper as the live lock screen. */
public final class DetailLiveClickListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    public DetailLiveClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WallpaperDetailActivity.applyAsLive(activity, true);
    }
}

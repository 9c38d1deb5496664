/*
 * Toggles the current material's favourite state on the detail screen. The new value is the
 * negation of isFavorite and is written through the view model's settings. The clicked view's
 * selected state is set to the same value, so the icon matches.
 */
package com.live.wallpaper.glitter.wallpaper.ui.listeners;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public final class DetailFavoriteClickListener implements View.OnClickListener {
    public final WallpaperDetailActivity activity;

    public DetailFavoriteClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean favorite = !activity.currentMaterial.isFavorite();
        activity.viewModel.settings.setFavorite(activity.currentMaterial, favorite);
        view.setSelected(favorite);
    }
}

/*
 * Feeds a new material list to the detail screen. The pager adapter's list is replaced and the
 * pager is told to redraw, and only after that does DetailStateRunnable run, on the same thread,
 * so it sees the new list.
 */
package com.live.wallpaper.glitter.wallpaper.ui.listeners;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

import java.util.List;

import app.ui.listeners.DetailStateRunnable;

public final class MaterialObserver implements Observer<List<WallPaperMaterial>> {
    public final WallpaperDetailActivity activity;

    public MaterialObserver(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<WallPaperMaterial> materials) {
        activity.pagerAdapter.materials = materials;
        activity.pagerAdapter.notifyDataSetChanged();
        new DetailStateRunnable(activity).run();
    }
}

/*
 * Holds a detail page whose layout root is itself a LiveWallpaperView. The binding therefore has
 * that one field, and getRoot returns it.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.R;
import com.live.wallpaper.glitter.wallpaper.wallpaper.LiveWallpaperView;

public final class ItemWallpaperDetailBinding implements ViewBinding {
    public final LiveWallpaperView liveView;

    private ItemWallpaperDetailBinding(LiveWallpaperView root) {
        liveView = root;
    }

    public static ItemWallpaperDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The cast requires the layout's root element to be a LiveWallpaperView. attach must stay
        // false, since with attach true the inflater returns parent and the cast would be applied
        // to parent instead.
        return new ItemWallpaperDetailBinding((LiveWallpaperView) inflater.inflate(R.layout.item_wallpaper_detail, parent, attach));
    }

    @Override
    public View getRoot() {
        return liveView;
    }
}

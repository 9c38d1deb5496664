/*
 * Holds a wallpaper list page's recycler view and its empty placeholder, both found by id once at
 * inflation. The root is inflated with no parent, so its own layout attributes are not applied and
 * the caller must attach it.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.R;

public final class FragmentWallpaperListBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;
    public final View emptyLayout;

    private FragmentWallpaperListBinding(View rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.wallpaper_list);
        // emptyLayout is a plain View, so callers can only toggle it, for example through its
        // visibility.
        emptyLayout = rootView.findViewById(R.id.wallpaper_list_empty);
    }

    public static FragmentWallpaperListBinding inflate(LayoutInflater inflater) {
        return new FragmentWallpaperListBinding(inflater.inflate(R.layout.fragment_wallpaper_list, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

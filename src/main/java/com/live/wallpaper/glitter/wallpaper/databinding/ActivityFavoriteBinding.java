/*
 * Inflates the favourites layout with no parent and looks up its close view once, for
 * BaseActivity's inflateBinding.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.R;

public final class ActivityFavoriteBinding implements ViewBinding {
    public final View rootView;
    public final View closeButton;

    private ActivityFavoriteBinding(View rootView) {
        this.rootView = rootView;
        // Null when the layout has no view with this id.
        closeButton = rootView.findViewById(R.id.favorite_close);
    }

    public static ActivityFavoriteBinding inflate(LayoutInflater inflater) {
        return new ActivityFavoriteBinding(inflater.inflate(R.layout.activity_favorite, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

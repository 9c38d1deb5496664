/*
 * Shows a close button and one wallpaper list fragment in the favorite_list container. The
 * fragment is added only when the container is empty, so after the activity is recreated the
 * restored fragment is reused instead of a second one being stacked on it.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.R;
import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityFavoriteBinding;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;

import app.ui.listeners.FavoriteCloseClickListener;

/** The favourite wallpapers in a list. */
public class FavoriteActivity extends BaseActivity {
    @Override
    public ViewBinding inflateBinding() {
        return ActivityFavoriteBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        ((ActivityFavoriteBinding) binding).closeButton.setOnClickListener(new FavoriteCloseClickListener(this));
        if (getSupportFragmentManager().findFragmentById(R.id.favorite_list) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.favorite_list, WallpaperListFragment.newInstance(0, 0, 2)).commit();
        }
    }
}

/*
 * Holds the views of the wallpaper detail screen, each found by id once when the layout is
 * inflated, so callers reach them as fields instead of calling findViewById. The top and bottom
 * bars are each wrapped in a small nested holder. That holder searches only inside its bar's
 * container, so a bar's buttons are found within that bar alone.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.live.wallpaper.glitter.wallpaper.R;

public final class ActivityWallpaperDetailBinding implements ViewBinding {
    public final View rootView;
    public final ImageView background;
    public final ViewPager2 viewPager;
    public final TopBar topBar;
    public final BottomBar bottomBar;

    /**
     * Every lookup runs here, eagerly and once. Both bar containers must exist in the layout,
     * because the nested constructors call findViewById on them.
     */
    private ActivityWallpaperDetailBinding(View root) {
        rootView = root;
        background = root.findViewById(R.id.detail_background);
        viewPager = root.findViewById(R.id.detail_pager);
        topBar = new TopBar(root.findViewById(R.id.detail_top_bar));
        bottomBar = new BottomBar(root.findViewById(R.id.detail_bottom_bar));
    }

    public static ActivityWallpaperDetailBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the root's own layout attributes
        // are not applied and the caller must attach the root itself.
        return new ActivityWallpaperDetailBinding(inflater.inflate(R.layout.activity_wallpaper_detail, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static final class TopBar {
        public final View container;
        public final ImageView btnClose;
        public final ImageView btnShare;

        /**
         * Lookups are scoped to this container's subtree, so the same ids elsewhere in the screen
         * are not matched.
         */
        TopBar(View container) {
            this.container = container;
            btnClose = container.findViewById(R.id.detail_close);
            btnShare = container.findViewById(R.id.detail_share);
        }
    }

    public static final class BottomBar {
        public final View container;
        public final TextView btnDownload;
        public final View btnLive;
        public final View btnFavorite;
        public final View hotTag;

        BottomBar(View container) {
            this.container = container;
            btnDownload = container.findViewById(R.id.detail_download);
            btnLive = container.findViewById(R.id.detail_live);
            btnFavorite = container.findViewById(R.id.detail_favorite);
            hotTag = container.findViewById(R.id.detail_hot);
        }
    }
}

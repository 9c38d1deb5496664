package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.glitter.wallpaper.R;

/**
 * Inflates the main layout and groups its views for the screen. The root must be a DrawerLayout;
 * the page content and the drawer menu each look up their views once.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final Content content;
    public final Content mainContent;
    public final DrawerMenu drawerMenu;

    private ActivityMainBinding(DrawerLayout root) {
        rootView = root;
        // content and mainContent are two names for the same object.
        content = mainContent = new Content(root);
        drawerMenu = new DrawerMenu(root);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Throws ClassCastException if the layout's root is not a DrawerLayout.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static final class Content {
        public final View navButton;
        public final View previewSwitch;
        public final TabLayout tabs;
        public final ViewPager2 viewPager;

        /**
         * Looks up from the whole root, so these ids may sit anywhere in the layout; an id that is
         * absent gives null.
         */
        Content(View root) {
            navButton = root.findViewById(R.id.main_nav);
            previewSwitch = root.findViewById(R.id.main_preview_switch);
            tabs = root.findViewById(R.id.main_tabs);
            viewPager = root.findViewById(R.id.main_view_pager);
        }
    }

    public static final class DrawerMenu {
        public final View lockSwitch;
        public final View favoriteButton;
        public final View shareButton;
        public final View rateButton;
        public final View privacyButton;
        public final View feedbackButton;

        /**
         * Searches the same root as Content, so drawer ids must differ from the content ids to
         * find the intended views.
         */
        DrawerMenu(View root) {
            lockSwitch = root.findViewById(R.id.drawer_lock_switch);
            favoriteButton = root.findViewById(R.id.drawer_favorites);
            shareButton = root.findViewById(R.id.drawer_share);
            rateButton = root.findViewById(R.id.drawer_rate);
            privacyButton = root.findViewById(R.id.drawer_privacy);
            feedbackButton = root.findViewById(R.id.drawer_feedback);
        }
    }
}

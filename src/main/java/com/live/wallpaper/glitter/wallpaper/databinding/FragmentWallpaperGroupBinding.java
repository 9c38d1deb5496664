/*
 * Holds the views of one wallpaper type's page: tabs and a view pager for its groups, a
 * pull-to-refresh list, and an empty state with a title and a description. It also holds a loading
 * view and two status texts. All are found by id once at inflation, with no parent, so the caller
 * must attach the root and its own layout attributes are not applied.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.glitter.wallpaper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWallpaperGroupBinding implements ViewBinding {
    public final View rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final View emptyLayout;
    public final TextView emptyTitle;
    public final TextView emptyDesc;
    public final View loadingView;
    public final TextView statusText;
    public final TextView detailText;

    /**
     * Each lookup searches the whole tree depth first. The ids must be unique in the layout, or
     * the first match found is the one bound.
     */
    private FragmentWallpaperGroupBinding(View rootView) {
        this.rootView = rootView;
        tabLayout = rootView.findViewById(R.id.group_tabs);
        viewPager = rootView.findViewById(R.id.group_pager);
        refreshLayout = rootView.findViewById(R.id.group_refresh);
        recyclerView = rootView.findViewById(R.id.group_list);
        emptyLayout = rootView.findViewById(R.id.group_empty);
        emptyTitle = rootView.findViewById(R.id.group_empty_title);
        emptyDesc = rootView.findViewById(R.id.group_empty_desc);
        loadingView = rootView.findViewById(R.id.group_loading);
        statusText = rootView.findViewById(R.id.group_status);
        detailText = rootView.findViewById(R.id.group_detail);
    }

    public static FragmentWallpaperGroupBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller places the root itself.
        return new FragmentWallpaperGroupBinding(inflater.inflate(R.layout.fragment_wallpaper_group, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

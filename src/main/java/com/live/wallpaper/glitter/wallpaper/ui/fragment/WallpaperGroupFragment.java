/*
 * Shows the wallpaper groups of one material type as tabs over a ViewPager with a load-more
 * footer, and reports to analytics how long each tab stays on screen. initView reads the type from
 * the arguments set by newInstance, creates the view model and pager adapter, builds the tabs, and
 * wires tab selection and load-more. observeData needs the view model that initView creates.
 * startTime and currentTab are shared by the tab listener, onPause, onResume and
 * reportPageDuration, which together bucket the time spent on each tab.
 */
package com.live.wallpaper.glitter.wallpaper.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.glitter.wallpaper.R;
import com.live.wallpaper.glitter.wallpaper.base.BaseFragment;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperGroup;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.FragmentWallpaperGroupBinding;
import com.live.wallpaper.glitter.wallpaper.databinding.TabCategoryItemBinding;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperGroupAdapter;
import com.live.wallpaper.glitter.wallpaper.ui.viewmodel.WallPaperGroupViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import analytics.event.Analytics;
import wallpaper.ui.fragment.observers.GroupListObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WallpaperGroupFragment extends BaseFragment {

    public static final int DEFAULT_TAB = 0;
    /**
     * Read from the "material_type" argument; stays 0 when the fragment has no arguments.
     */
    public int materialType;
    public WallPaperGroupViewModel viewModel;
    public WallPaperGroupAdapter adapter;
    /**
     * Wall-clock millis at which the current timing window began; reset by initView, by onResume
     * and by each report.
     */
    public long startTime;
    /**
     * Name of the tab being timed, taken from the selected tab's tag; it is "FirstPage" until the
     * user selects a tab.
     */
    public String currentTab;
    public FragmentWallpaperGroupBinding binding;

    public static WallpaperGroupFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        WallpaperGroupFragment fragment = new WallpaperGroupFragment();
        bundle.putInt("material_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public ViewBinding createBinding() {
        return binding = FragmentWallpaperGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeData() {
        // Uses viewModel, which is assigned only in initView, so initView must run first.
        viewModel.groups.observe(this, new GroupListObserver(this));
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            materialType = arguments.getInt("material_type");
        }
        viewModel = new ViewModelProvider(this).get(WallPaperGroupViewModel.class);
        adapter = new WallPaperGroupAdapter(requireActivity(), getChildFragmentManager(), materialType);
        FragmentWallpaperGroupBinding groupBinding = binding;
        groupBinding.viewPager.setAdapter(adapter.pager);
        // Linking the tabs to the pager lets a data change in the pager adapter repopulate the tab
        // list, which setupTabs relies on.
        groupBinding.tabLayout.setupWithViewPager(groupBinding.viewPager);
        groupBinding.tabLayout.setTabMode(TabLayout.MODE_AUTO);
        setupTabs(adapter.groups);
        groupBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    Object tag = tab.getCustomView().getTag();
                    if (tag instanceof String) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("select", (String) tag);
                        Analytics.logEvent("home_fragment", map);
                        // Reported before currentTab changes, so the elapsed time is credited to
                        // the tab being left and the window restarts for the new tab.
                        reportPageDuration(false);
                        currentTab = (String) tag;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        SmartRefreshLayout refreshLayout = groupBinding.refreshLayout;
        refreshLayout.setEnableLoadMore(true);
        // Only load-more is active. Pull-to-refresh is off, and the no-more-data flag is cleared
        // so the footer can still load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setNoMoreData(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks the repository for the next page, then shows the loading message with the
                // detail text cleared.
                viewModel.repository.loadMore();
                binding.statusText.setText(R.string.loading_more);
                binding.detailText.setText("");
            }
        });
        currentTab = "FirstPage";
        startTime = System.currentTimeMillis();
    }

    // reports how long the current tab was shown, bucketed by duration
    public final void reportPageDuration(boolean isPause) {
        // For example, 47,300 ms elapsed gives 47 whole seconds, which lands in "45to60s". Integer
        // division truncates, so 4,999 ms still counts as "0to5s".
        long mills = System.currentTimeMillis() - startTime;
        long second = mills / 1000;
        String category;
        // Each bucket includes its lower bound and excludes its upper bound. A negative count,
        // from the clock moving backwards, fails every range and falls through to "60mintomore".
        if (0 <= second && second < 5) {
            category = "0to5s";
        } else if (5 <= second && second < 10) {
            category = "5to10s";
        } else if (10 <= second && second < 15) {
            category = "10to15s";
        } else if (15 <= second && second < 20) {
            category = "15to20s";
        } else if (20 <= second && second < 25) {
            category = "20to25s";
        } else if (25 <= second && second < 30) {
            category = "25to30s";
        } else if (30 <= second && second < 45) {
            category = "30to45s";
        } else if (45 <= second && second < 60) {
            category = "45to60s";
        } else if (60 <= second && second < 120) {
            category = "1to2min";
        } else if (120 <= second && second < 300) {
            category = "2to5min";
        } else if (300 <= second && second < 600) {
            category = "5to10min";
        } else if (600 <= second && second < 900) {
            category = "10to15min";
        } else if (900 <= second && second < 1800) {
            category = "15to30min";
        } else if (1800 <= second && second < 2700) {
            category = "30to45min";
        } else if (2700 <= second && second < 3600) {
            category = "30to60min";
        } else {
            category = "60mintomore";
        }
        // Restarts the window so the next report measures only the time after this one.
        startTime = System.currentTimeMillis();

        HashMap<String, String> map = new HashMap<>();
        map.put("time", category);
        // The event name joins the prefix, an optional pause marker and the tab. For example,
        // pausing before any tab was chosen gives "home_fm_pause_FirstPage".
        Analytics.logEvent("home_fm_" + (isPause ? "pause_" : "") + currentTab, map);
    }

    /**
     * Hands the groups loaded so far to the pager, which rebuilds the tabs at the same selection,
     * and gives every tab its custom view.
     */
    public void setupTabs(List groups) {
        // Copies the list, so later additions to or removals from the caller's list do not reach
        // the adapter.
        adapter.groups = new ArrayList<>(groups);
        adapter.pager.notifyDataSetChanged();
        FragmentWallpaperGroupBinding groupBinding = binding;
        // Loops over the tab count and reads adapter.groups by the same index, so it expects no
        // more tabs than groups.
        for (int i = 0; i < groupBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = groupBinding.tabLayout.getTabAt(i);
            TabCategoryItemBinding itemBinding = TabCategoryItemBinding.inflate(LayoutInflater.from(adapter.context),
                    groupBinding.tabLayout, false);
            WallPaperGroup<? extends WallPaperMaterial> group = adapter.groups.get(i);
            itemBinding.categoryName.setText(group.getGroupName());
            // the group name is the tag read back when a tab gets selected
            itemBinding.rootView.setTag(group.getGroupName());
            TextView tabView = itemBinding.rootView;
            // A missing tab at this index is created and added, so each group still gets its
            // custom view.
            if (tabAt == null) {
                tabAt = groupBinding.tabLayout.newTab();
                groupBinding.tabLayout.addTab(tabAt);
            }
            tabAt.setCustomView(tabView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports with the pause marker, so the time up to leaving the screen is recorded under
        // the current tab.
        reportPageDuration(true);
    }

    @Override
    public void onResume() {
        // Restarting the window here keeps the time spent paused out of the next report.
        startTime = System.currentTimeMillis();
        super.onResume();
    }
}

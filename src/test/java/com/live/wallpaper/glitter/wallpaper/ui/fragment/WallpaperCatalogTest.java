/*
 * Robolectric tests for the wallpaper group and list fragments. Each test gets the catalog server
 * from TestApp, waits for the download task of one material type to publish its groups, and hosts
 * a fragment in a bare FragmentActivity. It then drives tabs, touches and clicks, and checks the
 * results in analytics events, adapter contents, started intents, ad counts and toasts. host sets
 * the server and controller fields, so a test that reads them must call host first.
 */
package com.live.wallpaper.glitter.wallpaper.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.event.Analytics;
import app.config.AppSettings;
import app.download.DownloadSources;
import app.source.remote.DownloadTask;
import backend.CatalogServer;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.glitter.wallpaper.TestApp;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.manager.ads.ABTestConfig;
import com.live.wallpaper.glitter.wallpaper.manager.ads.AdManager;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCatalogTest {
    /**
     * Set by host; the empty-state test builds a catalog URL from it that is expected to have no
     * catalog.
     */
    private CatalogServer server;
    /**
     * Controller of the hosting activity, set by host; tests pause and resume it to drive the
     * fragment lifecycle, and read started intents through its shadow.
     */
    private ActivityController<FragmentActivity> controller;

    /**
     * Waits until the download task for the type has published groups, so the fragment sees loaded
     * data when it is created. It then sets up an activity and adds the fragment with commitNow,
     * so the fragment's views exist when this returns. Callers pass the same type the fragment was
     * created with.
     */
    private <F extends Fragment> F host(int type, F fragment) throws Exception {
        server = TestApp.server();
        DownloadTask task = DownloadSources.InstanceHolder.instance.getTask(type);
        TestApp.await(() -> task.groups.getValue() != null);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Waits until the group holds more than index child fragments; for index 2 that means at least
     * three. It then picks the child whose categoryIndex equals index, so it never relies on the
     * child's position. Every child is cast to WallpaperListFragment, and an AssertionError
     * carrying the index is thrown when no child matches.
     */
    private static WallpaperListFragment page(WallpaperGroupFragment group, int index) throws Exception {
        TestApp.await(() -> group.getChildFragmentManager().getFragments().size() > index);
        for (Fragment f : group.getChildFragmentManager().getFragments()) {
            if (((WallpaperListFragment) f).categoryIndex == index) return (WallpaperListFragment) f;
        }
        throw new AssertionError(index);
    }

    /**
     * Polls until the RecyclerView has bound a holder at that adapter position, so callers never
     * get null.
     */
    private static WallPaperListAdapter.MyViewHolder holder(WallpaperListFragment list, int position) throws Exception {
        TestApp.await(() -> list.binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return (WallPaperListAdapter.MyViewHolder) list.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Returns false instead of failing when position 1 has no holder, so await can poll it. In the
     * first list, position 1 is the first real wallpaper, because position 0 holds the add entry.
     */
    private static boolean framed(WallpaperListFragment list) {
        Object h = list.binding.recyclerView.findViewHolderForAdapterPosition(1);
        return h != null && ((WallPaperListAdapter.MyViewHolder) h).binding.previewFrame.getVisibility() == View.VISIBLE;
    }

    /**
     * Reads the differ's current list, which is the list last applied to the adapter, not the
     * views on screen.
     */
    private static List<String> names(WallpaperListFragment list) {
        List<String> names = new ArrayList<>();
        for (WallPaperMaterial m : list.adapter.differ.getCurrentList()) names.add(m.getName());
        return names;
    }

    @Test
    public void tabsPerGroupLogSelectionAndTime() throws Exception {
        WallpaperGroupFragment group = host(3, WallpaperGroupFragment.newInstance(3));
        TabLayout tabs = group.binding.tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals("Ocean", tabs.getTabAt(1).getCustomView().getTag());
        // Clears earlier events so the assertion below sees only what the select and the pause
        // log, in that order.
        Analytics.events.clear();
        // Moving the start time back 2,800,000 ms (about 46.7 minutes) is expected to put the
        // first page's logged time in the 30to60min bucket.
        group.startTime -= 2_800_000;
        tabs.getTabAt(1).select();
        controller.pause();
        assertEquals(Arrays.asList("home_fragment {select=Ocean}", "home_fm_FirstPage {time=30to60min}",
                "home_fm_pause_Ocean {time=0to5s}"), Analytics.events);
    }

    @Test
    public void pullLoadsNextPageAndNoCatalogShowsEmptyState() throws Exception {
        WallpaperGroupFragment group = host(1, WallpaperGroupFragment.newInstance(1));
        View refresh = group.binding.refreshLayout;
        // A touch down at y=80 followed by a move to y=10 is a 70-pixel upward drag on the refresh
        // layout, which the test expects to start loading the next page.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 80, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0));
        assertEquals("Loading more…", group.binding.statusText.getText().toString());
        TestApp.await(() -> group.binding.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("", group.binding.statusText.getText().toString());
        TabLayout.Tab space = group.binding.tabLayout.getTabAt(2);
        // Tab 0 is checked as selected first, so selecting tab 2 is a real change that logs an
        // event.
        assertEquals(0, group.binding.tabLayout.getSelectedTabPosition());
        space.select();
        assertTrue(Analytics.events.contains("home_fragment {select=Space}"));
        assertEquals(Arrays.asList("Nebula", "Mars"), names(page(group, 2)));
        DownloadTask task = group.viewModel.repository;
        try {
            // Points the stored server URL at a path the test expects to have no catalog; init()
            // then reloads from it, and the group should show its empty state with no adapter.
            AppSettings.InstanceHolder.instance.store.encode("server_url", server.url() + "/none");
            task.init();
            TestApp.await(() -> group.binding.emptyLayout.getVisibility() == View.VISIBLE);
            assertEquals("Nothing here yet", group.binding.emptyTitle.getText().toString());
            assertNull(group.binding.recyclerView.getAdapter());
        } finally {
            // Runs even when an assertion above fails: it reinitialises the task and waits for the
            // normal two groups, so later tests do not start from an empty catalog.
            TestApp.server();
            task.init();
            TestApp.await(() -> task.groups.getValue().size() == 2);
        }
    }

    @Test
    public void listsShowTheirGroupRedrawOnPreviewAndAddEntryFirst() throws Exception {
        // Starts from a null wallpaper state, so no state left by an earlier test affects how the
        // lists are built.
        AppSettings.InstanceHolder.instance.wallpaperState.setValue(null);
        WallpaperGroupFragment group = host(1, WallpaperGroupFragment.newInstance(1));
        WallpaperListFragment first = page(group, 0);
        WallpaperListFragment second = page(group, 1);
        // Only the first category's list begins with the Add_Wallpaper entry, ahead of its three
        // materials; the second list has none.
        TestApp.await(() -> names(first).equals(Arrays.asList("Add_Wallpaper", "Forest", "Desert", "Lake")));
        assertEquals(Arrays.asList("Night Lights", "Red Bridge"), names(second));
        // Waits for the holder to be bound first; otherwise framed would return false just because
        // position 1 has no holder yet.
        holder(first, 1);
        assertFalse(framed(first));
        AppSettings.InstanceHolder.instance.phonePreviewEnabled.setValue(true);
        TestApp.await(() -> framed(first));
        // Puts the flag back because AppSettings is a static shared instance that later tests also
        // read.
        AppSettings.InstanceHolder.instance.phonePreviewEnabled.setValue(false);
    }

    @Test
    public void clickOpensDetailThroughGateThenStraightAndCounts() throws Exception {
        TestApp.server();
        ABTestConfig.fetch();
        // Waits until the fetched A/B config enables click_as, which the test expects to put an ad
        // gate before the detail screen.
        TestApp.await(() -> ABTestConfig.getBoolean("mw_as_js", "click_as"));
        AdManager.getInstance().filled = true;
        // Baseline count, because the shared AdManager may already list ads shown by earlier
        // tests.
        int ads = AdManager.getInstance().shown.size();
        WallpaperListFragment list = page(host(1, WallpaperGroupFragment.newInstance(1)), 1);
        holder(list, 1).itemView.performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Expected extras are type 1, group index 1 and item index 1, with is_favorite false; the
        // defaults differ from these values wherever that is possible, so a missing extra fails
        // the check.
        assertEquals(Arrays.asList(1, 1, 1, false), Arrays.asList(intent.getIntExtra("material_type", 0),
                intent.getIntExtra("material_group_index", 0), intent.getIntExtra("material_index", 0),
                intent.getBooleanExtra("is_favorite", true)));
        assertEquals(ads + 1, AdManager.getInstance().shown.size());
        // Advances the main looper's clock by one second before the second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        holder(list, 0).itemView.performClick();
        assertEquals(0, shadowOf(controller.get()).getNextStartedActivity().getIntExtra("material_index", -1));
        // The second click opens the detail screen straight away; the ad count stays at ads + 1.
        assertEquals(ads + 1, AdManager.getInstance().shown.size());
        // One theme_click is counted per item click, so two clicks give 2; the count must start at
        // 0.
        assertEquals(2, SPStaticUtils.getInt("theme_click", 0));
    }

    @Test
    public void deleteRemovesFavouriteAndSaysSo() throws Exception {
        TestApp.server();
        DownloadTask task = DownloadSources.InstanceHolder.instance.getTask(2);
        TestApp.await(() -> task.groups.getValue() != null);
        // Marks every material in group 1 of type 2 as a favourite; the hosted list is expected to
        // show these three.
        for (WallPaperMaterial m : task.groups.getValue().get(1).materials) AppSettings.InstanceHolder.instance.setFavorite(m, true);
        WallpaperListFragment list = host(2, WallpaperListFragment.newInstance(2, 0, 2));
        holder(list, 0).binding.deleteButton.performClick();
        TestApp.await(() -> names(list).equals(Arrays.asList("Parrot", "Bee")));
        assertEquals("Deleted successfully", TestApp.toastText());
        // Keeps the same delete button and clicks it twice before the list updates. Only one item
        // goes, and the toast count of 2 shows the second click added no toast.
        View parrot = holder(list, 0).binding.deleteButton;
        parrot.performClick();
        parrot.performClick();
        TestApp.await(() -> names(list).equals(Arrays.asList("Bee")));
        assertEquals(2, ShadowToast.shownToastCount());
        // Unfavourites the last item through AppSettings, not through the button; the test expects
        // the list to be empty once the fragment has been paused and resumed.
        AppSettings.InstanceHolder.instance.setFavorite(list.adapter.differ.getCurrentList().get(0), false);
        controller.pause().resume();
        TestApp.await(() -> names(list).isEmpty());
    }
}

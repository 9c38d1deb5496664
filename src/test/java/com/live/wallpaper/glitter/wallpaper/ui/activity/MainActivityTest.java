/*
 * Drives MainActivity the way a user reaches it. main() launches LaunchActivity, waits until it
 * starts MainActivity and finishes, waits for GiftManager's gift config, and then builds
 * MainActivity from the captured intent. Tests act on the view binding and check results through
 * Robolectric shadows: the next started intent, the latest dialog or toast, stored settings and
 * Analytics.events. GiftManager, AppSettings and DownloadSources are singletons, so state carries
 * between tests. failedGiftFetchStillCountsEntriesThenReview therefore restores the server URL and
 * re-initialises in a finally block.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.event.Analytics;
import app.config.AppSettings;
import app.download.DownloadSources;
import app.feature.gift.GiftManager;
import app.rating.PrefsHelper;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.live.wallpaper.glitter.wallpaper.R;
import com.live.wallpaper.glitter.wallpaper.TestApp;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperGroup;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityFavoriteBinding;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityMainBinding;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperGroupFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * main() can be called more than once in a test. Each call goes through LaunchActivity again,
     * which is how the review tests make a second app entry.
     */
    private MainActivity main() throws Exception {
        TestApp.server();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // LaunchActivity starts MainActivity asynchronously, so the looper is run until the start
        // shows up.
        TestApp.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // MainActivity is only built once the gift config has loaded;
        // dailyGiftOncePerDayThenReview expects the gift dialog to be showing as soon as main()
        // returns.
        TestApp.await(() -> GiftManager.getInstance().giftConfig.getValue() != null);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Assumes the view with this id is a TextView; the cast fails otherwise.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsFirstTypeGroups() throws Exception {
        MainActivity main = main();
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so "f0" is
        // the first page's fragment.
        TestApp.await(() -> main.getSupportFragmentManager().findFragmentByTag("f0") != null);
        WallpaperGroupFragment page = (WallpaperGroupFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // The first type's catalog has exactly two groups, Nature and City, in that order.
        TestApp.await(() -> page.adapter.getItemCount() == 2);
        assertEquals("Nature", ((WallPaperGroup) page.adapter.items.get(0)).getGroupName());
        assertEquals("City", ((WallPaperGroup) page.adapter.items.get(1)).getGroupName());
    }

    @Test
    public void drawerButtons() throws Exception {
        MainActivity main = main();
        ActivityMainBinding b = (ActivityMainBinding) main.binding;
        // The nav button toggles the start drawer: the first click opens it and the second closes
        // it.
        b.content.navButton.performClick();
        assertTrue(b.rootView.isDrawerOpen(Gravity.START));
        b.content.navButton.performClick();
        assertFalse(b.rootView.isDrawerOpen(Gravity.START));

        // Marks the second material of the first group of type 1 as a favorite, so the favorites
        // screen opened next lists exactly one item.
        AppSettings.InstanceHolder.instance.setFavorite(DownloadSources.InstanceHolder.instance.getTask(1).groups.getValue().get(0).materials.get(1), true);
        b.drawerMenu.favoriteButton.performClick();
        // FavoriteActivity is built from the intent that the drawer button started.
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = favorites.findViewById(R.id.wallpaper_list);
        assertEquals(1, list.getAdapter().getItemCount());
        ((ActivityFavoriteBinding) favorites.binding).closeButton.performClick();
        assertTrue(favorites.isFinishing());

        b.drawerMenu.shareButton.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        b.drawerMenu.rateButton.performClick();
        // The rate button opens an AlertDialog rather than starting an activity.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        b.drawerMenu.feedbackButton.performClick();
        // The feedback button starts a mailto intent whose body text carries an "App Version:1.0"
        // line.
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals("mailto:feedback@wallpaper-app.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version:1.0\n"));
        b.drawerMenu.privacyButton.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        // With checkActivities(true), Robolectric only lets an intent start if something resolves
        // it. The second privacy click therefore finds no browser and shows the "no browser"
        // toast.
        shadowOf(app).checkActivities(true);
        b.drawerMenu.privacyButton.performClick();
        assertEquals("no browser", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewAndLockToggle() throws Exception {
        MainActivity main = main();
        ActivityMainBinding b = (ActivityMainBinding) main.binding;
        AppSettings settings = AppSettings.InstanceHolder.instance;
        // The test starts from whatever state is current, so it works with any stored default.
        boolean preview = b.mainContent.previewSwitch.isSelected();
        b.mainContent.previewSwitch.performClick();
        // The stored value is read with the old value as default, so only a real write of the new
        // value passes.
        assertEquals(!preview, settings.store.getBoolean("phone_preview", preview));
        assertEquals(!preview, settings.phonePreviewEnabled.getValue());
        b.mainContent.previewSwitch.performClick();
        assertEquals(preview, settings.phonePreviewEnabled.getValue());

        // Turning the lock switch on selects it, stores live_lock, logs st_lock_screen with
        // checked=true and opens the overlay permission dialog.
        b.drawerMenu.lockSwitch.performClick();
        assertTrue(b.drawerMenu.lockSwitch.isSelected());
        assertTrue(settings.store.getBoolean("live_lock", false));
        assertTrue(Analytics.events.contains("st_lock_screen {checked=true}"));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.overlay_permission_message), text(ask, R.id.overlay_message));
        // Intents must resolve from here on, so the overlay request can only go ahead once a
        // resolver is registered.
        shadowOf(app).checkActivities(true);
        ask.findViewById(R.id.overlay_permission).performClick();
        // AndroidUtilCode asks from its own UtilsTransActivity, once the system has a settings screen for it.
        Intent overlay = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + app.getPackageName()));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(overlay, new ResolveInfo());
        // The permission button starts UtilsTransActivity; create() alone is enough for it to
        // issue its request.
        Intent trans = shadowOf(app).getNextStartedActivity();
        Activity asking = Robolectric.buildActivity(UtilsTransActivity.class, trans).create().get();
        // The request that UtilsTransActivity starts for a result carries the overlay settings
        // action.
        assertEquals(overlay.getAction(), shadowOf(asking).getNextStartedActivityForResult().intent.getAction());
        b.drawerMenu.lockSwitch.performClick();
        // Read with default true, so this passes only if false was actually written.
        assertFalse(settings.store.getBoolean("live_lock", true));
        assertFalse(settings.liveLockEnabled.getValue());
    }

    @Test
    public void dailyGiftOncePerDayThenReview() throws Exception {
        MainActivity main = main();
        // On the first entry, main() leaves the daily gift dialog showing.
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift.isShowing());
        assertEquals("Daily Gift", text(gift, R.id.gift_name));
        ((ActivityMainBinding) main.binding).content.viewPager.setCurrentItem(3, false);
        TestApp.await(() -> main.getSupportFragmentManager().findFragmentByTag("f3") != null);
        gift.findViewById(R.id.gift_receive).performClick();
        assertFalse(gift.isShowing());
        // Receiving the gift dismisses the dialog and turns page 3's receive button text into
        // gift_received.
        assertEquals(app.getString(R.string.gift_received), ((TextView) main.getSupportFragmentManager().findFragmentByTag("f3").getView().findViewById(R.id.gift_receive)).getText().toString());
        assertEquals(1, GiftManager.getInstance().getReceivedCount());
        // The entry count is stored as a string and reads "0" after the first entry.
        assertEquals("0", PrefsHelper.getString(app, "rate_prefs", "user_enter_cnt"));

        // A second entry in the same test raises user_enter_cnt to "1", and the latest
        // AlertDialog, the review prompt, is showing.
        main();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("1", PrefsHelper.getString(app, "rate_prefs", "user_enter_cnt"));
    }

    @Test
    public void failedGiftFetchStillCountsEntriesThenReview() throws Exception {
        GiftManager gifts = GiftManager.getInstance();
        String url = TestApp.server().url();
        DownloadSources sources = DownloadSources.InstanceHolder.instance;
        // The gift material from the normal server must be loaded first, so the later wait for
        // null proves the failed fetch cleared it.
        TestApp.await(() -> gifts.giftMaterial.getValue() != null);
        // Points the app at a "/none" path so that the re-run init fetch fails and leaves
        // giftMaterial null.
        AppSettings.InstanceHolder.instance.store.encode("server_url", url + "/none");
        sources.statsTracker.init();
        TestApp.await(() -> gifts.giftMaterial.getValue() == null);
        try {
            main();
            // Even with no gift material, each entry still counts, and the second entry shows the
            // review prompt.
            assertEquals("0", PrefsHelper.getString(app, "rate_prefs", "user_enter_cnt"));
            main();
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        } finally {
            // server() writes the real URL back, and init reloads, so later tests see the normal
            // gift material again.
            TestApp.server();
            sources.statsTracker.init();
            TestApp.await(() -> gifts.giftMaterial.getValue() != null);
        }
    }

    @Test
    public void backShowsExitDialog() throws Exception {
        MainActivity main = main();
        ActivityMainBinding b = (ActivityMainBinding) main.binding;
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Before the gift is received, back shows the exit_gift_message text. Continue switches
        // the pager to page 3 and logs action=receive.
        assertEquals(app.getString(R.string.exit_gift_message), text(exit, R.id.dialog_app_exit_message));
        exit.findViewById(R.id.dialog_app_exit_continue).performClick();
        assertEquals(3, b.content.viewPager.getCurrentItem());
        assertTrue(Analytics.events.contains("exit_dialog {action=receive}"));

        b.content.viewPager.setCurrentItem(0);
        // After receive(), the dialog shows exit_gift_received_message, and continue only
        // dismisses it, leaving the pager on page 0.
        GiftManager.getInstance().receive();
        main.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.exit_gift_received_message), text(exit, R.id.dialog_app_exit_message));
        exit.findViewById(R.id.dialog_app_exit_continue).performClick();
        assertFalse(exit.isShowing());
        assertEquals(0, b.content.viewPager.getCurrentItem());

        main.onBackPressed();
        // Cancel finishes the activity and logs action=exit.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_app_exit_cancel).performClick();
        assertTrue(main.isFinishing());
        assertTrue(Analytics.events.contains("exit_dialog {action=exit}"));
    }
}

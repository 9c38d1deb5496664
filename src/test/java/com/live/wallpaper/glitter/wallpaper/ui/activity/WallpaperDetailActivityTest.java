/*
 * Tests WallpaperDetailActivity end to end under Robolectric. open() loads the catalog, starts the
 * detail screen from a plain host activity through WallpaperDetailActivity.start, and waits for
 * the pager's current holder. Tests then tap the bottom bar and follow dialogs, started intents,
 * AdManager.shown and Analytics.events. config() replaces the JSON that the catalog server returns
 * for A/B flags and refetches it, using a rising seq inside mw_as_js to tell when the new config
 * has arrived. tearDown restores the saved default config, the ad fill flags and both wallpaper
 * states, because all of them live in shared singletons. A local WallpaperManager shadow lets a
 * test choose what getWallpaperInfo returns.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import static app.download.WallpaperDownloaderTest.material;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import analytics.event.Analytics;
import app.ads.core.reward.RewardAd;
import app.config.AppSettings;
import app.download.*;
import app.network.DownloadManager;
import backend.CatalogServer;
import com.live.wallpaper.glitter.wallpaper.R;
import com.live.wallpaper.glitter.wallpaper.TestApp;
import com.live.wallpaper.glitter.wallpaper.data.model.*;
import com.live.wallpaper.glitter.wallpaper.databinding.*;
import com.live.wallpaper.glitter.wallpaper.manager.ads.*;
import com.live.wallpaper.glitter.wallpaper.wallpaper.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperDetailActivityTest.WallpaperManagerShadow.class)
public class WallpaperDetailActivityTest {
    // Robolectric 4.18.1's own WallpaperManager shadow needs SDK 36 classes
    @Implements(WallpaperManager.class)
    public static class WallpaperManagerShadow {
        /**
         * Null unless a test sets it; applyRulesAndResultCodes sets it and clears it again in a
         * finally block.
         */
        static WallpaperInfo info;

        @Implementation
        protected WallpaperInfo getWallpaperInfo() {
            return info;
        }
    }

    /**
     * Static and null while no override is active; the first config() call in a test saves the
     * server's original JSON here.
     */
    private static String defaultConfig;
    private final AppSettings settings = AppSettings.InstanceHolder.instance;
    private CatalogServer server;
    private ActivityController<WallpaperDetailActivity> controller;
    private WallpaperDetailActivity a;
    private ActivityWallpaperDetailBinding b;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        Analytics.events.clear();
    }

    @After
    public void tearDown() throws Exception {
        // Tests turn ad fill off to reach the no-ad paths, so fill is switched back on for the
        // next test.
        AdManager.getInstance().filled = true;
        RewardAd.filled = true;
        settings.wallpaperState.setValue(null);
        settings.liveWallpaperState.setValue(null);
        // A refetch happens only when config() changed the server JSON. The wait for seq 0 assumes
        // the saved default yields 0 for that key.
        if (defaultConfig != null) {
            server.configJson = defaultConfig;
            defaultConfig = null;
            ABTestConfig.fetch();
            TestApp.await(() -> ABTestConfig.getInt("mw_as_js", "seq") == 0);
        }
    }

    /**
     * flags and group are raw JSON members that each end in a comma. For example, with the current
     * seq at 0, config("\"download_st\":true,", "\"download_as\":true,") serves
     * {"download_st":true,"mw_as_js":{"download_as":true,"seq":1}}.
     */
    private void config(String flags, String group) throws Exception {
        if (defaultConfig == null) defaultConfig = server.configJson;
        // The rising seq lets the wait tell a newly fetched config from the previous one, even
        // when the flags are the same.
        int seq = ABTestConfig.getInt("mw_as_js", "seq") + 1;
        server.configJson = "{" + flags + "\"mw_as_js\":{" + group + "\"seq\":" + seq + "}}";
        ABTestConfig.fetch();
        TestApp.await(() -> ABTestConfig.getInt("mw_as_js", "seq") == seq);
    }

    private void open(int type, int group, int index, boolean favorite) throws Exception {
        // Makes sure the catalog already holds the requested group before the activity reads it.
        material(type, group, 0);
        // A bare host activity, used only to capture the intent that start() builds.
        Activity list = Robolectric.buildActivity(Activity.class).create().get();
        WallpaperDetailActivity.start(list, type, group, index, favorite);
        controller = Robolectric.buildActivity(WallpaperDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        a = controller.get();
        b = (ActivityWallpaperDetailBinding) a.binding;
        TestApp.await(() -> a.pagerAdapter.currentHolder != null);
    }

    private List<WallPaperMaterial> nature() throws Exception {
        material(1, 0, 0);
        return DownloadSources.InstanceHolder.instance.getTask(1).groups.getValue().get(0).materials;
    }

    private int index(String name) throws Exception {
        // Scans until a name matches; the only other way out is the list's own bounds error.
        for (int i = 0; ; i++) if (nature().get(i).getName().equals(name)) return i;
    }

    private String text() {
        return b.bottomBar.btnDownload.getText().toString();
    }

    private Intent started() {
        return shadowOf(a).getNextStartedActivity();
    }

    private String lastAd() {
        // The most recently shown ad placement.
        List<String> shown = AdManager.getInstance().shown;
        return shown.get(shown.size() - 1);
    }

    private void tap() {
        b.bottomBar.btnDownload.performClick();
    }

    private void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static boolean logged(String event) {
        return Analytics.events.contains(event);
    }

    private void assertMainOpened() {
        // A finished apply starts an intent with the action action_apply_success.
        assertEquals("action_apply_success", started().getAction());
    }

    @Test
    public void opensAtTheIndexAndRefreshesOnSwipe() throws Exception {
        List<WallPaperMaterial> nature = nature();
        RemoteWallpaperMaterial add = new RemoteWallpaperMaterial();
        add.setName("Add_Wallpaper");
        // The catalog list is shared across tests, so Add_Wallpaper is only inserted when it is
        // not already first.
        if (!nature.get(0).getName().equals("Add_Wallpaper")) nature.add(0, add);
        int desert = index("Desert");
        open(1, 0, desert, false);
        assertEquals(desert, b.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, b.bottomBar.btnLive.getVisibility());
        assertEquals(View.GONE, b.bottomBar.hotTag.getVisibility());
        assertFalse(b.bottomBar.btnFavorite.isSelected());
        assertEquals("Download", text());

        // The entry just before Desert is Forest, which shows the hot tag.
        b.viewPager.setCurrentItem(desert - 1);
        assertEquals("Forest", a.currentMaterial.getName());
        assertEquals(View.VISIBLE, b.bottomBar.hotTag.getVisibility());

        // Page 0 is Add_Wallpaper. Its favorite button is hidden, and the button reads Apply
        // because that name counts as downloaded.
        b.viewPager.setCurrentItem(0);
        assertEquals(View.INVISIBLE, b.bottomBar.btnFavorite.getVisibility());
        assertEquals("Apply", text());
        TestApp.await(() -> b.background.getDrawable() != null);
    }

    @Test
    public void closeFinishesAndShareOpensTheShareSheet() throws Exception {
        open(2, 1, 0, false);
        b.topBar.btnShare.performClick();
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        assertTrue(logged("detail_click_share {}"));
        b.topBar.btnClose.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void favouriteIsKeptForTheFavouritesScreen() throws Exception {
        // This catalog entry has no live button.
        open(2, 1, 1, false);
        assertEquals(View.INVISIBLE, b.bottomBar.btnLive.getVisibility());
        b.bottomBar.btnFavorite.performClick();
        assertTrue(b.bottomBar.btnFavorite.isSelected());

        // With the favorite flag set, index 0 yields Parrot, the material just favorited, under
        // the analytics key favorite_4d.
        open(2, 0, 0, true);
        assertEquals("Parrot", a.currentMaterial.getName());
        assertEquals("favorite_4d", a.getAnalyticsKey(a.currentMaterial));
        assertTrue(b.bottomBar.btnFavorite.isSelected());
        b.bottomBar.btnFavorite.performClick();
        assertFalse(b.bottomBar.btnFavorite.isSelected());
        assertTrue(settings.getFavorites().isEmpty());
    }

    @Test
    public void downloadsThroughTheGateAndTheDownloadScreen() throws Exception {
        // Turns on the download flags, so the tap first shows the live_detail_download ad and then
        // starts the download screen with request code 88.
        config("\"download_st\":true,", "\"download_as\":true,");
        open(2, 1, 2, false);
        tap();
        assertEquals("live_detail_download", lastAd());
        ShadowActivity.IntentForResult download = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(88, download.requestCode);

        // Progress 42 shows "42%" and sets the drawable level to 4200, that is 42 × 100 on
        // Android's 0–10000 drawable level scale.
        a.onProgress(a.currentMaterial.getMaterialUrl(), 42);
        assertEquals("42%", text());
        assertEquals(4200, a.progressDrawable.getLevel());
        // A failure resets the label to Download and the level to 0.
        a.onFailed(a.currentMaterial.getMaterialUrl());
        assertEquals("Download", text());
        assertEquals(0, a.progressDrawable.getLevel());
        // Building the download screen from the captured intent performs the download; once it
        // finishes, the detail button reads Apply.
        Activity screen = Robolectric.buildActivity(WallpaperDownloadActivity.class, download.intent).setup().get();
        TestApp.await(screen::isFinishing);
        assertEquals("Apply", text());

        shadowOf(a).receiveResult(download.intent, shadowOf(screen).getResultCode(), null);
        // Advances the main looper clock by 200 ms, so work posted with a delay runs before the
        // dialog check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(logged("4d_chooser {action=show}"));
    }

    @Test
    public void hotWallpaperAsksForTheReward() throws Exception {
        // Forest is a hot wallpaper, so a tap opens the reward dialog. Cancel starts nothing, and
        // confirm logs and starts WallpaperGlitterDetailNoAnimActivity.
        open(1, 0, index("Forest"), false);
        tap();
        assertTrue(logged("4k_download_reward_dlg_show {name=Forest}"));
        click(R.id.dialog_download_reward_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(started());

        tap();
        click(R.id.dialog_download_reward_confirm);
        assertTrue(logged("4k_download_reward_dlg_confirm {name=Forest}"));
        assertEquals(WallpaperGlitterDetailNoAnimActivity.class.getName(), started().getComponent().getClassName());

        // With no reward ad and no_reward_st on, confirm falls back to the download_reward_inter
        // ad and still proceeds.
        RewardAd.filled = false;
        config("\"no_reward_st\":true,", "");
        tap();
        click(R.id.dialog_download_reward_confirm);
        assertEquals("download_reward_inter", lastAd());
        assertNotNull(started());

        // With no ad filled at all, confirm shows the no_ad toast and starts nothing.
        AdManager.getInstance().filled = false;
        tap();
        click(R.id.dialog_download_reward_confirm);
        assertEquals(a.getString(R.string.no_ad), ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void appliesThroughTheChooser() throws Exception {
        open(2, 1, 0, false);
        // The material is downloaded first, so the button reads Apply and a tap opens the chooser.
        WallpaperDownloader.startDownload(a.currentMaterial);
        TestApp.await(() -> text().equals("Apply"));
        tap();
        assertTrue(logged("4d_chooser {action=show}"));
        click(R.id.dialog_setting_chooser_home);
        // The home choice stores the downloaded file path in wallpaperState; it is checked on a
        // fresh AppSettings rather than the shared one.
        assertEquals(WallpaperDownloader.getFilePath(a.currentMaterial), new AppSettings().wallpaperState.getValue().filePath);
        ShadowActivity.IntentForResult preview = shadowOf(a).getNextStartedActivityForResult();
        // The home choice also starts the live wallpaper preview for a result, with request code
        // 153 and AndroidWallpaperService as the component.
        assertEquals(153, preview.requestCode);
        assertEquals(new ComponentName(a, AndroidWallpaperService.class),
                preview.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // Cleared so that assertMainOpened sees only the intent started by the RESULT_OK.
        shadowOf(a).clearNextStartedActivities();
        shadowOf(a).receiveResult(preview.intent, Activity.RESULT_OK, null);
        assertMainOpened();

        tap();
        // The lock choice stores the big image in liveWallpaperState. It makes MainActivity's lock
        // switch show as selected, marks applied and opens main without a preview.
        click(R.id.dialog_setting_chooser_lock);
        assertEquals(a.currentMaterial.getBigImg(), settings.liveWallpaperState.getValue().bigImage);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(((ActivityMainBinding) main.get().binding).drawerMenu.lockSwitch.isSelected());
        main.destroy();
        assertTrue(settings.applied.getValue());
        assertMainOpened();

        settings.liveWallpaperState.setValue(null);
        settings.wallpaperState.setValue(null);
        tap();
        // Home and lock together set both states and still request the preview with code 153.
        click(R.id.dialog_setting_chooser_home_and_lock);
        assertNotNull(settings.liveWallpaperState.getValue());
        assertNotNull(settings.wallpaperState.getValue());
        assertEquals(153, shadowOf(a).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void applyRulesAndResultCodes() throws Exception {
        open(3, 0, 1, false);
        // A type 3 material gives the key "live", and a bare RemoteWallpaperMaterial gives "4k".
        assertEquals("live", a.getAnalyticsKey(a.currentMaterial));
        assertEquals("4k", a.getAnalyticsKey(new RemoteWallpaperMaterial()));

        // The URL is in downloadingUrls only during the refresh, and the label stays Downloading
        // afterwards, so it reflects the state at refresh time.
        DownloadManager.getInstance().downloadingUrls.add(a.currentMaterial.getMaterialUrl());
        a.refreshMaterial(true);
        DownloadManager.getInstance().downloadingUrls.remove(a.currentMaterial.getMaterialUrl());
        assertEquals(a.getString(R.string.downloading), text());

        // A cancelled download result shows no dialog, even after the 200 ms delay.
        a.onActivityResult(88, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(ShadowDialog.getLatestDialog());

        a.onActivityResult(153, Activity.RESULT_CANCELED, null);
        // Built from the first service that answers the wallpaper service action, so the wallpaper
        // reported as active is one the app provides. Once that is set, pausing and resuming after
        // the cancelled preview opens main.
        WallpaperManagerShadow.info = new WallpaperInfo(a, a.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0));
        try {
            controller.pause().resume();
        } finally {
            WallpaperManagerShadow.info = null;
        }
        assertMainOpened();

        // With the Themeuse flags on, applying shows the live_detail_apply ad and then opens main;
        // with no fill it still opens main.
        config("\"Themeuse_st\":true,", "\"Themeuse_as\":true,");
        a.applyWallpaper(true);
        assertEquals("live_detail_apply", lastAd());
        assertMainOpened();
        AdManager.getInstance().filled = false;
        a.applyWallpaper(true);
        assertMainOpened();
    }

    @Test
    public void wallpaperServiceDrawsTheAppliedWallpaper() throws Exception {
        open(3, 1, 0, false);
        // Once the material is set as wallpaper, a freshly created engine renders that material's
        // big image.
        WallpaperDetailActivity.setAsWallpaper(a);
        AndroidWallpaperService service = Robolectric.setupService(AndroidWallpaperService.class);
        AndroidWallpaperService.WallpaperEngine engine = (AndroidWallpaperService.WallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        TestApp.await(() -> engine.renderer.bitmap != null);
        assertEquals(a.currentMaterial.getBigImg(), engine.renderer.image);
        engine.onDestroy();
    }

    @Test
    public void sensorEventsReachTheShownPageOnlyWhileResumed() throws Exception {
        open(2, 0, 0, false);
        LiveWallpaperView view = a.pagerAdapter.currentHolder.binding.liveView;
        // Sensor type 1 is Android's accelerometer constant; the reading {2, 1, 9} tilts the shown
        // page away from zero translation.
        android.hardware.SensorEvent tilt = SensorEventBuilder.newBuilder(
                ShadowSensor.newInstance(1), new float[]{2, 1, 9}).build();
        a.onSensorChanged(tilt);
        assertNotEquals(0f, view.getTranslationX(), 0);
        // After pause the page's translation is back to 0, and further sensor events leave it
        // there.
        controller.pause();
        a.onSensorChanged(tilt);
        assertEquals(0f, view.getTranslationX(), 0);
    }
}

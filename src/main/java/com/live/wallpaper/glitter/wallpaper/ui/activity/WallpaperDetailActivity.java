/*
 * Shows wallpaper materials in a horizontal pager and runs their download and apply flow.
 * initViews reads the intent extras, wires the pager and the top and bottom bars, and registers
 * with the shared WallpaperDownloader. Each page change runs refreshMaterial, which sets
 * currentMaterial and the button state; the download callbacks match URLs against currentMaterial
 * to drive the layered progress drawable. Applying goes through setAsWallpaper or applyAsLive,
 * which write a WallpaperConfig into the view model's settings and may open the system live
 * wallpaper preview (request 153), then through applyWallpaper, which may show an interstitial
 * before opening MainActivity. adLoader is created in initObservers and is used by onStart, onStop
 * and onDestroy, so initObservers must run first.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.SensorEvent;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import sdk.ads.AdCallback;
import analytics.event.Analytics;
import analytics.util.EventNames;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.live.wallpaper.glitter.wallpaper.R;
import com.live.wallpaper.glitter.wallpaper.util.AppUtils;
import com.live.wallpaper.glitter.wallpaper.ads.core.loader.AdLoader;
import com.live.wallpaper.glitter.wallpaper.manager.ads.ABTestConfig;
import com.live.wallpaper.glitter.wallpaper.manager.ads.AdManager;
import com.live.wallpaper.glitter.wallpaper.ads.manager.SettingsHelper;
import app.ads.core.reward.RewardAd;
import app.config.AppSettings;
import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.core.config.WallpaperConfig;
import com.live.wallpaper.glitter.wallpaper.core.config.WallpaperInfo;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDetailBinding;
import app.download.WallpaperDownloader;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperDetailAdapter;
import com.live.wallpaper.glitter.wallpaper.ui.dialog.DownloadRewardDialog$Builder;
import com.live.wallpaper.glitter.wallpaper.ui.dialog.WallpaperSettingChooserDialog$Builder;
import com.live.wallpaper.glitter.wallpaper.ui.listeners.DetailActionClickListener;
import com.live.wallpaper.glitter.wallpaper.ui.listeners.DetailApplyRunnable;
import app.ui.listeners.DetailCallback;
import com.live.wallpaper.glitter.wallpaper.ui.listeners.DetailFavoriteClickListener;
import app.ui.listeners.DetailFinishClickListener;
import app.ui.listeners.DetailInterstitialAdListener;
import com.live.wallpaper.glitter.wallpaper.ui.listeners.DetailLiveClickListener;
import app.ui.listeners.DetailRewardAdListener;
import app.ui.listeners.DetailShareClickListener;
import com.live.wallpaper.glitter.wallpaper.ui.listeners.MaterialObserver;
import com.live.wallpaper.glitter.wallpaper.ui.viewmodel.WallPaperListViewModel;
import app.network.DownloadManager;
import com.live.wallpaper.glitter.wallpaper.util.TextStyleHelper;
import com.live.wallpaper.glitter.wallpaper.wallpaper.AndroidWallpaperService;

import display.util.ScreenUtils;

import java.util.HashMap;

public class WallpaperDetailActivity extends BaseActivity
    implements AdLoader.AdLoadListener, DownloadManager.DownloadListener {

  /**
   * Assigned 0 in the static initializer at the end of the class.
   */
  public static final int defaultPosition;

  /**
   * Read from the "is_favorite" extra; it adds the "favorite_" prefix to the analytics keys built
   * by getAnalyticsKey.
   */
  public boolean fromFavorites;
  /**
   * LayerDrawable behind the download button. Its level runs from 0 (empty) to 10000 (full);
   * onProgress and refreshMaterial set it.
   */
  public Drawable progressDrawable;
  public SpannableStringBuilder buttonText;
  public SettingsHelper settingsHelper;
  /**
   * Every path shown here only resets this to 0.
   */
  public int pendingAction;
  /**
   * Set when the live wallpaper preview returns without RESULT_OK, and cleared by the next
   * onResume, which may retry the apply.
   */
  public boolean pendingResume;
  public WallPaperListViewModel viewModel;
  public WallPaperDetailAdapter pagerAdapter;
  /**
   * Read from the intent; setAsWallpaper copies the current live configuration only when this is 0
   * and the material type is 1.
   */
  public int materialGroupIndex;
  public int materialIndex;
  /**
   * Material at the pager's current item as of the last refreshMaterial run; download callbacks
   * compare its URL against theirs, and the action methods do nothing while it is null.
   */
  public WallPaperMaterial currentMaterial;
  /**
   * Built lazily by showSettingChooser and reused on later calls.
   */
  public WallpaperSettingChooserDialog$Builder settingChooserDialog;
  public AdLoader adLoader;
  public RewardAd rewardAd = new RewardAd();
  public long startTime;
  public boolean autoScroll = true;

  @Override
  @NonNull
  public ViewBinding inflateBinding() {
    return ActivityWallpaperDetailBinding.inflate(getLayoutInflater());
  }

  @Override
  public void release() {
    // Unregisters from the process-wide downloader so that download callbacks stop reaching this
    // activity once it is released.
    WallpaperDownloader.InstanceHolder.instance.listeners.remove(this);
    super.release();
  }

  @Override
  public void initObservers() {
    adLoader = new AdLoader(getApplicationContext(), this, 60);
    // The observer is bound to this activity's lifecycle, so material updates arrive only while
    // the activity is active.
    viewModel.materials.observe(this, new MaterialObserver(this));
  }

  @Override
  public void initViews() {
    AppUtils.setLightStatusBar(this, false);
    AppUtils.setLightNavigationBar(this, false);
    // Colour 0 is fully transparent ARGB, so content draws under the status bar; the two padding
    // calls below keep the bars' controls clear of the system bars.
    AppUtils.setStatusBarColor(this, 0);
    AppUtils.padForStatusBar(((ActivityWallpaperDetailBinding) binding).topBar.container);
    AppUtils.padForNavigationBar(((ActivityWallpaperDetailBinding) binding).bottomBar.container);

    settingsHelper = SettingsHelper.create(this);
    settingsHelper.load();

    Intent i = getIntent();

    // The material type extra is read, but its value is not kept.
    i.getIntExtra("material_type", 0);

    materialGroupIndex = i.getIntExtra("material_group_index", 0);
    materialIndex = i.getIntExtra("material_index", 0);
    fromFavorites = i.getBooleanExtra("is_favorite", false);

    viewModel = new ViewModelProvider(this).get(WallPaperListViewModel.class);

    pagerAdapter = new WallPaperDetailAdapter(this);

    ((ActivityWallpaperDetailBinding) binding).viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
    ((ActivityWallpaperDetailBinding) binding).viewPager.setAdapter(pagerAdapter);
    ((ActivityWallpaperDetailBinding) binding)
        .viewPager
        .registerOnPageChangeCallback(
            new ViewPager2.OnPageChangeCallback() {
              @Override
              public void onPageSelected(int position) {
                // refreshMaterial reads viewPager.getCurrentItem() itself, so it runs before the
                // adapter is told the new position.
                refreshMaterial(false);
                pagerAdapter.setCurrentPosition(position);
              }
            });
    ((ActivityWallpaperDetailBinding) binding).topBar.btnClose.setImageResource(R.drawable.ic_detail_close);
    ((ActivityWallpaperDetailBinding) binding).topBar.btnClose.setOnClickListener(new DetailFinishClickListener(this));
    ((ActivityWallpaperDetailBinding) binding).topBar.btnShare.setImageResource(R.drawable.ic_detail_share);
    ((ActivityWallpaperDetailBinding) binding).topBar.btnShare.setOnClickListener(new DetailShareClickListener(this));

    WallpaperDownloader downloader = WallpaperDownloader.InstanceHolder.instance;
    // The contains check stops a second registration, which would deliver every progress callback
    // twice.
    if (!downloader.listeners.contains(this)) downloader.listeners.add(this);

    ((ActivityWallpaperDetailBinding) binding).bottomBar.btnDownload.setOnClickListener(new DetailActionClickListener(this));

    ((ActivityWallpaperDetailBinding) binding).bottomBar.btnLive.setOnClickListener(new DetailLiveClickListener(this));
    ((ActivityWallpaperDetailBinding) binding).bottomBar.btnFavorite.setOnClickListener(new DetailFavoriteClickListener(this));

    int start = getResources().getColor(R.color.gradient_start);

    int center = getResources().getColor(R.color.gradient_center);

    int end = getResources().getColor(R.color.gradient_end);

    String format = getResources().getString(R.string.download);
    // The measured button width sizes the gradient background built below.
    int width = ScreenUtils.measureWidth(((ActivityWallpaperDetailBinding) binding).bottomBar.btnDownload);

    // The label gradient uses only the start and center colours; the background below uses all
    // three.
    buttonText =
        TextStyleHelper.createGradientText(
            format,
            new int[] {
              start, center,
            },
            null,
            0);

    Drawable bg =
        AppUtils.createButtonBackground(ScreenUtils.dpToPx(30.0F), ScreenUtils.dpToPx(1.0F), width, start, center, end);
    Drawable progress = ResourcesCompat.getDrawable(getResources(), R.drawable.download_progress, null);

    // Layer order puts the gradient background under the progress drawable. setLevel on the
    // LayerDrawable is passed on to both layers.
    progressDrawable = new LayerDrawable(new Drawable[] {bg, progress});
    ((ActivityWallpaperDetailBinding) binding).bottomBar.btnDownload.setBackground(progressDrawable);
  }

  @Override
  public void onComplete(String url) {
    // Callbacks arrive from the shared downloader for any URL, so only those for the material now
    // shown change the UI.
    if (isDestroyed() || url == null) return;
    if (currentMaterial != null && currentMaterial.getMaterialUrl().equals(url)) {
      // Forced because currentMaterial is still the same object; an unforced call would return
      // early and leave the button showing the old state.
      refreshMaterial(true);
      if (resumed) pagerAdapter.resume();
    }
  }

  @Override
  @SuppressLint("DefaultLocale")
  public void onProgress(String url, int progress) {
    if (isDestroyed() || url == null) return;
    if (currentMaterial != null
        && currentMaterial.getMaterialUrl() != null
        && currentMaterial.getMaterialUrl().equals(url)) {
      if (progressDrawable != null) {
        // Progress 0–100 is scaled to the 0–10000 level range: progress 42 gives level 4200 and
        // the label "42%".
        progressDrawable.setLevel(100 * progress);
        ((ActivityWallpaperDetailBinding) binding).bottomBar.btnDownload.setText(String.format("%d%%", (progress)));
      }
    }
  }

  @Override
  public void onFailed(String url) {
    // A failed download forces a refresh, so the button drops back to the state that matches the
    // material's download status.
    if (isDestroyed() || url == null) return;
    if (currentMaterial != null && currentMaterial.getMaterialUrl().equals(url)) {
      refreshMaterial(true);
    }
  }

  @Override
  public String getAppOpenAdKey() {
    return "AppOpen_detial";
  }

  @Override
  public String getBackKey() {
    return "back_detial";
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // Sensor events reach only the live view of the visible page. onPause clears currentHolder, so
    // delivery stops until the adapter sets it again.
    if (!resumed || pagerAdapter == null) {
      return;
    }
    WallPaperDetailAdapter.WallpaperDetailViewHolder currentHolder =
        pagerAdapter.currentHolder;
    if (currentHolder != null)
      currentHolder.binding.liveView.setSensorEvent(event);
  }

  /**
   * Maps material type to an analytics key: 2 gives "4d", 3 gives "live", and 1 or any other value
   * gives "4k". Example: type 3 opened from favorites gives "favorite_live".
   */
  public final String getAnalyticsKey(WallPaperMaterial material) {
    switch (material.getType()) {
      case 2:
        return fromFavorites ? "favorite_4d" : "4d";
      case 1:
        return fromFavorites ? "favorite_4k" : "4k";
      case 3:
        return fromFavorites ? "favorite_live" : "live";
      default:
        return fromFavorites ? "favorite_4k" : "4k";
    }
  }

  // 153: live wallpaper picker, 88: download screen
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 153) {
      if (resultCode == RESULT_OK) {
        // A confirmed preview applies at once, and the onResume retry is cancelled.
        pendingResume = false;
        applyWallpaper(true);
      }
      else pendingResume = true;
    } else if (requestCode == 88) {
      if (currentMaterial != null && resultCode == RESULT_OK) {
        // A successful download of the current material schedules the apply step 200 ms later on
        // the activity's delayed runner.
        runDelayed(new DetailApplyRunnable(this), 200L);
      }
    }
    else if(pendingAction != 0) {
      // Any other request code clears the pending action.
      pendingAction = 0;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // adLoader is created in initObservers, which this code expects to have run. Every holder's
    // live view is released before the list is cleared.
    adLoader.stop();
    WallPaperDetailAdapter adapter = pagerAdapter;
    for (WallPaperDetailAdapter.WallpaperDetailViewHolder holder : adapter.holders) {
      holder.binding.liveView.release();
    }
    adapter.holders.clear();
  }

  @Override
  public void onPause() {
    super.onPause();
    WallPaperDetailAdapter adapter = pagerAdapter;
    if (adapter != null) {
      WallPaperDetailAdapter.WallpaperDetailViewHolder currentHolder = adapter.currentHolder;
      if (currentHolder != null) {
        currentHolder.binding.liveView.pause();
        // Clearing the holder also stops onSensorChanged from feeding a paused view.
        adapter.currentHolder = null;
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Skipped while a swipe is dragging or settling; in that case onPageSelected does the refresh
    // once a page is chosen.
    if(pagerAdapter != null && ((ActivityWallpaperDetailBinding) binding).viewPager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
      refreshMaterial(false);
      pagerAdapter.resume();
    }

    // This is set when the live wallpaper preview (request 153) returns without RESULT_OK.
    // Applying is retried once here, and only when AppUtils.isLiveWallpaperActive() returns true.
    if(pendingResume) {
      pendingResume = false;
      if(AppUtils.isLiveWallpaperActive()) applyWallpaper(true);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The ad loader runs only between onStart and onStop.
    adLoader.start();
  }

  @Override
  public void onStop() {
    super.onStop();
    adLoader.stop();
  }

  /**
   * Puts the extras that initViews reads back under the same keys.
   */
  public static void start(
      Context context,
      int materialTypeValue,
      int materialGroupIndex,
      int materialIndex,
      boolean isFavorite) {
    Intent intent = new Intent(context, WallpaperDetailActivity.class);
    intent.putExtra("material_type", materialTypeValue);
    intent.putExtra("material_group_index", materialGroupIndex);
    intent.putExtra("material_index", materialIndex);
    intent.putExtra("is_favorite", isFavorite);
    context.startActivity(intent);
  }

  /**
   * This does nothing when applyNow is false. When an ad is shown, continuing is left to the
   * listener passed to show(). If no ad is shown, or the ad path throws, this goes straight to the
   * main screen.
   */
  public final void applyWallpaper(boolean applyNow) {
    if (!applyNow) return;
    pendingAction = 0;
    try {
      // The remote config flag decides whether an interstitial is tried before leaving for the
      // main screen; the second flag only picks the listener type passed to showInterstitial.
      if (ABTestConfig.getBoolean("mw_as_js", "Themeuse_as")) {
        if (ABTestConfig.isEnabled("Themeuse_st")) {
          pendingAction = 0;
          boolean shown = AdManager.getInstance().showInterstitial(this, new DetailRewardAdListener(this), "live_detail_apply");
          // When no ad is shown, no listener will fire, so the main screen is opened here.
          if (!shown) openMainAfterApply();
        } else {
          pendingAction = 0;
          boolean interstitialShown = AdManager.getInstance().showInterstitial(this, new DetailInterstitialAdListener(this), "live_detail_apply");
          if (!interstitialShown) {
            pendingAction = 0;
            openMainAfterApply();
          }
        }
      } else {
        openMainAfterApply();
      }
    } catch (Exception e) {
      // Any failure in the ad path still finishes the apply flow.
      openMainAfterApply();
    }
  }

  public final void refreshMaterial(boolean force) {
    if (isFinishing() || isDestroyed()) return;
    WallPaperMaterial material;
    try {
      int position = ((ActivityWallpaperDetailBinding) binding).viewPager.getCurrentItem();
      // A missing adapter, a bad position or a null material leaves the current state untouched.
      material = pagerAdapter.getMaterial(position);
      if (material == null) return;
    }
    catch (Exception e) {
      return;
    }
    // Identity check: staying on the same page without force is a no-op. The download callbacks
    // pass true for this reason.
    if (!force && currentMaterial == material) return;
    currentMaterial = material;
    ((ActivityWallpaperDetailBinding) binding).bottomBar.btnLive.setVisibility(material.getType() == 1 ? View.VISIBLE : View.INVISIBLE);
    ((ActivityWallpaperDetailBinding) binding).bottomBar.btnFavorite.setSelected(currentMaterial.isFavorite());
    // The "Add_Wallpaper" entry shows the default image from AppSettings instead of a material
    // image, and it cannot be favourited.
    if (currentMaterial.getName().equals("Add_Wallpaper")) {
      ((ActivityWallpaperDetailBinding) binding).bottomBar.btnFavorite.setVisibility(View.INVISIBLE);
      // Disk and memory caching are both skipped, so each visit loads the default URL afresh.
      Glide.with(this)
              .load(AppSettings.InstanceHolder.instance.getDefaultUrl())
              .diskCacheStrategy(DiskCacheStrategy.NONE)
              .skipMemoryCache(true)
              .into(((ActivityWallpaperDetailBinding) binding).background);
      ((ActivityWallpaperDetailBinding) binding).bottomBar.hotTag.setVisibility(View.GONE);
      ((ActivityWallpaperDetailBinding) binding).bottomBar.btnDownload.setText(R.string.apply);
      // The full level fills the progress layer, because this entry is always ready to apply.
      progressDrawable.setLevel(10000);
    } else {
      ((ActivityWallpaperDetailBinding) binding).bottomBar.btnFavorite.setVisibility(View.VISIBLE);
      Glide.with(this).load(currentMaterial.getBigImg()).into(((ActivityWallpaperDetailBinding) binding).background);
      boolean downloaded = WallpaperDownloader.isDownloaded(currentMaterial);

      if (downloaded) {
        ((ActivityWallpaperDetailBinding) binding).bottomBar.hotTag.setVisibility(View.GONE);
        ((ActivityWallpaperDetailBinding) binding).bottomBar.btnDownload.setText(R.string.apply);
        // A downloaded material shows a full bar and the apply label.
        progressDrawable.setLevel(10000);
      }
      else if (WallpaperDownloader.isDownloading(currentMaterial)) {
        ((ActivityWallpaperDetailBinding) binding).bottomBar.hotTag.setVisibility(View.GONE);
        ((ActivityWallpaperDetailBinding) binding).bottomBar.btnDownload.setText(R.string.downloading);
      }
      else {
        // Not downloaded and not in progress: the bar is emptied, the gradient label is restored,
        // and the hot tag shows only when getIs_hot() is 1. The in-progress branch above leaves
        // the level as onProgress last set it.
        progressDrawable.setLevel(0);
        ((ActivityWallpaperDetailBinding) binding).bottomBar.btnDownload.setText(buttonText);
        ((ActivityWallpaperDetailBinding) binding).bottomBar.hotTag.setVisibility(View.GONE);
        ((ActivityWallpaperDetailBinding) binding).bottomBar.hotTag.setVisibility(currentMaterial.getIs_hot() == 1 ? View.VISIBLE : View.GONE);
      }
    }
  }

  public void onDownloadClicked() {
    if (currentMaterial == null) return;
    // Hot materials go through the reward dialog, and DetailCallback handles its result; the rest
    // may get an interstitial first.
    if (currentMaterial.getIs_hot() == 1) {
      {
        HashMap<String, String> rewardShowDialogParam = new HashMap<>();
        // The event name is built from the builder returned by EventNames.prepare, then the key
        // from getAnalyticsKey, then the "_download_reward_dlg_show" suffix.
        Analytics.logEvent(
            EventNames.prepare(currentMaterial, rewardShowDialogParam, "name")
                    .append(getAnalyticsKey(currentMaterial))
                    .append("_download_reward_dlg_show")
                    .toString(),
            rewardShowDialogParam);
      }

      DetailCallback rewardListener = new DetailCallback(this);
      DownloadRewardDialog$Builder builder = new DownloadRewardDialog$Builder(this);
      builder.listener = rewardListener;
      builder.show();
    } else {
      pendingAction = 0;
      try {
        // Same gating as applyWallpaper, under the download flags. proceedDownload runs when the
        // ad closes, when no ad is shown, or when the ad path throws.
        if (ABTestConfig.getBoolean("mw_as_js", "download_as")) {
          if (ABTestConfig.isEnabled("download_st")) {
            pendingAction = 0;
            boolean shown = AdManager.getInstance().showInterstitial(this, new AdCallback() {
              @Override
              public void onAdClosed() {
                proceedDownload();
              }
            }, "live_detail_download");
            if (!shown) proceedDownload();
          } else {
            pendingAction = 0;
            boolean interstitialShown = AdManager.getInstance().showInterstitial(this, new AdCallback() {
              @Override
              public void onAdClosed() {
                proceedDownload();
              }
            }, "live_detail_download");
            if (!interstitialShown) {
              pendingAction = 0;
              proceedDownload();
            }
          }
        } else {
          proceedDownload();
        }
      } catch (Exception e) {
        proceedDownload();
      }
    }
  }

  public final void proceedDownload() {
    // Type 1 materials open the glitter detail screen; other types go to the download screen for
    // result 88, and onActivityResult then schedules the apply step.
    if (currentMaterial.getType() == 1) {
      WallpaperGlitterDetailNoAnimActivity.start(this, currentMaterial);
    } else {
      // The material goes to the download screen through a static field instead of an intent
      // extra.
      WallpaperDownloadActivity.pendingMaterial = currentMaterial;
      Intent intent = new Intent(this, WallpaperDownloadActivity.class);
      startActivityForResult(intent, 88);
    }
    // currentMaterial is still the material at the current position, so this unforced call
    // normally returns at the identity check.
    refreshMaterial(false);
  }

  public final void openMainAfterApply() {
    Intent intent = new Intent(WallpaperDetailActivity.this, MainActivity.class);
    // This action string is how MainActivity is told the apply succeeded.
    intent.setAction("action_apply_success");
    startActivity(intent);
  }

  public static void showSettingChooser(WallpaperDetailActivity activity) {

    if (activity.currentMaterial != null) {
      if (activity.settingChooserDialog == null) {
        activity.settingChooserDialog = new WallpaperSettingChooserDialog$Builder(activity);
        activity.settingChooserDialog.setListener(new DetailCallback(activity));
      }

      activity.settingChooserDialog.show();
      HashMap<String, String> analytic = new HashMap<>();
      analytic.put("action", "show");
      // Example: a type 2 material from favorites logs "favorite_4d_chooser" with action=show.
      Analytics.logEvent(
          activity.getAnalyticsKey(activity.currentMaterial) + "_chooser",
          analytic);
    }
  }

  public static void applyAsLive(WallpaperDetailActivity activity, boolean applyNow) {
    if (activity.currentMaterial != null) {
      // For type 1 the new config copies the active live configuration field by field; otherwise
      // only the id and local file path come from the material.
      WallpaperConfig state = WallpaperConfig.create();
      if (activity.currentMaterial.getType() == 1) {
        WallpaperInfo o = WallpaperConfig.current();
        state.id = o.id;
        state.filePath = o.filePath;
        state.frameCount = o.frameCount;
        state.pageIndex = o.pageIndex;
        state.groupIndex = o.groupIndex;
        state.speed = o.speed;
        state.volume = o.volume;
        state.duration = o.duration;
        state.extra = o.extra;
      } else {
        state.id = AppUtils.getWallpaperId(activity.currentMaterial);
        state.filePath = WallpaperDownloader.getFilePath(activity.currentMaterial);
      }

      // bigImage is set in both cases, before prepare() runs.
      state.bigImage = activity.currentMaterial.getBigImg();
      state.prepare();
      // Posts the state to the live wallpaper LiveData, stores the "live_lock" flag as true and
      // marks the settings applied. applyWallpaper then does nothing unless applyNow is true.
      activity.viewModel.settings.liveWallpaperState.setValue(state);
      activity.viewModel.settings.store.encode("live_lock", true);
      activity.viewModel.settings.applied.setValue(Boolean.TRUE);
      activity.applyWallpaper(applyNow);
    }
  }

  public static void setAsWallpaper(WallpaperDetailActivity activity) {
    if (activity.currentMaterial != null) {
      // Starts from the cached config, not a new one as applyAsLive does.
      WallpaperConfig state = WallpaperConfig.cached();
      if (activity.currentMaterial.getType() == 1
          && activity.materialGroupIndex == 0
      ) {
        if(activity.currentMaterial.getName().equals("Add_Wallpaper")) {
          WallpaperInfo o = WallpaperConfig.current();
          // The "Add_Wallpaper" entry uses id 1 and the default URL as its path; the other fields
          // come from the active configuration.
          state.id = 1;
          state.filePath = AppSettings.InstanceHolder.instance.getDefaultUrl();
          state.frameCount = o.frameCount;
          state.pageIndex = o.pageIndex;
          state.groupIndex = o.groupIndex;
          state.speed = o.speed;
          state.volume = o.volume;
          state.duration = o.duration;
          state.extra = o.extra;
        }
        else {
          WallpaperInfo o = WallpaperConfig.current();
          state.id = o.id;
          state.filePath = o.filePath;
          state.frameCount = o.frameCount;
          state.pageIndex = o.pageIndex;
          state.groupIndex = o.groupIndex;
          state.speed = o.speed;
          state.volume = o.volume;
          state.duration = o.duration;
          state.extra = o.extra;
        }
      } else {
        // Types other than 1, or any material from a group other than 0, take the id and file path
        // from the material itself.
        state.id = AppUtils.getWallpaperId(activity.currentMaterial);
        state.filePath = WallpaperDownloader.getFilePath(activity.currentMaterial);
      }
      state.bigImage = activity.currentMaterial.getBigImg();
      state.prepare();
      // Unlike applyAsLive, the result goes to wallpaperState.
      activity.viewModel.settings.wallpaperState.setValue(state);
      // When AppUtils.isLiveWallpaperActive() is false, the system preview for AndroidWallpaperService is opened.
      // Otherwise the wallpaper is applied directly.
      if (!AppUtils.isLiveWallpaperActive()) {
        try {
          WallpaperConfig current = AppSettings.InstanceHolder.instance.wallpaperState.getValue();
          if (current == null) {
            WallpaperConfig.cached();
          }
          Intent intent =
              new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                  .putExtra(
                      WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                      new ComponentName(
                          activity, AndroidWallpaperService.class));
          // The result comes back to onActivityResult under request code 153.
          activity.startActivityForResult(intent, 153);
        } catch (ActivityNotFoundException e) {
          // Fall back to the system live wallpaper picker
          try {
            // The general chooser is started without a result, so no 153 callback follows, and a
            // failure here is ignored.
            activity.startActivity(
                new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
          } catch (ActivityNotFoundException ignored) {
          }
        }
      } else {
        // The live wallpaper service is already active, so the new state only needs the apply
        // step.
        activity.applyWallpaper(true);
      }
    }
  }

  static {
    // The only assignment of this constant.
    defaultPosition = 0;
  }
}

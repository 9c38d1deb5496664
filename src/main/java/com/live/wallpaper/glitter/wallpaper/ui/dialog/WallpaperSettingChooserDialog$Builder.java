/*
 * Builds the dialog that lets the user apply the current wallpaper to the home screen, the lock
 * screen or both. The constructor makes this builder the single click handler for four buttons.
 * onClick picks the action by view id, calls static wallpaper helpers on the detail activity
 * reached through the listener, logs an analytics event, and then dismisses in every case.
 * setListener must be given a DetailCallback before an option is tapped, or the tap does nothing
 * beyond dismissing.
 */
package com.live.wallpaper.glitter.wallpaper.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.live.wallpaper.glitter.wallpaper.util.AppUtils;
import com.live.wallpaper.glitter.wallpaper.R;
import com.live.wallpaper.glitter.wallpaper.base.BaseDialog;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.DialogWallpaperSettingChooserBinding;
import app.ui.listeners.DetailCallback;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import analytics.event.Analytics;
import wallpaper.ui.dialog.listeners.ListenerCallback;

import java.util.HashMap;

public class WallpaperSettingChooserDialog$Builder extends BaseDialog.Builder<WallpaperSettingChooserDialog$Builder> implements View.OnClickListener {

    /**
     * Must hold a DetailCallback when non-null, since onClick casts it without checking; while it
     * is null, every click only dismisses.
     */
    public ListenerCallback listener;

    public final DialogWallpaperSettingChooserBinding binding;

    public WallpaperSettingChooserDialog$Builder(FragmentActivity activity) {
        super(activity);
        binding = DialogWallpaperSettingChooserBinding.inflate(LayoutInflater.from(activity), new FrameLayout(activity), false);
        setContentView(binding.rootView);

        AppUtils.padForNavigationBar(binding.closeButton);

        binding.lockButton.setOnClickListener(this);
        binding.homeButton.setOnClickListener(this);
        binding.homeAndLockButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
    }

    public void setListener(ListenerCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // A click while the listener is null, or on any id other than the three option ids, goes
        // straight to dismiss.
        if (listener != null) {
            int id = view.getId();
            String fallbackName = "unknown";
            if (id == R.id.dialog_setting_chooser_home) {
                DetailCallback callback = (DetailCallback) listener;
                WallpaperDetailActivity.setAsWallpaper(callback.activity);
                HashMap<String, String> map = new HashMap<>();
                map.put("click", "home");
                WallPaperMaterial material = callback.activity.currentMaterial;
                // Falls back to "unknown" when no material is loaded. The event name is
                // getAnalyticsKey plus "_chooser", so the home, lock and both-screens options
                // share one event and differ only in their map keys.
                map.put("clickHome", material != null ? material.getName() : fallbackName);
                WallpaperDetailActivity activity = callback.activity;
                Analytics.logEvent(activity.getAnalyticsKey(activity.currentMaterial) + "_chooser", map);
            } else if (id == R.id.dialog_setting_chooser_lock) {
                DetailCallback callback = (DetailCallback) listener;
                WallpaperDetailActivity.applyAsLive(callback.activity, true);
                HashMap<String, String> map = new HashMap<>();
                map.put("click", "lock");
                WallPaperMaterial material = callback.activity.currentMaterial;
                map.put("clickLock", material != null ? material.getName() : fallbackName);
                WallpaperDetailActivity activity = callback.activity;
                Analytics.logEvent(activity.getAnalyticsKey(activity.currentMaterial) + "_chooser", map);
            } else if (id == R.id.dialog_setting_chooser_home_and_lock) {
                DetailCallback callback = (DetailCallback) listener;
                // For both screens, applyAsLive runs with false first and then setAsWallpaper
                // runs. The single-screen options use the same two helpers, with the lock option
                // passing true.
                WallpaperDetailActivity.applyAsLive(callback.activity, false);
                WallpaperDetailActivity.setAsWallpaper(callback.activity);
                HashMap<String, String> map = new HashMap<>();
                map.put("click", "home_lock");
                WallPaperMaterial material = callback.activity.currentMaterial;
                map.put("clickHomeLock", material != null ? material.getName() : fallbackName);
                WallpaperDetailActivity activity = callback.activity;
                Analytics.logEvent(activity.getAnalyticsKey(activity.currentMaterial) + "_chooser", map);
            }
        }
        // Runs for every click, so the dialog closes after any option as well as after the close
        // button.
        dismiss();
    }
}

package app.ui.listeners;

import android.view.View;

import analytics.event.Analytics;
import analytics.funnel.AnalyticsHelper;
import app.config.AppSettings;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityMainBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Listener for toggling the Live Lock feature.
 * Updates settings and tracks events.
 * Implements OnClickListener.
 */
public final class MainLockToggleListener implements View.OnClickListener {

    /**
     * Reference to the MainActivity instance.
     */
    public final MainActivity activity;

    /**
     * Initializes the listener with the target activity.
     *
     * @param activity The MainActivity instance.
     */
    public MainLockToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggered when the user clicks the lock toggle.
     * Toggles the selection state, logs analytics and saves the setting.
     * Also re-checks the lock permission when toggled on.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // Toggle selection state
        boolean isEnabled = !((ActivityMainBinding) activity.binding).drawerMenu.lockSwitch.isSelected();
        ((ActivityMainBinding) activity.binding).drawerMenu.lockSwitch.setSelected(isEnabled);

        // Log immediate event for live update tracking
        HashMap<String, String> param = new HashMap<>();
        param.put("checked", isEnabled ? "true" : "false");
        Analytics.logEvent("st_lock_screen", param);

        // Track the state for funnel analysis when enabled
        if (Analytics.isFunnelEnabled()) {
            Map<String, String> newParams = Collections.emptyMap();
            AnalyticsHelper.getInstance().logFunnelEvent("st_click_lock_screen", newParams, isEnabled, true);
        }

        // Save the new preference and publish it
        AppSettings settings = AppSettings.InstanceHolder.instance;
        settings.store.encode("live_lock", isEnabled);
        settings.liveLockEnabled.setValue(isEnabled);

        // If enabling, reset the permission flag and re-trigger check
        if (isEnabled) {
            activity.lockPermissionAsked = false;
            activity.checkLockPermission();
        }
    }
}

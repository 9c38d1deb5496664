package app.ui.listeners;

import android.view.View;

import app.config.AppSettings;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityMainBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity;

/**
 * Listener for toggling the Phone Preview feature.
 * Implements OnClickListener.
 */
public final class MainPreviewToggleListener implements View.OnClickListener {

    /**
     * Reference to the MainActivity instance.
     */
    public final MainActivity activity;

    /**
     * Initializes the listener with the target activity.
     *
     * @param activity The MainActivity instance.
     */
    public MainPreviewToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggered when the user clicks the preview button.
     * Toggles the selection state of the view and updates global settings.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // Read current state and invert it
        boolean isPreviewEnabled = !((ActivityMainBinding) activity.binding).mainContent.previewSwitch.isSelected();

        // Update the UI selection state
        ((ActivityMainBinding) activity.binding).mainContent.previewSwitch.setSelected(isPreviewEnabled);

        // Persist the change and publish it through AppSettings
        AppSettings settings = AppSettings.InstanceHolder.instance;
        settings.store.encode("phone_preview", isPreviewEnabled);
        settings.phonePreviewEnabled.setValue(isPreviewEnabled);
    }
}

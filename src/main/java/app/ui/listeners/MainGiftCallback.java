package app.ui.listeners;

import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity;

import app.feature.gift.dialog.GiftDialogCallback;

/**
 * Callback handed to the daily gift receive dialog from the main screen.
 */
public class MainGiftCallback implements GiftDialogCallback {

    public final MainActivity activity;

    /**
     * Constructor linked to the MainActivity instance.
     * @param activity The main navigation activity.
     */
    public MainGiftCallback(MainActivity activity) {
        this.activity = activity;
    }
}

package app.ui.listeners;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.util.AppUtils;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity;

/**
 * Listener for the Share button.
 * Implements OnClickListener.
 */
public final class MainShareClickListener implements View.OnClickListener {

    /**
     * Reference to the MainActivity instance.
     */
    public final MainActivity activity;

    /**
     * Initializes the listener with the target activity.
     *
     * @param activity The MainActivity instance.
     */
    public MainShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggered when the user clicks the share button.
     * Tracks the event and hands the activity to the share helper.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // Log the share attempt in the event stream
        AppUtils.logEvent("st_click_share");
        AppUtils.shareApp(activity);
    }
}

package app.ui.listeners;

import android.view.View;

import app.rating.RateDialog;

import com.live.wallpaper.glitter.wallpaper.util.AppUtils;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity;

/**
 * Listener for the Rate button.
 * Implements OnClickListener.
 */
public final class MainRateClickListener implements View.OnClickListener {

    /**
     * Reference to the MainActivity instance.
     */
    public final MainActivity activity;

    /**
     * Initializes the listener with the target activity.
     *
     * @param activity The MainActivity instance.
     */
    public MainRateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggered when the user clicks the rate button.
     * Tracks the event and shows the RateDialog to the user.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // Log the rate intent in the UI stream
        AppUtils.logEvent("st_fm_click_rate");

        // Launch feedback/rating dialog
        new RateDialog(activity, null).show();
    }
}

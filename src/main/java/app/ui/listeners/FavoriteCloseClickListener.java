package app.ui.listeners;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.FavoriteActivity;

/**
 * Listener for the Close button.
 * Implements OnClickListener to handle activity termination.
 */
public final class FavoriteCloseClickListener implements View.OnClickListener {

    /**
     * Reference to the FavoriteActivity instance.
     */
    public final FavoriteActivity activity;

    /**
     * Initializes the listener with the target activity.
     *
     * @param activity The FavoriteActivity instance.
     */
    public FavoriteCloseClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggered when the user clicks the close button.
     * Proceeds to finish the activity and return to the previous screen.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // Close the favorites screen
        activity.finish();
    }
}

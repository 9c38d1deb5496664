package app.ui.listeners;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

/**
 * Listener for the Back/Finish button.
 * Implements OnClickListener.
 */
public final class DetailFinishClickListener implements View.OnClickListener {

    /**
     * Reference to the WallpaperDetailActivity instance.
     */
    public final WallpaperDetailActivity activity;

    /**
     * Initializes the listener with the target activity.
     *
     * @param activity The WallpaperDetailActivity instance.
     */
    public DetailFinishClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggered when the user clicks the close/back button.
     * Closes the detail screen and returns to the previous activity.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

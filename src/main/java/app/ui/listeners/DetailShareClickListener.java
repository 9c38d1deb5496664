package app.ui.listeners;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.util.AppUtils;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

/**
 * Listener for the Share button in the details screen.
 * Implements OnClickListener.
 */
public final class DetailShareClickListener implements View.OnClickListener {

    /**
     * Reference to the WallpaperDetailActivity instance.
     */
    public final WallpaperDetailActivity activity;

    /**
     * Initializes the listener with the target activity.
     *
     * @param activity The WallpaperDetailActivity instance.
     */
    public DetailShareClickListener(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggered when the user clicks the share button.
     * Tracks the interaction and hands the activity to the share helper.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // Log the share intent in the analytics stream
        AppUtils.logEvent("detail_click_share");
        AppUtils.shareApp(activity);
    }
}

/*
 * When run, opens the detail screen's setting chooser, but only while the activity is still
 * usable.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

public class DetailLaunchRetryRunnable implements Runnable {
    public final WallpaperDetailActivity activity;

    public DetailLaunchRetryRunnable(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If the activity is null, finishing or destroyed, the user gets a long toast asking them
        // to reopen instead of the chooser.
        if (activity.getActivity() == null || activity.getActivity().isFinishing() || activity.getActivity().isDestroyed()) {
            Toast.makeText(activity, "Configuration is missing, please open again", Toast.LENGTH_LONG).show();
        } else {
            WallpaperDetailActivity.showSettingChooser(activity);
        }
    }
}

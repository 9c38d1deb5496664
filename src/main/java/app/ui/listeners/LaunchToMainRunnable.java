package app.ui.listeners;

import android.content.Intent;

import com.live.wallpaper.glitter.wallpaper.ui.activity.LaunchActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity;

/**
 * Runnable to navigate from Launch screen to Main screen.
 */
public final class LaunchToMainRunnable implements Runnable {
    public final LaunchActivity activity;

    /**
     * Constructor to attach the activity to the runnable.
     * @param activity LaunchActivity instance for UI context.
     */
    public LaunchToMainRunnable(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LaunchActivity launchActivity = this.activity;
        Intent intent = new Intent(launchActivity, MainActivity.class);
        launchActivity.startActivity(intent);
        launchActivity.finish();
    }
}

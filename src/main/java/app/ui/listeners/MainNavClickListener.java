package app.ui.listeners;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity;

/**
 * Listener for the Navigation/Drawer toggle.
 * Implements OnClickListener.
 */
public final class MainNavClickListener implements View.OnClickListener {

    /**
     * Reference to the MainActivity instance.
     */
    public final MainActivity activity;

    /**
     * Initializes the listener with the target activity.
     *
     * @param activity The MainActivity instance.
     */
    public MainNavClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggered when the user clicks the drawer button.
     * Proceeds to call the internal navigation method.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // Toggle the navigation drawer
        activity.toggleDrawer();
    }
}

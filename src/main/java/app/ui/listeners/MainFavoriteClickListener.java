package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.FavoriteActivity;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity;

/**
 * Listener for the Favorite category in the navigation drawer.
 * Handles navigation to FavoriteActivity.
 * Implements OnClickListener.
 */
public final class MainFavoriteClickListener implements View.OnClickListener {

    /**
     * Reference to the MainActivity instance.
     */
    public final MainActivity activity;

    /**
     * Initializes the listener with the target activity.
     *
     * @param activity The MainActivity instance.
     */
    public MainFavoriteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggered when the user clicks the favorite section button.
     * Toggles the navigation drawer and starts the FavoriteActivity.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // Toggle the navigation drawer
        activity.toggleDrawer();

        // Navigate to the favorites list
        Intent intent = new Intent(activity, FavoriteActivity.class);
        activity.startActivity(intent);
    }
}

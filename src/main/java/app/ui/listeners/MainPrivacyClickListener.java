package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.live.wallpaper.glitter.wallpaper.util.AppUtils;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity;

/**
 * Listener for the Privacy Policy button.
 * Implements OnClickListener.
 */
public final class MainPrivacyClickListener implements View.OnClickListener {

    /**
     * Reference to the MainActivity instance.
     */
    public final MainActivity activity;

    /**
     * Initializes the listener with the target activity.
     *
     * @param activity The MainActivity instance.
     */
    public MainPrivacyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggered when the user clicks the privacy button.
     * Tracks the event and opens the privacy policy URL in a browser.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // Log the policy access in the event stream
        AppUtils.logEvent("st_click_privacy");
        try {
            // Redirect user to the hosted privacy policy document
            Uri uri = Uri.parse("https://wallpaper-app.example/privacy");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "no browser", Toast.LENGTH_SHORT).show();
        }
    }
}

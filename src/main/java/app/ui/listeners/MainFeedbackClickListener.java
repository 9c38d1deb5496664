package app.ui.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.live.wallpaper.glitter.wallpaper.util.AppUtils;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity;

/**
 * Listener for the Feedback button.
 * Implements OnClickListener.
 */
public final class MainFeedbackClickListener implements View.OnClickListener {

    /**
     * Reference to the MainActivity instance.
     */
    public final MainActivity activity;

    /**
     * Initializes the listener with the target activity.
     *
     * @param activity The MainActivity instance.
     */
    public MainFeedbackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggered when the user clicks the feedback button.
     * Collects device and app version data, formats it into an email template,
     * and launches an Email intent for the user to send feedback to the developer.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // Report the feedback tap in the UI stream
        AppUtils.logEvent("st_fm_click_feedback");

        try {
            // Prepare the email intent with target recipient and subject
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:feedback@wallpaper-app.example"));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "for " + "Black WallPaper");

            // Installed version name, null when the package cannot be found
            String versionName;
            try {
                versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = null;
            }

            // Construct a structured message with device/app info for easier debugging
            String body = "App Name: " + "Black WallPaper" + " android" +
                    "\nApp Version:" + versionName +
                    "\nSystem Version:" + Build.VERSION.RELEASE +
                    "\nPhone:" + Build.MODEL +
                    "\n\nYour Question:\n";

            emailIntent.putExtra(Intent.EXTRA_TEXT, body);
            activity.startActivity(emailIntent);
        } catch (Throwable ignored) {
            // Graceful handling if no email client is available on the device
        }
    }
}

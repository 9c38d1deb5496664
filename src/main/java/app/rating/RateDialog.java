/*
 * Builds an AlertDialog that asks for a rating. On yes, it opens the app's store page, keyed by
 * the package name.
 */
package app.rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.live.wallpaper.glitter.wallpaper.R;

/** Asks the user to rate the app and opens its store page on yes. */
public class RateDialog {
    private final Activity activity;
    private final DialogInterface.OnDismissListener onDismiss;

    public RateDialog(Activity activity, DialogInterface.OnDismissListener onDismiss) {
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    public void show() {
        // The dismiss listener runs however the dialog closes: by either button or by going back.
        // The later button just closes.
        new AlertDialog.Builder(activity).setTitle(R.string.rate_title).setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (d, w) -> openStore())
                .setNegativeButton(R.string.rate_later, null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    private void openStore() {
        String id = activity.getPackageName();
        try {
            // Tries the store app's own link scheme first.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            // Falls back to the store's web page when no app handles that scheme.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}

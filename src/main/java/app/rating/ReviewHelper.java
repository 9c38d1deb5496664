/*
 * Shows RateDialog and records in rate_prefs that it was offered. With once set, it skips later
 * calls unless force is set.
 */
package app.rating;

import android.app.Activity;

/** Offers the rate dialog; with once, only the first time it is asked to. */
public class ReviewHelper {
    private final boolean once;
    private final boolean force;

    public ReviewHelper(boolean once, boolean force) {
        this.once = once;
        this.force = force;
    }

    public void showIfNeeded(Activity activity) {
        if (!force && once && "1".equals(PrefsHelper.getString(activity, "rate_prefs", "review_offered"))) return;
        // The mark is written before showing, so a dialog closed without rating still counts as
        // offered.
        PrefsHelper.putString(activity, "rate_prefs", "review_offered", "1");
        new RateDialog(activity, null).show();
    }
}

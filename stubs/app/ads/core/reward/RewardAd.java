// Stand-in for the ad SDK's rewarded ad: while filled it grants its reward at once.
package app.ads.core.reward;

import android.app.Activity;

public final class RewardAd {
    /** Whether the network has a rewarded ad; a test may take it away. */
    public static boolean filled = true;

    public void show(Activity activity, RewardCallback callback) {
        if (filled) callback.onRewardResult(true);
        else callback.onRewardRequest();
    }
}

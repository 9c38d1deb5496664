// Stand-in for the ad SDK's rewarded-ad callback.
package app.ads.core.reward;

public class RewardCallback {
    /** The ad closed; isRewarded tells whether it was watched to the end. */
    public void onRewardResult(boolean isRewarded) {
    }

    /** No rewarded ad could be shown; the app may offer another way. */
    public void onRewardRequest() {
    }
}

/*
 * Handles the outcome of the detail screen's download reward dialog. A granted reward starts the
 * download at once. onRewardRequest shows an interstitial instead, and the download starts when
 * that ad is closed.
 */
package app.ui.listeners;

import android.widget.Toast;

import analytics.event.Analytics;
import sdk.ads.AdCallback;
import com.live.wallpaper.glitter.wallpaper.R;
import com.live.wallpaper.glitter.wallpaper.manager.ads.ABTestConfig;
import com.live.wallpaper.glitter.wallpaper.manager.ads.AdManager;
import app.ads.core.reward.RewardCallback;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

import java.util.HashMap;

public class DetailRewardCallback extends RewardCallback {
    public final WallpaperDetailActivity activity;

    public DetailRewardCallback(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardResult(boolean isRewarded) {
        if (isRewarded) {
            activity.proceedDownload();
        }
        // The event is logged for both outcomes, with by_ad set to "true" or "false" and the event
        // name prefixed by the current material's analytics key.
        HashMap map = new HashMap();
        map.put("by_ad", String.valueOf(isRewarded));
        Analytics.logEvent(activity.getAnalyticsKey(activity.currentMaterial) + "_download_reward_dlg_ad", map);
    }

    @Override
    public void onRewardRequest() {
        // The no_reward_st flag changes only the ad placement name, download_reward_inter versus
        // gift_reward_inter; both branches otherwise behave the same.
        if (ABTestConfig.isEnabled("no_reward_st")) {
            activity.pendingAction = 0;
            AdCallback adCallback = new AdCallback() {
                @Override
                public void onAdClosed() {
                    activity.proceedDownload();
                }
            };
            // A false return means no ad was shown, so the download does not start and the user
            // sees the no_ad toast.
            if (!AdManager.getInstance().showInterstitial(activity.getActivity(), adCallback, "download_reward_inter")) {
                activity.pendingAction = 0;
                Toast.makeText(activity, R.string.no_ad, Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.pendingAction = 0;
            if (!AdManager.getInstance().showInterstitial(activity.getActivity(), new AdCallback() {
                @Override
                public void onAdClosed() {
                    activity.proceedDownload();
                }
            }, "gift_reward_inter")) {
                activity.pendingAction = 0;
                Toast.makeText(activity, R.string.no_ad, Toast.LENGTH_SHORT).show();
            }
        }
    }
}

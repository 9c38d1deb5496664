/*
 * Confirms the download-reward dialog by closing it, then reaching the detail activity through the
 * builder's listener. From there it logs a confirm event and shows the rewarded ad, with a
 * callback bound to that activity.
 */
package wallpaper.ui.dialog.listeners;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;
import analytics.event.Analytics;
import app.ui.listeners.DetailCallback;
import app.ui.listeners.DetailRewardCallback;
import com.live.wallpaper.glitter.wallpaper.ui.dialog.DownloadRewardDialog$Builder;

import java.util.HashMap;

/**
 * 下载奖励对话框的确认按钮回调
 */
public final class DownloadRewardConfirmListener implements View.OnClickListener {

    public final DownloadRewardDialog$Builder builder;

    public DownloadRewardConfirmListener(DownloadRewardDialog$Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {

        DownloadRewardDialog$Builder builder = this.builder;
        // Dismissal happens first, so the dialog closes even when the listener or the current
        // material is null and nothing else runs.
        builder.dismiss();

        DetailHost detailHost = builder.listener;
        if (detailHost != null) {
            // The cast requires the listener to be a DetailCallback; any other DetailHost throws
            // ClassCastException.
            WallpaperDetailActivity activity = ((DetailCallback) detailHost).activity;
            if (activity.currentMaterial != null) {
                // 上报确认事件后展示广告
                HashMap<String, String> map = new HashMap<>();
                map.put("name", activity.currentMaterial.getName());
                // The event name is the activity's key for the material plus a fixed suffix: a key
                // "abc" gives "abc_download_reward_dlg_confirm". The material's name is sent as
                // the "name" parameter.
                Analytics.logEvent(activity.getAnalyticsKey(activity.currentMaterial) + "_download_reward_dlg_confirm", map);
                activity.rewardAd.show(activity.getActivity(), new DetailRewardCallback(activity));
            }
        }
    }
}

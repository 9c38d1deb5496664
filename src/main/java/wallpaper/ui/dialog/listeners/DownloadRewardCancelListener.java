/*
 * Dismisses the builder's dialog on tap and does nothing else, so cancelling neither logs an event
 * nor shows any ad.
 */
package wallpaper.ui.dialog.listeners;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.dialog.DownloadRewardDialog$Builder;

/**
 * 关闭下载奖励对话框
 */
public final class DownloadRewardCancelListener implements View.OnClickListener {

    public final DownloadRewardDialog$Builder builder;

    public DownloadRewardCancelListener(DownloadRewardDialog$Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        builder.dismiss();
    }
}

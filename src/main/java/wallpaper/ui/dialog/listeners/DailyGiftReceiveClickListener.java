/*
 * Closes the builder's dialog when the bound view is tapped. The builder is fixed at construction,
 * and nothing else runs on the tap.
 */
package wallpaper.ui.dialog.listeners;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.dialog.AppExitDialog$Builder;

/**
 * 关闭每日礼物对话框
 */
public final class DailyGiftReceiveClickListener implements View.OnClickListener {

    public final AppExitDialog$Builder builder;

    public DailyGiftReceiveClickListener(AppExitDialog$Builder builder) {
        this.builder = builder;
    }


    @Override
    public final void onClick(View v) {
        builder.dismiss();
    }
}

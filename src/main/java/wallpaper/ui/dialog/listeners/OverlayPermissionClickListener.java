/*
 * Handles the overlay-permission dialog's request button. It closes the dialog, logs the button
 * event, and starts the draw-over-other-apps permission request only when that permission is not
 * yet granted.
 */
package wallpaper.ui.dialog.listeners;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.live.wallpaper.glitter.wallpaper.util.AppUtils;
import com.live.wallpaper.glitter.wallpaper.ui.dialog.DrawOverlaysPermissionDialog$Builder;

/**
 * 请求权限
 */
public final class OverlayPermissionClickListener implements View.OnClickListener {

    public final DrawOverlaysPermissionDialog$Builder builder;

    public OverlayPermissionClickListener(DrawOverlaysPermissionDialog$Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        // Dismissal and logging run before the check, so every tap closes the dialog and is
        // counted, whether or not the permission is already held.
        builder.dismiss();
        AppUtils.logEvent("overlay_pm_dialog_btn_require");
        // The request runs only when this check returns false; otherwise the click just closes
        // the dialog.
        if (!PermissionUtils.isGrantedDrawOverlays()) {
            PermissionUtils.requestDrawOverlays(null);
        }
    }
}

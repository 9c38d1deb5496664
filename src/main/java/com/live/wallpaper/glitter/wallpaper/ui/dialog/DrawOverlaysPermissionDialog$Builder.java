/*
 * Builds the dialog that asks for the draw-over-other-apps permission. The constructor inflates
 * the layout, sets the message as gradient-styled text and gives the permission button a listener
 * holding this builder; show logs an analytics event before displaying.
 */
package com.live.wallpaper.glitter.wallpaper.ui.dialog;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.live.wallpaper.glitter.wallpaper.R;
import com.live.wallpaper.glitter.wallpaper.util.AppUtils;
import com.live.wallpaper.glitter.wallpaper.base.BaseDialog;
import com.live.wallpaper.glitter.wallpaper.databinding.DialogRequestDrawOverlaysPermissionBinding;
import com.live.wallpaper.glitter.wallpaper.util.TextStyleHelper;
import wallpaper.ui.dialog.listeners.OverlayPermissionClickListener;

public final class DrawOverlaysPermissionDialog$Builder extends BaseDialog.Builder<DrawOverlaysPermissionDialog$Builder> {

    public final DialogRequestDrawOverlaysPermissionBinding binding;

    public DrawOverlaysPermissionDialog$Builder(FragmentActivity activity) {
        super(activity);
        binding = DialogRequestDrawOverlaysPermissionBinding.inflate(LayoutInflater.from(activity),
                new FrameLayout(activity), false);
        setContentView(binding.rootView);
        // The two colors become the gradient stops, start then center, applied by TextStyleHelper
        // to the message string.
        int color = getContext().getColor(R.color.gradient_start);
        int textColor = getContext().getColor(R.color.gradient_center);
        String content = getContext().getString(R.string.overlay_permission_message);
        binding.messageText.setText(TextStyleHelper.createGradientText(content, new int[]{color, textColor}, null, 0));
        binding.permissionButton.setOnClickListener(new OverlayPermissionClickListener(this));
    }

    @Override
    public BaseDialog show() {
        // Logged before super.show, so every call to show records one event, including repeated
        // calls on the same builder.
        AppUtils.logEvent("overlay_pm_dialog_show");
        return super.show();
    }
}

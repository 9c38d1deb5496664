/*
 * Builds the download-reward dialog. The constructor inflates its layout, installs the root view
 * as the dialog content, and wires the confirm and cancel buttons to listener objects that each
 * receive this builder; show only delegates to the base builder.
 */
package com.live.wallpaper.glitter.wallpaper.ui.dialog;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.live.wallpaper.glitter.wallpaper.base.BaseDialog;
import com.live.wallpaper.glitter.wallpaper.databinding.DialogDownloadRewardBinding;
import wallpaper.ui.dialog.listeners.DetailHost;
import wallpaper.ui.dialog.listeners.DownloadRewardCancelListener;
import wallpaper.ui.dialog.listeners.DownloadRewardConfirmListener;

public final class DownloadRewardDialog$Builder extends BaseDialog.Builder<DownloadRewardDialog$Builder> {

    public final DialogDownloadRewardBinding binding;
    public DetailHost listener;

    public DownloadRewardDialog$Builder(FragmentActivity activity) {
        super(activity);
        // The throwaway FrameLayout lets the inflater resolve the root's layout parameters, while
        // false keeps the view unattached so setContentView can take it.
        binding = DialogDownloadRewardBinding.inflate(LayoutInflater.from(activity), new FrameLayout(activity), false);
        setContentView(binding.rootView);
        binding.confirmButton.setOnClickListener(new DownloadRewardConfirmListener(this));
        binding.cancelButton.setOnClickListener(new DownloadRewardCancelListener(this));
    }

    @Override
    public BaseDialog show() {
        return super.show();
    }
}

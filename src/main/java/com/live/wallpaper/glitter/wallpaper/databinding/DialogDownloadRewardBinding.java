/*
 * Holds the confirm and cancel buttons of the download reward dialog, found by id once at
 * inflation. Unlike the exit dialog binding, inflate passes attach straight to the inflater.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.R;

public final class DialogDownloadRewardBinding implements ViewBinding {
    public final View rootView;
    public final View confirmButton;
    public final View cancelButton;

    private DialogDownloadRewardBinding(View root) {
        rootView = root;
        confirmButton = root.findViewById(R.id.dialog_download_reward_confirm);
        cancelButton = root.findViewById(R.id.dialog_download_reward_cancel);
    }

    public static DialogDownloadRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true and a non-null parent, LayoutInflater returns parent rather than the
        // inflated layout. rootView would then be the parent, and both lookups would search the
        // whole parent.
        return new DialogDownloadRewardBinding(inflater.inflate(R.layout.dialog_download_reward, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

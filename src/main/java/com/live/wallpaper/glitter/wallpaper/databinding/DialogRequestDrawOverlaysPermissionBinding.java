/*
 * Holds the overlay permission dialog's message text and permission button. inflate inflates
 * against parent without attaching, so layout params come from it, then adds the root only when
 * attachToParent is true. As a result rootView is always the dialog layout itself.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.R;

public final class DialogRequestDrawOverlaysPermissionBinding implements ViewBinding {
    public final View rootView;
    public final TextView messageText;
    public final View permissionButton;

    private DialogRequestDrawOverlaysPermissionBinding(View rootView) {
        this.rootView = rootView;
        messageText = rootView.findViewById(R.id.overlay_message);
        permissionButton = rootView.findViewById(R.id.overlay_permission);
    }

    public static DialogRequestDrawOverlaysPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_request_draw_overlays_permission, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogRequestDrawOverlaysPermissionBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

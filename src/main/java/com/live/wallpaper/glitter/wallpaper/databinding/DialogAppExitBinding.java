/*
 * Holds the exit dialog's views: a gift button, exit and continue buttons, and a message text.
 * inflate always inflates without attaching but against parent, so the root gets layout params
 * from the parent either way. It then adds the root to parent by hand only when asked.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.R;

public final class DialogAppExitBinding implements ViewBinding {
    public final View rootView;
    public final View giftButton;
    public final TextView exitButton;
    public final TextView continueButton;
    public final TextView messageText;

    private DialogAppExitBinding(View rootView) {
        this.rootView = rootView;
        giftButton = rootView.findViewById(R.id.dialog_app_exit_gift);
        // exitButton is the view with the dialog_app_exit_cancel id; the field name and the id
        // differ.
        exitButton = rootView.findViewById(R.id.dialog_app_exit_cancel);
        continueButton = rootView.findViewById(R.id.dialog_app_exit_continue);
        messageText = rootView.findViewById(R.id.dialog_app_exit_message);
    }

    public static DialogAppExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because the view is added by hand, parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_app_exit, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogAppExitBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

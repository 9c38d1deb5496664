/*
 * Holds the MainActivity the exit dialog was opened from. The field is final and set only in the
 * constructor, so a callback always refers to one activity.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import wallpaper.ui.dialog.listeners.DialogCallback;

/** The exit dialog's listener: names the MainActivity the dialog acts on. */
public class MainActivity$ExitDialogCallback implements DialogCallback {
    public final MainActivity activity;

    public MainActivity$ExitDialogCallback(MainActivity activity) {
        this.activity = activity;
    }
}

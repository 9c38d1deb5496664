/*
 * Holds the buttons of the wallpaper setting chooser: close, home, lock, and home and lock
 * together. Each is found by id once at inflation and exposed as a plain View, so callers can only
 * attach listeners or change visibility.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.R;

public final class DialogWallpaperSettingChooserBinding implements ViewBinding {
    public final View rootView;
    public final View closeButton;
    public final View homeButton;
    public final View lockButton;
    public final View homeAndLockButton;

    private DialogWallpaperSettingChooserBinding(View root) {
        rootView = root;
        closeButton = root.findViewById(R.id.dialog_setting_chooser_close);
        homeButton = root.findViewById(R.id.dialog_setting_chooser_home);
        lockButton = root.findViewById(R.id.dialog_setting_chooser_lock);
        homeAndLockButton = root.findViewById(R.id.dialog_setting_chooser_home_and_lock);
    }

    public static DialogWallpaperSettingChooserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attach goes straight to the inflater. With attach true and a non-null parent the
        // inflater returns parent, which then becomes rootView and the scope of every lookup.
        return new DialogWallpaperSettingChooserBinding(inflater.inflate(R.layout.dialog_wallpaper_setting_chooser, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Inflates the launch layout with no parent and keeps its root as the only view.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.R;

public final class ActivityLaunchBinding implements ViewBinding {
    public final View rootView;

    private ActivityLaunchBinding(View rootView) {
        this.rootView = rootView;
    }

    /**
     * With no parent, the root's own layout attributes are not applied until it is added.
     */
    public static ActivityLaunchBinding inflate(LayoutInflater inflater) {
        return new ActivityLaunchBinding(inflater.inflate(R.layout.activity_launch, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

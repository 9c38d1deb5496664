/*
 * Starts the remote config fetch and watches the groups of source 1. Whichever comes first, a
 * non-empty group list or the 3000 ms timer, calls toMain. The left flag then turns the second
 * call into a no-op.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityLaunchBinding;
import com.live.wallpaper.glitter.wallpaper.manager.ads.ABTestConfig;

import app.download.DownloadSources;
import app.ui.listeners.LaunchToMainRunnable;

/** Starts the remote sources, then goes on to the main screen once the first groups are in, or after a short wait. */
public class LaunchActivity extends BaseActivity {
    /**
     * Set on the first toMain call, so navigation runs at most once even though both the observer
     * and the timer call it.
     */
    private boolean left;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityLaunchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initObservers() {
        ABTestConfig.fetch();
        DownloadSources.InstanceHolder.instance.getTask(1).groups.observe(this, groups -> {
            // The observer can fire again on later updates. A null or empty list is ignored, so
            // only a list with groups moves on early.
            if (groups != null && !groups.isEmpty()) toMain();
        });
        runDelayed(this::toMain, 3000);
    }

    private void toMain() {
        if (left) return;
        left = true;
        new LaunchToMainRunnable(this).run();
    }
}

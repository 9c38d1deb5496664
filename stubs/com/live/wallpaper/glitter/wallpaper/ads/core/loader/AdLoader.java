// Stand-in for the ad SDK's loader that refreshes ads every interval while started.
package com.live.wallpaper.glitter.wallpaper.ads.core.loader;

import android.content.Context;

public final class AdLoader {
    public final Context context;
    public final AdLoadListener listener;
    public final int intervalSeconds;
    public boolean started;

    public AdLoader(Context context, AdLoadListener listener, int intervalSeconds) {
        this.context = context;
        this.listener = listener;
        this.intervalSeconds = intervalSeconds;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public interface AdLoadListener {
    }
}

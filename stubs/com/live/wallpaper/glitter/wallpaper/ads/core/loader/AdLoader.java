// Stand-in for the ad SDK's loader that refreshes ads every interval while started.
package com.live.wallpaper.glitter.wallpaper.ads.core.loader;

import android.content.Context;

public final class AdLoader {
    public AdLoader(Context context, AdLoadListener listener, int intervalSeconds) {
    }

    public void start() {
    }

    public void stop() {
    }

    public interface AdLoadListener {
    }
}

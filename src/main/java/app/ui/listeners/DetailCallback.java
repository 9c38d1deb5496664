/*
 * Holds a WallpaperDetailActivity so it can serve as that screen's ListenerCallback and
 * DetailHost; it declares no methods of its own.
 */
package app.ui.listeners;

import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

import wallpaper.ui.dialog.listeners.DetailHost;
import wallpaper.ui.dialog.listeners.ListenerCallback;

public class DetailCallback implements ListenerCallback, DetailHost {
    public final WallpaperDetailActivity activity;

    public DetailCallback(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

}

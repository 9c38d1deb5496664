package wallpaper.ui.adapters.listeners;

import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperListAdapter;

/**
 * Only sets the adapter's refreshFlag to true; nothing is notified or redrawn here.
 */
public final class AdapterNotifyRunnable implements Runnable {

    public final WallPaperListAdapter adapter;

    public AdapterNotifyRunnable(WallPaperListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.refreshFlag.set(true);
    }
}

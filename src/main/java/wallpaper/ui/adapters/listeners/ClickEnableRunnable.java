/*
 * Reopens the click gate of WallPaperListAdapter. Each accepted row click posts one of these to
 * the main looper 500 ms later, so running one early would let a second click through.
 */
package wallpaper.ui.adapters.listeners;

import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperListAdapter;

/**
 * Takes clicks on the adapter again: sets its clickEnabled to true.
 */
public final class ClickEnableRunnable implements Runnable {

    public final WallPaperListAdapter adapter;

    public ClickEnableRunnable(WallPaperListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.clickEnabled.set(true);
    }
}

/*
 * Passes each value emitted by the observed LiveData to the list fragment adapter's updateState. A
 * value that is not a Boolean fails the cast.
 */
package wallpaper.ui.fragment.observers;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;

public final class BooleanStateObserver implements Observer {

    public final WallpaperListFragment fragment;

    public BooleanStateObserver(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean enabled = (Boolean) o;
        fragment.adapter.updateState(enabled);
    }
}

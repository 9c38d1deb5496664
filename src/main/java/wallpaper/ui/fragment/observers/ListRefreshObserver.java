/*
 * Redraws every row of the list fragment's adapter whenever a load state is emitted, whatever that
 * state holds. It uses a ranged change notification from 0 to the current item count rather than a
 * full data-set reset.
 */
package wallpaper.ui.fragment.observers;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.repository.state.WallpaperLoadState;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperListAdapter;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;

/**
 * 刷新列表
 */
public final class ListRefreshObserver implements Observer {

    public final WallpaperListFragment fragment;

    public ListRefreshObserver(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        WallpaperLoadState state = (WallpaperLoadState) o;
        WallPaperListAdapter adapter = fragment.adapter;
        adapter.notifyItemRangeChanged(0,
                adapter.getItemCount());
    }
}

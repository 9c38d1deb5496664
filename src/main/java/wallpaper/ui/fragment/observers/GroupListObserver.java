/*
 * Applies a new wallpaper group list to the group fragment. It ends the load-more spinner, then
 * shows either the list or an empty state, stores the list in the adapter, rebuilds the tabs from
 * it and hides the loading view. The static AppConstants flags pendingLoad and loadedEmpty are
 * shared state, and this observer updates them.
 */
package wallpaper.ui.fragment.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.R;
import com.live.wallpaper.glitter.wallpaper.common.AppConstants;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperGroupFragment;

import java.util.List;

/**
 * 壁纸分组列表数据的观察者
 */
public final class GroupListObserver implements Observer {

    public final WallpaperGroupFragment fragment;

    public GroupListObserver(WallpaperGroupFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        fragment.binding.refreshLayout.finishLoadMore();
        fragment.binding.statusText.setText("");
        if (list.size() > 0) {
            // The adapter is attached only when it differs from the one already in place, because
            // the empty branch sets the RecyclerView's adapter to null.
            if (fragment.adapter !=
                    fragment.binding.recyclerView.getAdapter()) {
                fragment.binding.recyclerView.setAdapter(fragment.adapter);
            }


            AppConstants.pendingLoad = false;
            AppConstants.loadedEmpty = false;
            fragment.binding.refreshLayout.setNoMoreData(false);
            fragment.binding.emptyLayout.setVisibility(View.GONE);



        } else {
            fragment.binding.recyclerView.setAdapter(null);
            // loadedEmpty is set only if a load was pending. pendingLoad itself is left unchanged
            // when the result is empty.
            if (AppConstants.pendingLoad) {
                AppConstants.loadedEmpty = true;
            }
            fragment.binding.refreshLayout.setNoMoreData(true);
            fragment.binding.emptyLayout.setVisibility(View.VISIBLE);
            fragment.binding.emptyTitle.setText(R.string.rq);
            fragment.binding.emptyDesc.setText(R.string.tn);
        }

        fragment.adapter.items = list;
        fragment.adapter.notifyDataSetChanged();
        fragment.setupTabs(list);

        fragment.binding.loadingView.setVisibility(View.GONE);

    }
}

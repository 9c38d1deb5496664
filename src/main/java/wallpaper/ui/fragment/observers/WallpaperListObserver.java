/*
 * Feeds each new wallpaper list to the list fragment. It toggles the empty layout, may insert an
 * "Add_Wallpaper" placeholder at the top, and submits a copy of the list to the adapter's differ.
 */
package wallpaper.ui.fragment.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.config.AppSettings;
import com.live.wallpaper.glitter.wallpaper.data.model.RemoteWallpaperMaterial;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 壁纸列表数据的观察者
 */
public final class WallpaperListObserver implements Observer {

    public final WallpaperListFragment fragment;

    public WallpaperListObserver(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;


        if (list.size() > 0) {
            // The placeholder is added only in list mode 1 and category 0, when adding is not
            // disabled and AppSettings has no current value. The name check keeps repeated
            // emissions from adding it twice.
            if (fragment.listMode == 1
                    && !fragment.addItemDisabled
                    && fragment.categoryIndex == 0 && AppSettings.InstanceHolder.instance.getCurrent() == null) {
                // 壁纸列表顶部加入
                if (!((WallPaperMaterial) list.get(0)).getName().equals("Add_Wallpaper")) {
                    RemoteWallpaperMaterial material = new RemoteWallpaperMaterial();
                    material.setName("Add_Wallpaper");
                    list.add(0, material);
                }
            }

            fragment.binding.emptyLayout.setVisibility(View.GONE);
        } else {
            fragment.binding.emptyLayout.setVisibility(View.VISIBLE);

        }
        // A new ArrayList is submitted because the differ ignores a list that is the same instance
        // as its current one.
        fragment.adapter.differ.submitList(new ArrayList(list));
    }
}

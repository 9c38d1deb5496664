/*
 * Serves two views of one material type's groups. A RecyclerView of names is built from items, and
 * a pager gives wallpaper list pages, one per entry in groups. groups is copied at construction,
 * so later changes to the source's list reach the pager only when groups is replaced.
 */
package com.live.wallpaper.glitter.wallpaper.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadSources;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperGroup;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.TabCategoryItemBinding;
import com.live.wallpaper.glitter.wallpaper.ui.fragment.WallpaperListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the names of a type's groups (items, set on each load); pager gives one wallpaper list page per
 * group in groups, which the fragment sets to the groups loaded so far.
 */
public class WallPaperGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<WallPaperGroup<WallPaperMaterial>> groups;
    public final FragmentStatePagerAdapter pager;
    /**
     * Raw list: each entry is cast to WallPaperGroup when bound, so any other type put in it
     * throws ClassCastException.
     */
    public List items = new ArrayList();

    public WallPaperGroupAdapter(FragmentActivity activity, FragmentManager manager, int materialType) {
        context = activity;
        List<WallPaperGroup<WallPaperMaterial>> loaded = DownloadSources.InstanceHolder.instance.getTask(materialType).groups.getValue();
        // A null value from the source gives an empty list, so the pager starts with zero pages.
        groups = loaded == null ? new ArrayList<>() : new ArrayList<>(loaded);
        // With this behaviour only the shown page is resumed; the pages next to it stop at the
        // started state.
        pager = new FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets the type, its own index and 1. getItemPosition expects the page's
                // arguments to hold that index under category_index.
                return WallpaperListFragment.newInstance(materialType, position, 1);
            }

            @Override
            public int getCount() {
                return groups.size();
            }

            /** A page whose group is gone (the groups were loaded again, fewer) is dropped. */
            @Override
            public int getItemPosition(@NonNull Object page) {
                // Example: groups shrinks from 5 to 3. The pages with index 3 and 4 return
                // POSITION_NONE and are removed on the next notifyDataSetChanged, while pages 0 to
                // 2 stay. requireArguments throws if a page has no arguments.
                return ((Fragment) page).requireArguments().getInt("category_index") < groups.size() ? POSITION_UNCHANGED : POSITION_NONE;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Reads groups directly, so position must be below groups.size().
                return groups.get(position).getGroupName();
            }
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The row's
        // item view is the TextView itself.
        return new RecyclerView.ViewHolder(TabCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false).rootView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((WallPaperGroup) items.get(position)).getGroupName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

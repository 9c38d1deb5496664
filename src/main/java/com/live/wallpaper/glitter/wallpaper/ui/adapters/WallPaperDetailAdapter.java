/*
 * Makes one LiveWallpaperView page per material and remembers every holder it creates.
 * currentPosition is the selected page. currentHolder is found either when that position binds or
 * by scanning the holders in resume. setCurrentPosition pauses the old page before moving, while
 * selectPosition and resume only find the holder again.
 */
package com.live.wallpaper.glitter.wallpaper.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.ItemWallpaperDetailBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.WallpaperDetailActivity;

import java.util.ArrayList;
import java.util.List;

/** The pages of the detail screen; currentHolder is the shown page, which gets the sensor events. */
public class WallPaperDetailAdapter extends RecyclerView.Adapter<WallPaperDetailAdapter.WallpaperDetailViewHolder> {
    public final WallpaperDetailActivity activity;
    public List<WallPaperMaterial> materials = new ArrayList<>();
    /**
     * Every holder made is added here and none is removed in this class. resume can therefore find
     * the holder at a position after recycling, since a recycled holder reports its new position.
     */
    public final List<WallpaperDetailViewHolder> holders = new ArrayList<>();
    public WallpaperDetailViewHolder currentHolder;
    public int currentPosition;

    public WallPaperDetailAdapter(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    public WallPaperMaterial getMaterial(int position) {
        return materials.get(position);
    }

    public void setCurrentPosition(int position) {
        // Only the previous page is paused; nothing in this method starts the new one.
        if (currentHolder != null) currentHolder.binding.liveView.pause();
        selectPosition(position);
    }

    public void selectPosition(int position) {
        currentPosition = position;
        resume();
    }

    public void resume() {
        // Cleared first, so if no holder is bound at currentPosition yet, currentHolder stays null
        // until onBindViewHolder sets it.
        currentHolder = null;
        for (WallpaperDetailViewHolder holder : holders) {
            // A detached holder reports NO_POSITION, -1, which never matches. Example:
            // selectPosition(2) with holders at 1, 2 and 3 leaves the holder at 2 as
            // currentHolder. If two holders matched, the last one in the list would win.
            if (holder.getBindingAdapterPosition() == currentPosition) currentHolder = holder;
        }
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    @NonNull
    @Override
    public WallpaperDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WallpaperDetailViewHolder holder = new WallpaperDetailViewHolder(
                ItemWallpaperDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        holders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperDetailViewHolder holder, int position) {
        holder.binding.liveView.show(materials.get(position).getBigImg());
        // Covers a page that is created or rebound after its position was selected.
        if (position == currentPosition) currentHolder = holder;
    }

    public static class WallpaperDetailViewHolder extends RecyclerView.ViewHolder {
        public final ItemWallpaperDetailBinding binding;

        public WallpaperDetailViewHolder(ItemWallpaperDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

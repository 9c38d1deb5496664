/*
 * Shows a list of wallpaper materials in a RecyclerView, with an AsyncListDiffer holding the
 * current list so that updates rebind only the rows that changed. The owning screen assigns
 * itemClickListener and deleteCallback, and calls updateState when the phone preview setting
 * changes, which rebinds every row. Row clicks pass through one gate shared by the whole adapter:
 * an accepted click closes clickEnabled, and a ClickEnableRunnable posted to the main looper opens
 * it again 500 ms later. The static delete works on a copy of the differ's list and submits the
 * shortened copy.
 */
package com.live.wallpaper.glitter.wallpaper.ui.adapters;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppSettings;

import com.bumptech.glide.Glide;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.ItemWallpaperBinding;

import wallpaper.ui.adapters.listeners.ClickEnableRunnable;
import wallpaper.ui.adapters.listeners.DeleteClickListener;
import wallpaper.ui.adapters.listeners.ViewHolderClickListener;
import wallpaper.ui.adapters.listeners.WallpaperItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Wallpapers of one list; with phone preview on, each is framed as a phone; deletable ones have a delete button. */
public class WallPaperListAdapter extends RecyclerView.Adapter<WallPaperListAdapter.MyViewHolder> {
    /**
     * Two rows are the same item only when both uniqid and name match. Their contents are equal
     * only when the full JSON text is equal, so a change to any field rebinds the row.
     */
    public final AsyncListDiffer<WallPaperMaterial> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<WallPaperMaterial>() {
        @Override
        public boolean areItemsTheSame(@NonNull WallPaperMaterial a, @NonNull WallPaperMaterial b) {
            return a.getUniqid().equals(b.getUniqid()) && a.getName().equals(b.getName());
        }

        @Override
        public boolean areContentsTheSame(@NonNull WallPaperMaterial a, @NonNull WallPaperMaterial b) {
            return a.json.toString().equals(b.json.toString());
        }
    });
    /** Clicks are taken while set; a click clears it until ClickEnableRunnable sets it again. */
    public final AtomicBoolean clickEnabled = new AtomicBoolean(true);
    public WallpaperItemClickListener itemClickListener;
    public DeleteCallback deleteCallback;
    /**
     * Fixed at construction, and decides for every row whether its delete button shows.
     */
    private final boolean deletable;
    /**
     * Whether rows show the phone frame; it changes only through updateState.
     */
    private boolean preview;

    public WallPaperListAdapter(boolean deletable) {
        this.deletable = deletable;
    }

    /**
     * A null value counts as off. notifyDataSetChanged is needed because the flag affects every
     * row, and the differ has no item change it could detect.
     */
    public void updateState(Boolean phonePreview) {
        preview = Boolean.TRUE.equals(phonePreview);
        notifyDataSetChanged();
    }

    /** Removes the material (by its uniqid) from the list and the favourites; false if it is no longer a favourite. */
    public static boolean delete(WallPaperListAdapter adapter, int position, WallPaperMaterial material) {
        // getCurrentList returns a read-only list, so it is copied before removeIf changes it.
        List<WallPaperMaterial> list = new ArrayList<>(adapter.differ.getCurrentList());
        // A material that is not a favourite returns false before the list is touched. Otherwise
        // every row with the same uniqid is removed, and if none was present nothing is
        // unfavourited or submitted.
        if (!material.isFavorite() || !list.removeIf(m -> m.getUniqid().equals(material.getUniqid()))) return false;
        // The favourite is cleared only after a row was actually removed, and then the shorter
        // copy is submitted for diffing.
        AppSettings.InstanceHolder.instance.setFavorite(material, false);
        adapter.differ.submitList(list);
        return true;
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemWallpaperBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Reads from the differ's current list, which is the same list getItemCount sizes.
        WallPaperMaterial material = differ.getCurrentList().get(position);
        holder.binding.name.setText(material.getName());
        holder.binding.previewFrame.setVisibility(preview ? View.VISIBLE : View.GONE);
        holder.binding.deleteButton.setVisibility(deletable ? View.VISIBLE : View.GONE);
        // Each bind creates a new listener holding this bind's position and material, so a
        // recycled holder never keeps the previous row's values.
        holder.binding.deleteButton.setOnClickListener(new DeleteClickListener(holder, position, material));
        // The load is tied to the image view, so a new load into a recycled view replaces its
        // earlier request.
        Glide.with(holder.binding.image).load(material.getBigImg()).into(holder.binding.image);
    }

    public interface DeleteCallback {
        void onDeleted(Object unused);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final ItemWallpaperBinding binding;
        public final WallPaperListAdapter adapter;

        public MyViewHolder(ItemWallpaperBinding binding, WallPaperListAdapter adapter) {
            super(binding.rootView);
            this.binding = binding;
            this.adapter = adapter;
            ViewHolderClickListener click = new ViewHolderClickListener(this);
            itemView.setOnClickListener(v -> {
                // getAndSet checks and closes the gate in one step. With clicks at 0, 200 and 600
                // ms, the first passes, the second finds the gate closed and is dropped, and the
                // third passes after the reopen at 500 ms. The gate is shared, so a click on one
                // row also blocks the others.
                if (adapter.clickEnabled.getAndSet(false)) {
                    new Handler(Looper.getMainLooper()).postDelayed(new ClickEnableRunnable(adapter), 500);
                    click.onClick(v);
                }
            });
        }

        /**
         * Returns the adapter position unchanged.
         */
        public int getItemIndex(int adapterPosition) {
            return adapterPosition;
        }
    }
}

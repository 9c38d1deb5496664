/*
 * Forwards a tap on a whole list row to the adapter's item click listener, passing the row's index
 * and the matching entry of the differ's current list. Nothing happens when no listener is set.
 */
package wallpaper.ui.adapters.listeners;

import android.view.View;

import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperListAdapter;

/**
 * viewHolder 整体点击的事件回调
 */
public final class ViewHolderClickListener implements View.OnClickListener {

    public final WallPaperListAdapter.MyViewHolder holder;

    public ViewHolderClickListener(WallPaperListAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.adapter.itemClickListener == null) {
            return;
        }
        int position = holder.getItemIndex(holder.getBindingAdapterPosition());
        int size = holder.adapter.differ.getCurrentList().size();
        // The mapped index is checked against the current list so that a stale or unbound row
        // cannot read past either end of it.
        if (position >= 0 && position < size) {
            WallPaperListAdapter adapter = holder.adapter;
            adapter.itemClickListener.onItemClick(position, adapter.differ.getCurrentList().get(position));
        }
    }
}

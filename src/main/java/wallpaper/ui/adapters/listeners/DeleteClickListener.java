/*
 * Handles a tap on a list row's delete button. It passes the position and material captured at
 * construction to the adapter's static delete. Only when that returns true does it call the
 * adapter's delete callback with null, redraw the whole list and show a short toast.
 */
package wallpaper.ui.adapters.listeners;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.ui.adapters.WallPaperListAdapter;

/**
 * 删除按钮的回调
 */
public class DeleteClickListener implements View.OnClickListener {
    public final WallPaperListAdapter.MyViewHolder holder;
    public final int position;
    public final WallPaperMaterial material;

    public DeleteClickListener(WallPaperListAdapter.MyViewHolder holder, int position, WallPaperMaterial material) {
        this.holder = holder;
        this.position = position;
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        if (WallPaperListAdapter.delete(holder.adapter, position, material)) {
            holder.adapter.deleteCallback.onDeleted(null);
            holder.adapter.notifyDataSetChanged();
            ToastUtils.showShort("Deleted successfully");
        }
    }
}

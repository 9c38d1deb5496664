/*
 * Holds one wallpaper cell: its image, name, preview frame and delete button, found by id once at
 * inflation. inflate always inflates against parent without attaching, so rootView is always the
 * cell itself. When attach is true it adds the cell to parent by hand.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.R;

public final class ItemWallpaperBinding implements ViewBinding {
    public final View rootView;
    public final ImageView image;
    public final TextView name;
    public final View previewFrame;
    public final View deleteButton;

    private ItemWallpaperBinding(View rootView) {
        this.rootView = rootView;
        image = rootView.findViewById(R.id.wallpaper_image);
        name = rootView.findViewById(R.id.wallpaper_name);
        previewFrame = rootView.findViewById(R.id.wallpaper_preview_frame);
        deleteButton = rootView.findViewById(R.id.wallpaper_delete);
    }

    public static ItemWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // For a RecyclerView item attach must stay false, since RecyclerView adds item views
        // itself and a view cannot have two parents.
        View view = inflater.inflate(R.layout.item_wallpaper, parent, false);
        if (attach) parent.addView(view);
        return new ItemWallpaperBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

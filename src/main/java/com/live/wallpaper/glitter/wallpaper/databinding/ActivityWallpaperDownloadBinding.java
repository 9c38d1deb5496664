/*
 * Holds the download screen's preview image, progress bar and percentage text, all found by id
 * once at inflation. The root is inflated with no parent, so the owner must attach it itself.
 */
package com.live.wallpaper.glitter.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.live.wallpaper.glitter.wallpaper.R;

public final class ActivityWallpaperDownloadBinding implements ViewBinding {
    public final View rootView;
    public final ImageView preview;
    public final ProgressBar progress;
    public final TextView progressText;

    /**
     * The fields are final and filled only here, so the binding never looks the views up again
     * after inflation.
     */
    private ActivityWallpaperDownloadBinding(View root) {
        rootView = root;
        preview = root.findViewById(R.id.download_preview);
        progress = root.findViewById(R.id.download_progress);
        progressText = root.findViewById(R.id.download_progress_text);
    }

    public static ActivityWallpaperDownloadBinding inflate(LayoutInflater inflater) {
        return new ActivityWallpaperDownloadBinding(inflater.inflate(R.layout.activity_wallpaper_download, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Copies the static pendingMaterial into its own field at startup, shows the big image and
 * registers with the shared downloader. A material already on disk completes at once; otherwise a
 * refused start closes the screen. Progress, completion and failure callbacks are filtered by the
 * material's URL, because the listener list serves every download. release unregisters so a closed
 * screen gets no more callbacks.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.live.wallpaper.glitter.wallpaper.base.BaseActivity;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.databinding.ActivityWallpaperDownloadBinding;

import app.download.WallpaperDownloader;
import app.network.DownloadManager;

/** Downloads pendingMaterial with its progress shown; RESULT_OK once the file is there. */
public class WallpaperDownloadActivity extends BaseActivity implements DownloadManager.DownloadListener {
    /**
     * Static hand-off between a starter and initViews. It must be set before the activity starts,
     * or material is null and initViews throws.
     */
    public static WallPaperMaterial pendingMaterial;
    public WallPaperMaterial material;

    @Override
    public ViewBinding inflateBinding() {
        return ActivityWallpaperDownloadBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // Copying it here means a later write to pendingMaterial for another start does not change
        // this screen's material.
        material = pendingMaterial;
        Glide.with(this).load(material.getBigImg()).into(((ActivityWallpaperDownloadBinding) binding).preview);
        WallpaperDownloader.InstanceHolder.instance.listeners.add(this);
        // Reuses onComplete with the material's own URL, which passes both of its checks. The
        // screen therefore returns RESULT_OK and finishes without downloading.
        if (WallpaperDownloader.isDownloaded(material)) onComplete(material.getMaterialUrl());
        else if (!WallpaperDownloader.startDownload(material)) finish();
    }

    @Override
    public void release() {
        WallpaperDownloader.InstanceHolder.instance.listeners.remove(this);
        super.release();
    }

    @Override
    public void onProgress(String url, int progress) {
        if (!url.equals(material.getMaterialUrl())) return;
        ((ActivityWallpaperDownloadBinding) binding).progress.setProgress(progress);
        ((ActivityWallpaperDownloadBinding) binding).progressText.setText(progress + "%");
    }

    @Override
    public void onComplete(String url) {
        // isDownloaded is checked again, so a completion event without the file on disk does not
        // count as success.
        if (url.equals(material.getMaterialUrl()) && WallpaperDownloader.isDownloaded(material)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFailed(String url) {
        if (url.equals(material.getMaterialUrl())) finish();
    }
}

/*
 * Gives the download screen's behaviour its own activity class. start stores the material in the
 * inherited static hand-off before launching, so initViews finds it there. A second start before
 * the first screen reads the field replaces it.
 */
package com.live.wallpaper.glitter.wallpaper.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

/** The material's still image while it downloads, answering as the download screen does. */
public class WallpaperGlitterDetailNoAnimActivity extends WallpaperDownloadActivity {
    public static void start(Context context, WallPaperMaterial material) {
        pendingMaterial = material;
        context.startActivity(new Intent(context, WallpaperGlitterDetailNoAnimActivity.class));
    }
}

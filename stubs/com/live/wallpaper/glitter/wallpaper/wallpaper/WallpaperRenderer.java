// Stand-in for the live wallpaper renderer: draws the wallpaper's still image over the surface, not the animated effect.
package com.live.wallpaper.glitter.wallpaper.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.live.wallpaper.glitter.wallpaper.core.config.WallpaperConfig;

public class WallpaperRenderer extends CustomTarget<Bitmap> {
    private final Runnable onReady;
    public String image;
    public Bitmap bitmap;

    public WallpaperRenderer(Runnable onReady) {
        this.onReady = onReady;
    }

    public void load(Context context, WallpaperConfig config) {
        image = TextUtils.isEmpty(config.bigImage) ? config.filePath : config.bigImage;
        Glide.with(context).asBitmap().load(image).into(this);
    }

    public void draw(Canvas canvas) {
        if (bitmap != null) canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        bitmap = resource;
        onReady.run();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        bitmap = null;
    }
}

// Stand-in for the wallpaper renderer's live view: shows the wallpaper's image, shifted by the tilt, not the animated effect.
package com.live.wallpaper.glitter.wallpaper.wallpaper;

import android.content.Context;
import android.hardware.SensorEvent;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class LiveWallpaperView extends ImageView {
    public LiveWallpaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(String image) {
        Glide.with(this).load(image).into(this);
    }

    public void setSensorEvent(SensorEvent event) {
        setTranslationX(-event.values[0] * 4);
        setTranslationY(event.values[1] * 4);
    }

    public void pause() {
        setTranslationX(0);
        setTranslationY(0);
    }

    public void release() {
        setImageDrawable(null);
    }
}

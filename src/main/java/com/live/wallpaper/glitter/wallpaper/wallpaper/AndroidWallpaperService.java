/*
 * Live wallpaper service whose engine follows AppSettings.wallpaperState. Each non-null config is
 * handed to the WallpaperRenderer. draw locks the engine's surface, lets the renderer paint and
 * posts the frame. The renderer receives draw as its callback, and the system calls draw through
 * onSurfaceRedrawNeeded.
 */
package com.live.wallpaper.glitter.wallpaper.wallpaper;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.core.config.WallpaperConfig;

import app.config.AppSettings;

/** The live wallpaper: draws the wallpaper AppSettings.wallpaperState holds. */
public class AndroidWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    public class WallpaperEngine extends Engine implements Observer<WallpaperConfig> {
        public final WallpaperRenderer renderer = new WallpaperRenderer(this::draw);

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // observeForever needs the matching removeObserver in onDestroy, or the settings keep
            // the engine alive. A value that is already set is delivered right away.
            AppSettings.InstanceHolder.instance.wallpaperState.observeForever(this);
        }

        @Override
        public void onDestroy() {
            AppSettings.InstanceHolder.instance.wallpaperState.removeObserver(this);
            super.onDestroy();
        }

        @Override
        public void onChanged(WallpaperConfig config) {
            if (config != null) renderer.load(AndroidWallpaperService.this, config);
        }

        @Override
        public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
            draw();
        }

        public void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            // lockCanvas returns null when the surface isn't ready, and that frame is skipped.
            if (canvas == null) return;
            renderer.draw(canvas);
            holder.unlockCanvasAndPost(canvas);
        }
    }
}

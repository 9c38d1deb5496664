/*
 * Throttles SurfaceTexture frame notifications so that a FrameListener is updated on the UI thread
 * at most once per configured interval, measured using the texture's own timestamps.
 */
package ads.runtime.internal;

import ads.runtime.core.client.ClientServices;
import ads.runtime.core.util.UiThread;

import android.graphics.SurfaceTexture;

import java.util.concurrent.TimeUnit;

public final class SurfaceTextureThrottle {
    public final long minIntervalNanos;
    public long lastTimestamp;
    public boolean firstFrame;

    public SurfaceTextureThrottle() {
        // The flag value is in milliseconds and is read once at construction; a flag of 100 gives
        // 100,000,000 ns.
        this.minIntervalNanos = TimeUnit.MILLISECONDS.toNanos((Long) ClientServices.instance.flags.getValue(AdFlags.textureUpdateIntervalMs));
        this.firstFrame = true;
    }

    public final void onFrameAvailable(SurfaceTexture surfaceTexture, FrameListener listener) {
        if (listener == null) {
            return;
        }
        long timestamp = surfaceTexture.getTimestamp();
        // With a 100 ms interval and frames at 0, 50 and 120 ms, the first is posted, the second
        // skipped, and the third posted, because 120 ms is at least 100 ms past 0. Math.abs also
        // lets a timestamp that jumps backwards by at least the interval pass.
        if (this.firstFrame || Math.abs(timestamp - this.lastTimestamp) >= this.minIntervalNanos) {
            this.firstFrame = false;
            this.lastTimestamp = timestamp;
            UiThread.handler.post(new FrameUpdateRunnable(listener));
        }
    }
}

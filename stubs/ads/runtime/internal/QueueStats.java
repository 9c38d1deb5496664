// Stand-in for the ad SDK's queue stats and entries, frame callbacks and view tree observer wrappers.
package ads.runtime.internal;

import ads.runtime.core.RuntimeServices;
import android.view.View;
import android.view.ViewTreeObserver;
import java.lang.ref.WeakReference;

class QueueStats {
    long lastPollTime;
    int pollCount, hitCount, expiredCount;
    final Summary summary = new Summary();

    static class Summary {
        boolean lastPollHit;
        int expiredTotal;
    }
}

class QueuedEntry { final long createdAt = RuntimeServices.instance.clock.currentTimeMillis(); }

interface FrameListener { void onFrameUpdated(); }

class FrameUpdateRunnable implements Runnable {
    final FrameListener listener;

    FrameUpdateRunnable(FrameListener listener) { this.listener = listener; }

    public void run() { listener.onFrameUpdated(); }
}

class ObserverWrapper {
    final WeakReference<View> view;

    ObserverWrapper(View view) { this.view = new WeakReference<>(view); }

    ViewTreeObserver getObserver() {
        View v = view.get();
        ViewTreeObserver observer = v == null ? null : v.getViewTreeObserver();
        return observer != null && observer.isAlive() ? observer : null;
    }
}

class GlobalLayoutListenerWrapper extends ObserverWrapper implements ViewTreeObserver.OnGlobalLayoutListener {
    final ViewTreeObserver.OnGlobalLayoutListener listener;

    GlobalLayoutListenerWrapper(View view, ViewTreeObserver.OnGlobalLayoutListener l) { super(view); listener = l; }

    public void onGlobalLayout() { listener.onGlobalLayout(); }
}

class ScrollChangedListenerWrapper extends ObserverWrapper implements ViewTreeObserver.OnScrollChangedListener {
    final ViewTreeObserver.OnScrollChangedListener listener;

    ScrollChangedListenerWrapper(View view, ViewTreeObserver.OnScrollChangedListener l) { super(view); listener = l; }

    public void onScrollChanged() { listener.onScrollChanged(); }
}

/*
 * Static helpers that wrap a global-layout or scroll-changed listener together with its view and
 * register the wrapper on the observer the wrapper returns.
 */
package ads.runtime.internal;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewTreeObserverUtil {
    public static final void addGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        GlobalLayoutListenerWrapper wrapper = new GlobalLayoutListenerWrapper(view, onGlobalLayoutListener);
        // If the wrapper returns no observer, the listener is not registered and no error is
        // raised, so callers get no signal that nothing will fire.
        ViewTreeObserver observer = wrapper.getObserver();
        if (observer != null) {
            observer.addOnGlobalLayoutListener(wrapper);
        }
    }

    public static final void addScrollChangedListener(View view, ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        ScrollChangedListenerWrapper wrapper = new ScrollChangedListenerWrapper(view, onScrollChangedListener);
        // Same rule as above: a null observer means the scroll listener is silently not
        // registered.
        ViewTreeObserver observer = wrapper.getObserver();
        if (observer != null) {
            observer.addOnScrollChangedListener(wrapper);
        }
    }
}

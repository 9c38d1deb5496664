// Stand-in for the ad SDK's active view parts: the tracker's collaborators, callbacks, listeners and flag keys.
package ads.runtime.internal;

import android.view.MotionEvent;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.*;
import java.util.concurrent.Executor;

class ActiveViewState { WeakReference<AdWebView> adViewRef; }

interface AdClickEmitter {}
interface AppEventEmitter {}
interface AdImpressionEmitter {}
interface AdOverlayEmitter {}
interface VideoEventEmitter {}
interface TaskReporter {}
interface MeasurementHelper {}
interface AdLoadEmitter {}
interface PendingEventStore {}
interface AdListenerRegistry {}
interface OpenGmsgHandler {}

class ViewListenerSet {
    final Map<Object, Executor> listeners = new LinkedHashMap<>();
    View view;

    void addListener(Object listener, Executor executor) { listeners.put(listener, executor); }

    void attachView(View view) { this.view = view; }
}

class ViewSignalSource {
    final List<View> views = new ArrayList<>();

    void registerView(View view) { views.add(view); }
}

class TouchSignalHelper { ViewSignalSource viewSignals; }

final class AdFlags {
    static final String registerViewSignals = "registerViewSignals";
    static final String textureUpdateIntervalMs = "textureUpdateIntervalMs";
}

class TrackerCallback {
    final ActiveViewTracker tracker;

    TrackerCallback(ActiveViewTracker tracker) { this.tracker = tracker; }
}

class ClickCallback extends TrackerCallback { ClickCallback(ActiveViewTracker t) { super(t); } }
class AppEventCallback extends TrackerCallback { AppEventCallback(ActiveViewTracker t) { super(t); } }
class OverlayCallback extends TrackerCallback { OverlayCallback(ActiveViewTracker t) { super(t); } }
class ActionCallback extends TrackerCallback { ActionCallback(ActiveViewTracker t) { super(t); } }

class TrackerTouchListener extends TrackerCallback implements View.OnTouchListener {
    TrackerTouchListener(ActiveViewTracker t) { super(t); }

    public boolean onTouch(View view, MotionEvent event) { return false; }
}

class TrackerClickListener extends TrackerCallback implements View.OnClickListener {
    TrackerClickListener(ActiveViewTracker t) { super(t); }

    public void onClick(View view) {}
}

class ActiveViewUnitHandler extends TrackerCallback {
    final AdWebView webView;

    ActiveViewUnitHandler(ActiveViewTracker t, AdWebView webView) { super(t); this.webView = webView; }
}

class WebViewListenerAdapter {
    final AdWebView webView;

    WebViewListenerAdapter(AdWebView webView) { this.webView = webView; }
}

class LoadCompleteCallback {
    final SettableAdFuture future;

    LoadCompleteCallback(SettableAdFuture future) { this.future = future; }
}

/*
 * Wires an ad web view into click, touch, overlay, app-event, measurement and tracking handling,
 * and loads raw content into a web view behind a future. The constructor only stores its
 * collaborators. bindView installs callbacks that refer back to this tracker into the web view's
 * client, adds view listeners and a gmsg handler, and records the view in the shared
 * ActiveViewState. fetchAdResponse is static and does not touch any of the stored fields.
 */
package ads.runtime.internal;

import ads.runtime.core.AdActionHandler;
import ads.runtime.core.client.ClientServices;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzclx;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ActiveViewTracker {
    public final AdClickEmitter clickEmitter;
    public final AppEventEmitter appEventEmitter;
    public final AdImpressionEmitter impressionEmitter;
    public final AdOverlayEmitter overlayEmitter;
    public final VideoEventEmitter videoEventEmitter;
    public final TaskReporter taskReporter;
    public final ViewListenerSet viewListeners;
    public final TouchSignalHelper touchSignalHelper;
    public final ActiveViewState activeViewState;
    public final AdActionHandler actionHandler;
    public final MeasurementHelper measurementHelper;
    public final AdLoadEmitter loadEmitter;
    public final TrackingManager trackingManager;
    public final UrlPinger urlPinger;
    public final PendingEventStore pendingEventStore;
    public final Executor executor;
    public final AdListenerRegistry listenerRegistry;

    public ActiveViewTracker(AdClickEmitter clickEmitter, AdImpressionEmitter impressionEmitter, AdOverlayEmitter overlayEmitter, AppEventEmitter appEventEmitter, VideoEventEmitter videoEventEmitter, Executor executor, ViewListenerSet viewListeners, ActiveViewState activeViewState, AdActionHandler actionHandler, @Nullable MeasurementHelper measurementHelper, TouchSignalHelper touchSignalHelper, AdLoadEmitter loadEmitter, TrackingManager trackingManager, UrlPinger urlPinger, PendingEventStore pendingEventStore, TaskReporter taskReporter, AdListenerRegistry listenerRegistry) {
        this.clickEmitter = clickEmitter;
        this.impressionEmitter = impressionEmitter;
        this.overlayEmitter = overlayEmitter;
        this.appEventEmitter = appEventEmitter;
        this.videoEventEmitter = videoEventEmitter;
        this.executor = executor;
        this.viewListeners = viewListeners;
        this.activeViewState = activeViewState;
        this.actionHandler = actionHandler;
        this.measurementHelper = measurementHelper;
        this.touchSignalHelper = touchSignalHelper;
        this.loadEmitter = loadEmitter;
        this.trackingManager = trackingManager;
        this.urlPinger = urlPinger;
        this.pendingEventStore = pendingEventStore;
        this.taskReporter = taskReporter;
        this.listenerRegistry = listenerRegistry;
    }

    /**
     * The returned future is settable and completed by the LoadCompleteCallback, not by this
     * method. Both casts require the view to be a zzclx whose client is an AdWebViewClient; any
     * other implementation throws ClassCastException.
     */
    public static final AdFuture fetchAdResponse(AdWebView webView, String data, String mimeType) {
        SettableAdFuture future = new SettableAdFuture();
        ((AdWebViewClient) ((zzclx) webView).T()).loadListener = new LoadCompleteCallback(future);
        ((zzclx) webView).m.loadContent(data, mimeType, null);
        return future;
    }

    /**
     * Each callback built here wraps this tracker, so the web view's client reaches the emitters
     * and handlers stored in its fields. measurementHelper may be null and is passed on unchanged.
     */
    public final void bindView(AdWebView webView, boolean z, OpenGmsgHandler gmsgHandler) {
        zzclx webViewImpl = (zzclx) webView;
        ((AdWebViewClient) webViewImpl.T()).configure(new ClickCallback(this), this.overlayEmitter, this.appEventEmitter, new AppEventCallback(this), new OverlayCallback(this), z, gmsgHandler, this.actionHandler, new ActionCallback(this), this.measurementHelper, this.trackingManager, this.urlPinger, this.pendingEventStore, this.taskReporter, null, this.listenerRegistry);
        webView.setOnTouchListener(new TrackerTouchListener(this));
        webView.setOnClickListener(new TrackerClickListener(this));
        // View-signal registration happens only when the flag is true and touchSignalHelper has a
        // non-null viewSignals; otherwise the step is skipped without error.
        if (((Boolean) ClientServices.instance.flags.getValue(AdFlags.registerViewSignals)).booleanValue()) {
            ViewSignalSource signals = this.touchSignalHelper.viewSignals;
            if (signals != null) {
                signals.registerView((View) webView);
            }
        }
        // The view is registered twice with the same executor: once directly and once wrapped in a
        // WebViewListenerAdapter, so both forms receive events from viewListeners.
        this.viewListeners.addListener(webView, this.executor);
        this.viewListeners.addListener(new WebViewListenerAdapter(webView), this.executor);
        this.viewListeners.attachView((View) webView);
        // Messages sent to the "/trackActiveViewUnit" path go to an ActiveViewUnitHandler bound to
        // this tracker and this view.
        webViewImpl.m.addGmsgHandler("/trackActiveViewUnit", new ActiveViewUnitHandler(this, webView));
        ActiveViewState viewState = this.activeViewState;
        Objects.requireNonNull(viewState);
        // A weak reference lets the view be collected even while ActiveViewState lives on; readers
        // of adViewRef must allow get() to return null.
        viewState.adViewRef = new WeakReference<>(webView);
    }
}

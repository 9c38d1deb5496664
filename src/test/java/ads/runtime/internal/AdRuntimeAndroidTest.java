/*
 * Robolectric tests for the ad runtime classes. Each test builds its objects directly, sets their
 * public fields by hand, and asserts on side effects recorded in those fields, in logs or in
 * listener lists. Tests that post work idle the main looper themselves. httpTrack pins
 * RuntimeServices.instance.clock.now and then clears it, because that clock is shared state.
 */
package ads.runtime.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.runtime.core.RuntimeServices;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.JsonWriter;
import android.view.*;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.internal.ads.zzclx;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdRuntimeAndroidTest {
    /**
     * The Robolectric application, used as the Context throughout.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Public and static, so getMethod can find it and it can be invoked without an instance.
     * reflectiveSignal expects its result, which is the length of the package name.
     */
    public static Long packageSignal(Context c) { return (long) c.getPackageName().length(); }

    @Test
    public void jsonParams() throws Exception {
        StringWriter out = new StringWriter();
        // The outer object is opened before writeTo and closed after it. The expected text
        // therefore shows that writeTo adds only the "params" member, with the status code under
        // firstline followed by each header.
        JsonWriter writer = new JsonWriter(out).beginObject();
        new JsonParamsWriter(404, Map.of("Server", "x")).writeTo(writer);
        writer.endObject();
        assertEquals("{\"params\":{\"firstline\":{\"code\":404},\"Server\":\"x\"}}", out.toString());
    }

    @Test
    public void httpTrack() {
        AdConfig config = new AdConfig();
        ResponseInfo info = new ResponseInfo();
        info.responseId = "r1";
        class Host implements AdWebViewHost, AdWebViewInfo {
            public AdConfig getAdConfig() { return config; }
            public ResponseInfo getResponseInfo() { return info; }
        }
        Host host = new Host();
        UrlPinger pinger = new UrlPinger();
        TrackingManager m = new TrackingManager();
        HttpTrackHandler h = new HttpTrackHandler(pinger, m);
        config.trackingEnabled = true;
        // Fixing the clock makes the stored time 42. It is cleared right afterwards, so later
        // tests see no fixed value.
        RuntimeServices.instance.clock.now = 42L;
        h.handle(host, Map.of("u", "https://a"));
        RuntimeServices.instance.clock.now = null;
        // With tracking enabled, the URL is stored as a request of type 2 instead of being pinged,
        // which is why the pinger holds only the second URL.
        TrackingRequest r = m.stored.get(0);
        assertEquals(List.of(42L, "r1", "https://a", 2), List.of(r.timeMillis, r.responseId, r.url, r.type));
        config.trackingEnabled = false;
        h.handle(host, Map.of("u", "https://b"));
        // A call without "u" stores and pings nothing and logs an error under the Ads tag.
        h.handle(host, Map.of());
        assertEquals(List.of("https://b"), pinger.pinged);
        assertEquals(1, m.stored.size());
        assertEquals("URL missing from httpTrack GMSG.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void textureThrottle() {
        SurfaceTextureThrottle throttle = new SurfaceTextureThrottle();
        long[] ms = {0};
        SurfaceTexture texture = new SurfaceTexture(0) {
            @Override
            public long getTimestamp() { return ms[0] * 1_000_000; }
        };
        List<Long> shown = new ArrayList<>();
        for (long t : new long[] {1000, 1050, 1100, 1199, 1200}) {
            ms[0] = t;
            throttle.onFrameAvailable(texture, () -> shown.add(t));
            // Idling after each frame runs the posted callback before the next timestamp is set.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A frame less than 100 ms after the last shown frame is dropped. 1050 is 50 ms after 1000
        // and 1199 is 99 ms after 1100, so both are dropped, while 1100 and 1200 each land exactly
        // 100 ms after the last shown frame.
        assertEquals(List.of(1000L, 1100L, 1200L), shown);
    }

    @Test
    public void observerWrappers() throws Exception {
        View view = new View(app);
        List<String> calls = new ArrayList<>();
        ViewTreeObserverUtil.addGlobalLayoutListener(view, () -> calls.add("layout"));
        ViewTreeObserverUtil.addScrollChangedListener(view, () -> calls.add("scroll"));
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        // dispatchOnScrollChanged isn't public, so it is reached by reflection.
        Method scrolled = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        scrolled.setAccessible(true);
        scrolled.invoke(view.getViewTreeObserver());
        assertEquals(List.of("layout", "scroll"), calls);
    }

    @Test
    public void activeViewTracker() {
        zzclx web = new zzclx(app);
        ViewListenerSet listeners = new ViewListenerSet();
        ActiveViewState state = new ActiveViewState();
        TouchSignalHelper touch = new TouchSignalHelper();
        touch.viewSignals = new ViewSignalSource();
        // Passing Runnable::run as the executor runs posted work inline, so bindView's effects are
        // visible as soon as it returns.
        ActiveViewTracker t = new ActiveViewTracker(null, null, null, null, null, Runnable::run, listeners, state,
                null, null, touch, null, null, null, null, null, null);
        t.bindView(web, false, null);
        List<Object> config = web.client.config;
        // The callbacks at config indices 0, 3, 4 and 8 must each point back to this tracker.
        for (int i : new int[] {0, 3, 4, 8}) assertSame(t, ((TrackerCallback) config.get(i)).tracker);
        assertTrue(shadowOf(web).getOnTouchListener() instanceof TrackerTouchListener);
        assertTrue(shadowOf(web).getOnClickListener() instanceof TrackerClickListener);
        assertEquals(List.of(web), touch.viewSignals.views);
        Object[] added = listeners.listeners.keySet().toArray();
        assertSame(web, added[0]);
        assertSame(web, ((WebViewListenerAdapter) added[1]).webView);
        assertSame(web, listeners.view);
        assertTrue(web.m.handlers.get("/trackActiveViewUnit") instanceof ActiveViewUnitHandler);
        assertSame(web, state.adViewRef.get());
        AdFuture response = ActiveViewTracker.fetchAdResponse(web, "<p>", "text/html");
        assertSame(web, response.f.getNow(null));
    }

    @Test
    public void adIdFetcher() throws Exception {
        SignalCollector c = new SignalCollector();
        c.context = app;
        AdIdFetcher f = new AdIdFetcher(c);
        // start() throws IllegalStateException on the main thread, so a run that returns here started nothing.
        f.run();
        c.adIdEnabled = true;
        AdvertisingIdClient existing = new AdvertisingIdClient(app);
        c.adIdClient = existing;
        // With ad ids enabled and a client already present, the run must keep that client instead
        // of replacing it.
        f.run();
        assertSame(existing, c.adIdClient);
    }

    @Test
    public void reflectiveSignal() throws Exception {
        SignalCollector c = new SignalCollector();
        c.context = app;
        // The method is registered under a key of two strings, and the assertions below show that
        // the task invoked it.
        c.methods.put(List.of("GsNdMg7ydPRZME6lhbr2mgr/qEeHLJHBW4TYBUuwzuP8n8dRXlAExueisFv9fzjL", "wuFo2c62LxPcBxajXZblz51/QLk1c9RXgln2kF6l+tg="),
                getClass().getMethod("packageSignal", Context.class));
        SignalMessage built = c.builder.instance;
        // Marking the builder as built makes the task write into a new instance: the old instance
        // keeps 0, while the new one gets the length of the package name.
        c.builder.isBuilt = true;
        new ReflectiveSignalTask(c, null, 3).execute();
        assertEquals(app.getPackageName().length(), c.builder.instance.signal);
        assertEquals(0, built.signal);
    }

    @Test
    public void playerFlagUpdater() {
        PlayerImpl player = new PlayerImpl();
        List<String> sent = new ArrayList<>();
        player.listeners.listeners.add((id, e) -> sent.add(id + " " + ((FlagChangedEvent) e).playWhenReady));
        PlayerStateListener state = new PlayerStateListener();
        state.player = player;
        PlaybackComponent pc = new PlaybackComponent();
        pc.stateListener = state;
        new PlayerFlagUpdater(pc, true).run();
        // Running again with the same flag sends no second event, so exactly one "23 true" message
        // is recorded.
        new PlayerFlagUpdater(pc, true).run();
        assertTrue(player.playWhenReady);
        assertEquals(List.of("23 true"), sent);
    }
}

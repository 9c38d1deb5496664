/*
 * Holds shared Robolectric helpers for the app tests. server() starts one CatalogServer lazily,
 * but writes its URL into AppSettings on every call. A test that has pointed server_url somewhere
 * else therefore restores it by calling server() again. await and toastText both idle the main
 * looper before reading state, because work posted to the main thread only runs while the looper
 * is idled.
 */
package com.live.wallpaper.glitter.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.config.AppSettings;
import backend.CatalogServer;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Starts the server stand-in once and points each test's fresh app at it. */
public final class TestApp {
    /**
     * Held statically so repeated calls reuse the same running server.
     */
    private static CatalogServer server;

    public static CatalogServer server() throws Exception {
        if (server == null) server = CatalogServer.start();
        // Written on every call, even when the server is already running; MainActivityTest's
        // finally block depends on this to undo its changed URL.
        AppSettings.InstanceHolder.instance.store.encode("server_url", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle and check after the loop, so a condition that becomes true during the
        // final sleep still passes.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The text of the latest toast shown through AndroidUtilCode's ToastUtils (it sets a view). */
    public static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}

/*
 * Static helpers for screens, each independent of the others. The bar styling and inset padding
 * work on the activity's decor view or on the given view. The rest wrap the platform wallpaper
 * manager, the analytics logger and a share intent.
 */
package com.live.wallpaper.glitter.wallpaper.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import analytics.event.Analytics;

import com.blankj.utilcode.util.Utils;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

import java.util.HashMap;

/** The app's own small helpers. */
public final class AppUtils {
    /** Dark (true) or light (false) status bar icons. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        barFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    /** Dark (true) or light (false) navigation bar icons. */
    public static void setLightNavigationBar(Activity activity, boolean light) {
        barFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    /**
     * Every call also sets SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so content stays drawn under the
     * status bar whichever flag is toggled, and the other existing flags are kept.
     */
    private static void barFlag(Activity activity, int flag, boolean on) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    /** Status bar colour. */
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Pads the view below the status bar. */
    public static void padForStatusBar(View view) {
        inset(view, true);
    }

    /** Pads the view above the navigation bar. */
    public static void padForNavigationBar(View view) {
        inset(view, false);
    }

    private static void inset(View view, boolean top) {
        // Padding is read once, before the listener is set, so each inset dispatch adds to the
        // original values. With a top padding of 8 and a 24 px status bar inset the result is 32
        // every time, not 32 and then 56.
        int left = view.getPaddingLeft(), right = view.getPaddingRight(), t = view.getPaddingTop(), b = view.getPaddingBottom();
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(left, top ? t + insets.getSystemWindowInsetTop() : t, right,
                    top ? b : b + insets.getSystemWindowInsetBottom());
            // Insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }

    /** A rounded white shape outlined in the gradient's centre colour, so gradient text on it stays readable. */
    public static Drawable createButtonBackground(float radius, float stroke, int width, int start, int center, int end) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFFFFFFF);
        drawable.setCornerRadius(radius);
        // The stroke width is truncated to an int: 2.7 becomes 2.
        drawable.setStroke((int) stroke, center);
        // The height is twice the radius, so the ends are fully round: a radius of 20 gives a
        // shape 40 px tall.
        drawable.setSize(width, (int) (2 * radius));
        return drawable;
    }

    /** Whether this app's live wallpaper is the one set now. */
    public static boolean isLiveWallpaperActive() {
        android.app.WallpaperInfo info = WallpaperManager.getInstance(Utils.getApp()).getWallpaperInfo();
        // getWallpaperInfo is null when a static wallpaper is set, and that counts as inactive.
        return info != null && info.getPackageName().equals(Utils.getApp().getPackageName());
    }

    /** The wallpaper id of a material. */
    public static int getWallpaperId(WallPaperMaterial material) {
        // Equal uniqids always give equal ids.
        return material.getUniqid().hashCode();
    }

    public static void logEvent(String event) {
        // Sends the event with an empty parameter map.
        Analytics.logEvent(event, new HashMap<>());
    }

    /** Opens the share sheet with the app's store page. */
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // A null chooser title leaves the system's default title.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}

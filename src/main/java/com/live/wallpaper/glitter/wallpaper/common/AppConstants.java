/*
 * Static values shared across the app; DOWNLOAD_DIR stays null until the application's onCreate
 * runs.
 */
package com.live.wallpaper.glitter.wallpaper.common;

public class AppConstants {
    public static boolean pendingLoad;
    public static boolean loadedEmpty;
    // set by App under the app's files folder
    public static String DOWNLOAD_DIR;
}

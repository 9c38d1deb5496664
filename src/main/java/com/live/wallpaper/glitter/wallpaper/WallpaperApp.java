/*
 * On start, initialises the utility library with the application and sets the app-wide download
 * folder under internal storage.
 */
package com.live.wallpaper.glitter.wallpaper;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.live.wallpaper.glitter.wallpaper.common.AppConstants;

public class WallpaperApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Ends with a separator, so a file name appended to it lands inside the folder.
        AppConstants.DOWNLOAD_DIR = getFilesDir() + "/download/";
    }
}

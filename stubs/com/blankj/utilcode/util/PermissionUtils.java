// Stand-in for AndroidUtilCode's PermissionUtils: the draw-overlays check and request.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class PermissionUtils {
    /** The callback told of the draw-overlays answer. */
    public static Object c;

    /** Whether the app may draw over other apps. */
    public static boolean c() {
        return Settings.canDrawOverlays(Utils.getApp());
    }

    public static final class PermissionActivityImpl {
        public static final int TYPE_DRAW_OVERLAYS = 3;

        public static void start(int type) {
            if (type != TYPE_DRAW_OVERLAYS) return;
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + Utils.getApp().getPackageName()));
            Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

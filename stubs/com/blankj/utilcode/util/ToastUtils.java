// Stand-in for AndroidUtilCode's ToastUtils (b = show a short toast).
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    public static void b(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}

// Stand-in for AndroidUtilCode's SPUtils (a = getInstance, b_4 = its SharedPreferences).
package b.c.a.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public final class n {
    public final SharedPreferences b_4;

    private n(SharedPreferences preferences) {
        b_4 = preferences;
    }

    public static n a(String name, int mode) {
        return new n(Utils.getApp().getSharedPreferences(name.trim().isEmpty() ? "spUtils" : name, mode));
    }
}

/*
 * Reads and writes single strings in a named private SharedPreferences file; a missing key reads
 * as "".
 */
package app.rating;

import android.content.Context;

public final class PrefsHelper {
    public static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String file, String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}

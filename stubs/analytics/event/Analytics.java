// Stand-in for the analytics service: keeps each event where a test can read it and logs it.
package analytics.event;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {
    /** Events in the order they were logged, as "name {params}". */
    public static final List<String> events = new ArrayList<>();

    public static void logEvent(String name, Map params) {
        String event = name + " " + new HashMap<>(params);
        events.add(event);
        Log.i("Analytics", event);
    }

    public static boolean isFunnelEnabled() {
        return true;
    }
}

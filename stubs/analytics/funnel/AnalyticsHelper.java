// Stand-in for the analytics service's funnel logger.
package analytics.funnel;

import analytics.event.Analytics;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsHelper {
    private static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    public static AnalyticsHelper getInstance() {
        return INSTANCE;
    }

    public void logFunnelEvent(String name, Map<String, String> params, boolean checked, boolean once) {
        Map<String, String> all = new HashMap<>(params);
        all.put("funnel_checked", String.valueOf(checked));
        Analytics.logEvent(name, all);
    }
}

// Stand-in for the ad SDK's client services (only the flag store, which answers each flag's default until one is set).
package ads.runtime.core.client;

import java.util.HashMap;
import java.util.Map;

public final class ClientServices {
    public static final ClientServices instance = new ClientServices();
    public final Flags flags = new Flags();

    public static final class Flags {
        public final Map<Object, Object> values = new HashMap<>(Map.of("registerViewSignals", true, "textureUpdateIntervalMs", 100L));

        public Object getValue(Object key) { return values.get(key); }
    }
}

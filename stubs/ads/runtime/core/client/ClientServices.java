// Stand-in for the ad SDK's client services (only the flag store).
package ads.runtime.core.client;

import java.util.HashMap;
import java.util.Map;

public final class ClientServices {
    public static final ClientServices instance = new ClientServices();
    public final Flags flags = new Flags();

    public static final class Flags {
        public final Map<Object, Object> values = new HashMap<>();

        public Object getValue(Object key) { return values.get(key); }
    }
}

// Stand-in for the ad SDK's runtime services (only the clock).
package ads.runtime.core;

public final class RuntimeServices {
    public static final RuntimeServices instance = new RuntimeServices();
    public final Clock clock = new Clock();

    public static final class Clock {
        public Long now; // when set, read instead of the system time

        public long currentTimeMillis() { return now != null ? now : System.currentTimeMillis(); }
    }
}

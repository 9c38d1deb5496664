/*
 * Gives the server's time as the device clock plus an offset that StatsTracker sets from the
 * response's Date header.
 */
package app.download;

/** The server's clock: the device clock corrected by the offset the server last told. */
public class ServerTimeHolder {
    /**
     * Volatile because a network callback thread writes it while other threads read it.
     */
    public volatile long offset;

    public long currentTimeMillis() {
        return System.currentTimeMillis() + offset;
    }

    public static class InstanceHolder {
        public static final ServerTimeHolder instance = new ServerTimeHolder();
    }
}

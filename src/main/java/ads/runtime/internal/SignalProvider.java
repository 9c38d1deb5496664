package ads.runtime.internal;

/**
 * Factory whose get() builds a new SignalBundle on every call, with no caching.
 */
public final class SignalProvider implements InstanceFactory {
    @Override
    public final Object get() {
        return new SignalBundle();
    }
}

/*
 * Abstract base that passes null to the StubBase constructor and implements HolderContract.
 */
package ads.runtime.internal;

public abstract class AbstractBaseHolder extends StubBase implements HolderContract {
    public static final int FLAG_NONE = 0;

    protected AbstractBaseHolder() {
        super(null);
    }
}

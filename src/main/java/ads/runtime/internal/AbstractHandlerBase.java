/*
 * Abstract base that passes null to the StubBase constructor and implements HandlerContract.
 */
package ads.runtime.internal;

public abstract class AbstractHandlerBase extends StubBase implements HandlerContract {
    public static final int FLAG_NONE = 0;

    protected AbstractHandlerBase() {
        super(null);
    }
}

/*
 * Holds a single static IdSequence, created when the class loads and shared by everything that
 * reads nextId.
 */
package ads.runtime.internal;

public final class DefaultHolder {
    public static final IdSequence nextId = new IdSequence();
}

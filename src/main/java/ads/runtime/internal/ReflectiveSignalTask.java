/*
 * Signal task that fills one long field of a SignalMessage by reflectively calling a static method
 * with the collector's context. The constructor passes fixed encoded arguments and a numeric id to
 * ReflectiveSignalBase.
 */
package ads.runtime.internal;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveSignalTask extends ReflectiveSignalBase {
    public ReflectiveSignalTask(SignalCollector fetcher, SignalCallback callback, int value) {
        super(fetcher, "GsNdMg7ydPRZME6lhbr2mgr/qEeHLJHBW4TYBUuwzuP8n8dRXlAExueisFv9fzjL", "wuFo2c62LxPcBxajXZblz51/QLk1c9RXgln2kF6l+tg=", callback, value, 12);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        MessageBuilder builder = this.builder;
        // When the builder reports it is built, copyOnWrite is called and the flag is cleared
        // before each write; both writes repeat this check.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        // -1 is written first, so if the reflective call throws, the message is left holding -1
        // rather than an earlier value.
        SignalMessage.setSignalValue((SignalMessage) builder.instance, -1L);
        MessageBuilder builder2 = this.builder;
        // The method is static, since the receiver is null. If it returns null, unboxing throws
        // NullPointerException after the -1 has already been written.
        long longValue = ((Long) method.invoke(null, new Object[]{this.collector.context})).longValue();
        if (builder2.isBuilt) {
            builder2.copyOnWrite();
            builder2.isBuilt = false;
        }
        SignalMessage.setSignalValue((SignalMessage) builder2.instance, longValue);
    }
}

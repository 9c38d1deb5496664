// Stand-in for the ad SDK's signal parts: collector, reflective signal base, message builder, providers.
package ads.runtime.internal;

import android.content.Context;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.*;

class SignalCollector {
    Context context;
    AdvertisingIdClient adIdClient;
    boolean adIdEnabled;
    final MessageBuilder builder = new MessageBuilder();
    final Map<List<String>, Method> methods = new HashMap<>(); // keyed by the (class, method) strings as tasks pass them
}

interface SignalCallback {}

abstract class ReflectiveSignalBase {
    final SignalCollector collector;
    final MessageBuilder builder;
    final Method method;

    ReflectiveSignalBase(SignalCollector collector, String className, String methodName, SignalCallback callback, int index, int type) {
        this.collector = collector;
        builder = collector.builder;
        method = collector.methods.get(List.of(className, methodName));
    }

    abstract void execute() throws IllegalAccessException, InvocationTargetException;
}

class SignalMessage {
    long signal;

    static void setSignalValue(SignalMessage message, long value) { message.signal = value; }
}

class MessageBuilder {
    SignalMessage instance = new SignalMessage();
    boolean isBuilt;

    void copyOnWrite() {
        SignalMessage copy = new SignalMessage();
        copy.signal = instance.signal;
        instance = copy;
    }
}

class SignalBundle {}
interface InstanceFactory { Object get(); }
interface DependencyProvider { Object get(); }
interface EventListenerSource {}

class ExecutorBoundListener {
    final EventListenerSource source;
    final ListeningExecutor executor;

    ExecutorBoundListener(EventListenerSource source, ListeningExecutor executor) { this.source = source; this.executor = executor; }
}

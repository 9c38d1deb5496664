/*
 * Instance factory that builds an ExecutorBoundListener from the source supplied by the first
 * provider and the shared background executor.
 */
package ads.runtime.internal;

import java.util.Objects;

public final class ComposedProvider implements InstanceFactory {
    public final DependencyProvider listenerProvider;

    public ComposedProvider(DependencyProvider provider, DependencyProvider otherProvider) {
        this.listenerProvider = provider;
    }

    @Override
    public final Object get() {
        // The source is fetched from the provider on every call, so each call returns a new
        // listener.
        EventListenerSource source = (EventListenerSource) this.listenerProvider.get();
        ListeningExecutor executor = AdExecutors.backgroundExecutor;
        // Throws NullPointerException with this message if the static background executor has not
        // been set when get() runs.
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return new ExecutorBoundListener(source, executor);
    }
}

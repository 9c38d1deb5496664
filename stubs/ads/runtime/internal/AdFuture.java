// Stand-in for the ad SDK's futures and task chain parts: futures over CompletableFuture, transforms, factory, listeners.
package ads.runtime.internal;

import java.util.Collections;
import java.util.concurrent.*;

class AdFuture {
    final CompletableFuture<Object> f;

    AdFuture() { this(new CompletableFuture<>()); }

    AdFuture(CompletableFuture<Object> f) { this.f = f; }

    void addListener(Runnable listener, Executor executor) { f.whenCompleteAsync((v, t) -> listener.run(), executor); }
}

class SettableAdFuture extends AdFuture {
    boolean set(Object value) { return f.complete(value); }
}

interface AsyncTransform { AdFuture apply(Object input) throws Exception; }

class FixedFutureTransform implements AsyncTransform {
    final AdFuture future;

    FixedFutureTransform(AdFuture future) { this.future = future; }

    public AdFuture apply(Object input) { return future; }
}

final class FutureUtil {
    static AdFuture transform(AdFuture in, AsyncTransform fn, Executor executor) {
        return new AdFuture(in.f.thenComposeAsync(v -> call(fn, v), executor));
    }

    static AdFuture catching(AdFuture in, Class<?> type, AsyncTransform fn, Executor executor) {
        return new AdFuture(in.f.exceptionallyComposeAsync(t -> type.isInstance(cause(t)) ? call(fn, cause(t)) : CompletableFuture.failedFuture(cause(t)), executor));
    }

    static AdFuture withTimeout(AdFuture in, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        AdFuture out = new AdFuture(in.f.copy());
        scheduler.schedule(() -> out.f.completeExceptionally(new TimeoutException()), time, unit);
        return out;
    }

    static Throwable cause(Throwable t) { return t instanceof CompletionException && t.getCause() != null ? t.getCause() : t; }

    static CompletableFuture<Object> call(AsyncTransform fn, Object input) {
        try {
            return fn.apply(input).f;
        } catch (Exception e) {
            return CompletableFuture.failedFuture(e);
        }
    }
}

interface ListeningExecutor extends Executor {}

final class AdExecutors {
    static final ListeningExecutor backgroundExecutor = ForkJoinPool.commonPool()::execute;
    static final Executor callbackExecutor = Runnable::run;
}

interface TaskListener {
    void onTaskCreated(ChainedTask task);

    void onTaskStarted(ChainedTask task);

    void onTaskDone(ChainedTask task, Throwable error);
}

class TaskChainFactory {
    final ScheduledExecutorService scheduler;
    final Executor executor;
    final TaskListener taskListener;

    TaskChainFactory(ScheduledExecutorService scheduler, Executor executor, TaskListener taskListener) {
        this.scheduler = scheduler;
        this.executor = executor;
        this.taskListener = taskListener;
    }

    TaskChain newChain(Object value, ChainedTask task) { return new TaskChain(this, value, task, Collections.singletonList(taskListener), task); }
}

final class DefaultTaskChainFactory extends TaskChainFactory {
    DefaultTaskChainFactory(ScheduledExecutorService s, Executor e, TaskListener l) { super(s, e, l); }
}

class ChainedTask extends AdFuture {
    final Object value;
    final String name;

    ChainedTask(Object value, String name, AdFuture future) {
        super(future.f);
        this.value = value;
        this.name = name;
    }
}

class TaskStartListener implements Runnable {
    final TaskChain chain;
    final ChainedTask task;

    TaskStartListener(TaskChain chain, ChainedTask task) { this.chain = chain; this.task = task; }

    public void run() {
        for (Object c : chain.callbacks) ((TaskListener) c).onTaskStarted(task);
    }
}

class TaskCompletionCallback {
    final TaskChain chain;
    final ChainedTask task;

    TaskCompletionCallback(TaskChain chain, ChainedTask task) { this.chain = chain; this.task = task; }

    void onDone(Throwable error) {
        for (Object c : chain.callbacks) ((TaskListener) c).onTaskDone(task, error);
    }
}

class FutureCallbackRunnable implements Runnable {
    final ChainedTask task;
    final TaskCompletionCallback callback;

    FutureCallbackRunnable(ChainedTask task, TaskCompletionCallback callback) { this.task = task; this.callback = callback; }

    public void run() { callback.onDone(FutureUtil.cause(task.f.handle((v, t) -> t).join())); }
}

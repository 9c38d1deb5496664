/*
 * Immutable builder for a chain of asynchronous steps over AdFutures. Each step method returns a
 * new TaskChain sharing the same factory, value, tag, input future and callbacks but with a new
 * output future layered on the previous one. build() turns the chain into a ChainedTask: it
 * reports the task to the factory's listener, starts it when the input future completes, and
 * attaches a completion callback. withArg builds the current chain and starts a fresh one from the
 * factory with the built task as its input.
 */
package ads.runtime.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzffz;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class TaskChain {

    public final Object value;

    @Nullable
    public final String tag;

    public final TaskChainFactory executorHolder;

    public final AdFuture inputFuture;

    public final List callbacks;

    public final AdFuture outputFuture;

    public TaskChain(TaskChainFactory factory, Object value, AdFuture inputFuture, List callbacks, AdFuture outputFuture) {
        this(factory, value, null, inputFuture, callbacks, outputFuture);
    }

    public TaskChain(TaskChainFactory factory, Object value, String tag, AdFuture inputFuture, List callbacks, AdFuture outputFuture) {
        this.executorHolder = factory;
        this.value = value;
        this.tag = tag;
        this.inputFuture = inputFuture;
        this.callbacks = callbacks;
        this.outputFuture = outputFuture;
    }

    /**
     * The transform runs on the given executor once the current output future completes; this
     * chain itself is left unchanged.
     */
    public final TaskChain thenOn(AsyncTransform transform, Executor executor) {
        return new TaskChain(this.executorHolder, this.value, this.tag, this.inputFuture, this.callbacks, FutureUtil.transform(this.outputFuture, transform, executor));
    }

    /**
     * The timeout is scheduled on the factory's scheduler, not on its executor.
     */
    public final TaskChain timeout(long timeout, TimeUnit timeUnit) {
        TaskChainFactory factory = this.executorHolder;
        return new TaskChain(factory, this.value, this.tag, this.inputFuture, this.callbacks, FutureUtil.withTimeout(this.outputFuture, timeout, timeUnit, factory.scheduler));
    }

    public final TaskChain then(AsyncTransform transform) {
        return thenOn(transform, this.executorHolder.executor);
    }

    /**
     * Only failures of the given exception class go to the transform, which runs on the factory's
     * executor.
     */
    public final TaskChain catching(Class cls, AsyncTransform transform) {
        TaskChainFactory factory = this.executorHolder;
        return new TaskChain(factory, this.value, this.tag, this.inputFuture, this.callbacks, FutureUtil.catching(this.outputFuture, cls, transform, factory.executor));
    }

    /**
     * Uses FixedFutureTransform on the callback executor rather than the factory's executor.
     */
    public final TaskChain transform(AdFuture future) {
        return thenOn(new FixedFutureTransform(future), AdExecutors.callbackExecutor);
    }

    public final ChainedTask build() {
        Object obj = this.value;
        String str = this.tag;
        // Without an explicit tag, the tag comes from the value's zza(). This requires the factory
        // to be a DefaultTaskChainFactory and the value to be a zzffz, or a cast fails.
        if (str == null) {
            Objects.requireNonNull((DefaultTaskChainFactory) this.executorHolder);
            str = ((zzffz) obj).zza();
        }
        ChainedTask task = new ChainedTask(obj, str, this.outputFuture);
        this.executorHolder.taskListener.onTaskCreated(task);
        // The task is reported to the factory's listener before the start listener is attached, so
        // the listener sees every task even if the input future has already completed.
        this.inputFuture.addListener(new TaskStartListener(this, task), AdExecutors.callbackExecutor);
        TaskCompletionCallback callback = new TaskCompletionCallback(this, task);
        task.addListener(new FutureCallbackRunnable(task, callback), AdExecutors.callbackExecutor);
        return task;
    }

    /**
     * build() runs here, so calling withArg after build() on the same chain creates and registers
     * a second task.
     */
    public final TaskChain withArg(Object obj) {
        ChainedTask task = build();
        return this.executorHolder.newChain(obj, task);
    }
}

/*
 * Exercises the task-chain runtime, a time-bounded queue and a composed provider in plain JUnit.
 * The test class itself is the TaskListener, so each lifecycle callback is recorded as a string in
 * events and checked as an exact list. The chains use Runnable::run as their executor, so every
 * stage runs synchronously on the thread that completes the input future. taskChainTimeout uses a
 * real scheduler thread instead. timedQueue sets the shared RuntimeServices clock by hand and must
 * set it back to null before it ends.
 */
package ads.runtime.internal;

import static org.junit.Assert.*;

import ads.runtime.core.RuntimeServices;
import com.google.android.gms.internal.ads.zzffz;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;

public class AdRuntimeTest implements TaskListener {
    /**
     * JUnit 4 makes a new instance for each test method, so this list starts empty in every test,
     * which the exact list comparisons rely on.
     */
    final List<String> events = new ArrayList<>();

    public void onTaskCreated(ChainedTask t) { events.add("created " + t.name); }
    public void onTaskStarted(ChainedTask t) { events.add("started " + t.name); }
    /**
     * On success e is null, so a normal completion is recorded as "done <name> null".
     */
    public void onTaskDone(ChainedTask t, Throwable e) { events.add("done " + t.name + " " + e); }

    /**
     * Returns an already-completed future, so chain stages can hand back a value with no
     * asynchronous step.
     */
    static AdFuture done(Object v) {
        SettableAdFuture f = new SettableAdFuture();
        f.set(v);
        return f;
    }

    @Test
    public void taskChain() throws Exception {
        // No timeout is requested on this chain, so the scheduler is left null; the inline
        // executor makes stages run inside the call that completes their input.
        TaskChainFactory factory = new DefaultTaskChainFactory(null, Runnable::run, this);
        SettableAdFuture in = new SettableAdFuture();
        // Trace for input "a": then gives "ab", thenOn throws IllegalStateException("ab"), the
        // TimeoutException handler is skipped, the IllegalStateException handler gives "abc", and
        // transform replaces that with "d". Building the chain only fires the created event.
        ChainedTask task = new TaskChain(factory, (zzffz) () -> "load", in, List.of(this), in)
                .then(v -> done(v + "b"))
                .thenOn(v -> { throw new IllegalStateException(v.toString()); }, Runnable::run)
                .catching(TimeoutException.class, e -> done("wrong"))
                .catching(IllegalStateException.class, e -> done(((Exception) e).getMessage() + "c"))
                .transform(done("d")).build();
        assertEquals(List.of("created load"), events);
        // Completing the input runs the whole chain before set returns, so the result and the
        // started and done events are already present on the next lines.
        in.set("a");
        assertEquals("d", task.f.get());
        assertEquals(List.of("created load", "started load", "done load null"), events);
        // in already holds "a", so the then stage has finished by the time inputFuture is read,
        // giving "ax". Its created event is the fourth entry, after the three from the first
        // chain.
        TaskChain next = new TaskChain(factory, null, "tag", in, List.of(), in).then(v -> done(v + "x")).withArg("arg");
        assertEquals("arg", next.value);
        assertEquals("ax", next.inputFuture.f.get());
        assertEquals("created tag", events.get(3));
    }

    @Test
    public void taskChainTimeout() throws Exception {
        // A real single-thread scheduler, so the 10 ms timeout fires on a real timer while the
        // input future never completes.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        ChainedTask task = new TaskChain(new DefaultTaskChainFactory(scheduler, Runnable::run, this), null, "slow",
                new SettableAdFuture(), List.of(this), new SettableAdFuture()).timeout(10, TimeUnit.MILLISECONDS).build();
        // After shutdown a ScheduledThreadPoolExecutor still runs already-delayed tasks by
        // default, and awaitTermination waits for them. The timeout has therefore fired before the
        // assertions run, with no polling.
        scheduler.shutdown();
        assertTrue(scheduler.awaitTermination(5, TimeUnit.SECONDS));
        assertTrue(task.f.isCompletedExceptionally());
        // There is no started event because the input never completes; the task ends only through
        // the timeout, and the reported throwable is a TimeoutException.
        assertEquals(List.of("created slow", "done slow java.util.concurrent.TimeoutException"), events);
    }

    @Test
    public void timedQueue() {
        RuntimeServices.Clock clock = RuntimeServices.instance.clock;
        // At now=6000 the entry added at 5000 (age 1000) counts as expired and the one added at
        // 5500 (age 500) does not, so size already reports 1.
        TimedQueue queue = new TimedQueue(10, 1000);
        clock.now = 5000L;
        queue.items.add(new QueuedEntry());
        clock.now = 5500L;
        QueuedEntry live = new QueuedEntry();
        queue.items.add(live);
        clock.now = 6000L;
        assertEquals(1, queue.size());
        assertSame(live, queue.poll());
        assertNull(queue.poll());
        QueueStats s = queue.stats;
        // Two polls, one hit and one expired entry; summary.lastPollHit is expected to stay true
        // after the empty second poll.
        assertEquals(List.of(6000L, 2, 1, 1, 1, true), List.of(s.lastPollTime, s.pollCount, s.hitCount, s.expiredCount, s.summary.expiredTotal, s.summary.lastPollHit));
        // RuntimeServices.instance outlives this test, so the fixed time is cleared to keep it
        // from leaking into other tests.
        clock.now = null;
    }

    @Test
    public void providers() {
        EventListenerSource source = new EventListenerSource() {};
        // get wraps the source from the supplier in an ExecutorBoundListener that is bound to
        // AdExecutors.backgroundExecutor.
        ComposedProvider provider = new ComposedProvider(() -> source, null);
        ExecutorBoundListener bound = (ExecutorBoundListener) provider.get();
        assertSame(source, bound.source);
        assertSame(AdExecutors.backgroundExecutor, bound.executor);
        // Each get builds a new wrapper rather than returning a cached one.
        assertNotSame(bound, provider.get());
    }
}

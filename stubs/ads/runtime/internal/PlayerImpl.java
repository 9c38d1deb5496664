// Stand-in for the ad SDK's player parts and the base types of its holder, handler and event adapter classes.
package ads.runtime.internal;

import android.os.Build;
import java.util.*;
import java.util.function.BiConsumer;

class PlayerImpl {
    boolean playWhenReady;
    final ListenerSet listeners = new ListenerSet();
}

class ListenerSet {
    final List<BiConsumer<Integer, Object>> listeners = new ArrayList<>();
    final List<Runnable> queue = new ArrayList<>();

    void queueEvent(int id, Object event) {
        for (BiConsumer<Integer, Object> l : listeners) queue.add(() -> l.accept(id, event));
    }

    void flushEvents() {
        List<Runnable> events = new ArrayList<>(queue);
        queue.clear();
        events.forEach(Runnable::run);
    }
}

class FlagChangedEvent {
    final boolean playWhenReady;

    FlagChangedEvent(boolean playWhenReady) { this.playWhenReady = playWhenReady; }
}

class PlaybackComponent { PlaybackStateListener stateListener; }
interface PlaybackStateListener {}
class PlayerStateListener implements PlaybackStateListener { PlayerImpl player; }
final class DeviceInfo { static final int sdkInt = Build.VERSION.SDK_INT; }
interface EventCallback { void onEvent(Object listener); }
interface PlaybackEventSource {}
interface PlaybackListener {}
class StubBase { StubBase(String descriptor) {} }
interface HolderContract {}
interface HandlerContract {}
class IdSequence {}

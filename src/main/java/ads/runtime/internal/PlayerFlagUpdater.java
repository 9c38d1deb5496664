/*
 * Runnable that applies a stored playWhenReady value to the PlayerImpl reached through the
 * component's state listener, and notifies the player's listeners only when the value actually
 * changes.
 */
package ads.runtime.internal;

public final class PlayerFlagUpdater implements Runnable {
    public final PlaybackComponent owner;
    public final boolean playWhenReady;

    public PlayerFlagUpdater(PlaybackComponent owner, boolean playWhenReady) {
        this.owner = owner;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public final void run() {
        PlaybackComponent component = this.owner;
        boolean enabled = this.playWhenReady;
        PlaybackStateListener stateListener = component.stateListener;
        // The state listener must be a PlayerStateListener, or this cast throws
        // ClassCastException.
        PlayerImpl player = ((PlayerStateListener) stateListener).player;
        // Running twice with the same value only queues the event the first time, because the
        // second run finds the flag already equal.
        if (player.playWhenReady != enabled) {
            player.playWhenReady = enabled;
            ListenerSet listeners = player.listeners;
            // The event is queued first and then delivered by flushEvents, so listeners see it
            // before run() returns.
            listeners.queueEvent(23, new FlagChangedEvent(enabled));
            listeners.flushEvents();
        }
    }
}

package ads.runtime.internal;

/**
 * EventCallback whose constructor ignores its argument and keeps no state; passing a
 * non-PlaybackListener throws ClassCastException.
 */
public final class GmsEventAdapter implements EventCallback {
    public GmsEventAdapter(PlaybackEventSource source) {
    }

    @Override
    public final void onEvent(Object obj) {
        // Only checks the listener's type.
        PlaybackListener listener = (PlaybackListener) obj;
    }
}

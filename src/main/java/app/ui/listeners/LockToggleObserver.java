package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.live.wallpaper.glitter.wallpaper.databinding.ActivityMainBinding;
import com.live.wallpaper.glitter.wallpaper.ui.activity.MainActivity;

/**
 * Observer for the Live Lock toggle state.
 * Implements Observer for LiveData<Boolean> streams.
 */
public final class LockToggleObserver implements Observer {

    /**
     * Reference to the MainActivity instance.
     */
    public final MainActivity activity;

    /**
     * Initializes the observer with the target activity.
     *
     * @param activity The MainActivity instance.
     */
    public LockToggleObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the lock state changes.
     * Updates the selection state of the lock toggle view.
     *
     * @param value The new boolean state.
     */
    @Override
    public final void onChanged(Object value) {
        Boolean isLocked = (Boolean) value;
        // Update the lock toggle UI selection
        if (isLocked != null) {
            ((ActivityMainBinding) activity.binding).drawerMenu.lockSwitch.setSelected(isLocked);
        }
    }
}

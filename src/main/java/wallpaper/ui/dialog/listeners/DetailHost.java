package wallpaper.ui.dialog.listeners;

/**
 * Declares no methods; callers cast it to DetailCallback to reach the activity.
 */
public interface DetailHost {
}

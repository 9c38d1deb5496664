/*
 * Marker type with no methods, so implementing it adds no behaviour.
 */
package wallpaper.ui.dialog.listeners;

public interface DialogCallback {
}

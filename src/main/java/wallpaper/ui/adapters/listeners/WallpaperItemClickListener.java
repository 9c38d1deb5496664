/*
 * Callback for a click on a wallpaper row; the item arrives as Object, so implementers cast it.
 */
package wallpaper.ui.adapters.listeners;

/** Hears a click on a wallpaper of a list: its index and the material. */
public interface WallpaperItemClickListener {
    void onItemClick(int position, Object item);
}

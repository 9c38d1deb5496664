/*
 * Declares four states in this order, so ordinal() runs from 0 for LOADING to 3 for FAILED.
 */
package com.live.wallpaper.glitter.wallpaper.repository.state;

/** Where a catalog source's last page load stands. */
public enum WallpaperLoadState {
    LOADING, LOADED, EMPTY, FAILED
}

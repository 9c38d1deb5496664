/*
 * Plain mutable fields for the wallpaper that is drawn; WallpaperConfig copies them, stores them
 * and fills some defaults.
 */
package com.live.wallpaper.glitter.wallpaper.core.config;

/** What the live wallpaper draws. */
public class WallpaperInfo {
    public int id;
    public String filePath;
    public int frameCount;
    public int pageIndex;
    public int groupIndex;
    public float speed;
    public float volume;
    public long duration;
    public String extra;
}

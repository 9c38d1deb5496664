/*
 * Starts from an empty JSON object, so its getters return "" or 0 until fields are set.
 */
package com.live.wallpaper.glitter.wallpaper.data.model;

import org.json.JSONObject;

/** A material made on the device rather than read from the catalog. */
public class RemoteWallpaperMaterial extends WallPaperMaterial {
    public RemoteWallpaperMaterial() {
        super(new JSONObject());
    }
}

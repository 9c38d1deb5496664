/*
 * Puts a material's name into event parameters and returns an empty builder for the caller to
 * append the event name to.
 */
package analytics.util;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

import java.util.HashMap;

public final class EventNames {
    /** Puts the material's name under the key and starts the event name. */
    public static StringBuilder prepare(WallPaperMaterial material, HashMap<String, String> params, String key) {
        // Replaces any value already under key; a material without a name puts "".
        params.put(key, material.getName());
        return new StringBuilder();
    }
}

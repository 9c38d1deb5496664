/*
 * A named list of materials, one group of a catalog page; the list passed in is kept as it is.
 */
package com.live.wallpaper.glitter.wallpaper.data.model;

import java.util.List;

public class WallPaperGroup<T extends WallPaperMaterial> {
    public final String name;
    public final List<T> materials;

    public WallPaperGroup(String name, List<T> materials) {
        this.name = name;
        this.materials = materials;
    }

    public String getGroupName() {
        return name;
    }
}

/*
 * Wraps a material's JSON object and reads its keys with opt getters, so a missing key gives "" or
 * 0 instead of throwing. The same json object is what the favourites store.
 */
package com.live.wallpaper.glitter.wallpaper.data.model;

import app.config.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

/** A wallpaper of the catalog, read from its JSON object. */
public class WallPaperMaterial {
    public final JSONObject json;

    public WallPaperMaterial(JSONObject json) {
        this.json = json;
    }

    public String getUniqid() {
        // Favourites compare materials on this; a missing uniqid reads as "".
        return json.optString("uniqid");
    }

    public String getName() {
        return json.optString("name");
    }

    public void setName(String name) {
        try {
            // Changes the wrapped JSON, so every holder of this object sees the new name.
            json.put("name", name);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public int getType() {
        return json.optInt("type");
    }

    public String getMaterialUrl() {
        return json.optString("material_url");
    }

    public String getBigImg() {
        return json.optString("big_img");
    }

    public int getIs_hot() {
        return json.optInt("is_hot");
    }

    public boolean isFavorite() {
        // Parses the stored favourites on every call.
        return AppSettings.InstanceHolder.instance.isFavorite(this);
    }
}

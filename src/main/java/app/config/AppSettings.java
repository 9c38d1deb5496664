/*
 * Holds the app's settings in the default MMKV store and exposes the ones screens watch as
 * LiveData. The two wallpaper states write themselves back to the store on every change, so they
 * survive a new process. Favourites are kept as one JSON array string of material objects, rebuilt
 * on each write. Every caller reaches the same object through InstanceHolder. The field
 * initializers read store, so store must stay declared above them.
 */
package app.config;

import androidx.lifecycle.MutableLiveData;

import com.live.wallpaper.glitter.wallpaper.core.config.WallpaperConfig;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.tencent.mmkv.MMKV;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** The app's settings, kept in the key-value store. */
public class AppSettings {
    public final MMKV store = MMKV.defaultMMKV();
    public final MutableLiveData<Boolean> liveLockEnabled = new MutableLiveData<Boolean>(store.getBoolean("live_lock", false)) {
        /** live_lock is also written elsewhere (a lock-screen apply), so the store is read again whenever a screen observes it. */
        @Override
        protected void onActive() {
            setValue(store.getBoolean("live_lock", false));
        }
    };
    /**
     * A plain LiveData whose value is read from the store once, at creation.
     */
    public final MutableLiveData<Boolean> phonePreviewEnabled = new MutableLiveData<>(store.getBoolean("phone_preview", false));
    public final MutableLiveData<WallpaperConfig> wallpaperState = new StoredConfig("wallpaper_state");
    public final MutableLiveData<WallpaperConfig> liveWallpaperState = new StoredConfig("live_wallpaper_state");
    /**
     * Starts false in every process and is not stored.
     */
    public final MutableLiveData<Boolean> applied = new MutableLiveData<>(false);

    /** The address of the wallpaper server; a run points it at its own server. */
    public String getServerUrl() {
        return store.getString("server_url", "http://localhost:8080");
    }

    public String getDefaultUrl() {
        // Built from getServerUrl, so it follows any change of server_url.
        return getServerUrl() + "/files/default.png";
    }

    public WallpaperConfig getCurrent() {
        // Null when no wallpaper state was ever stored or set.
        return wallpaperState.getValue();
    }

    public List<WallPaperMaterial> getFavorites() {
        List<WallPaperMaterial> list = new ArrayList<>();
        try {
            // A missing key reads as "[]", giving an empty list; a corrupt string throws
            // IllegalStateException. Each call parses again and returns new objects.
            JSONArray array = new JSONArray(store.getString("favorites", "[]"));
            for (int i = 0; i < array.length(); i++) list.add(new WallPaperMaterial(array.getJSONObject(i)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public boolean isFavorite(WallPaperMaterial material) {
        for (WallPaperMaterial m : getFavorites()) {
            if (m.getUniqid().equals(material.getUniqid())) return true;
        }
        return false;
    }

    public void setFavorite(WallPaperMaterial material, boolean favorite) {
        JSONArray array = new JSONArray();
        for (WallPaperMaterial m : getFavorites()) {
            // Drops every entry with the same uniqid, so the list never holds duplicates. For
            // example, favouriting B in [A, B, C] again gives [A, C, B].
            if (!m.getUniqid().equals(material.getUniqid())) array.put(m.json);
        }
        if (favorite) array.put(material.json);
        store.encode("favorites", array.toString());
    }

    /** A wallpaper state that is kept in the store too, so that a new process still has the applied wallpaper. */
    private class StoredConfig extends MutableLiveData<WallpaperConfig> {
        private final String key;

        StoredConfig(String key) {
            // With nothing stored under key, fromJson gets null and the LiveData starts with a
            // null value.
            super(WallpaperConfig.fromJson(store.getString(key, null)));
            this.key = key;
        }

        @Override
        public void setValue(WallpaperConfig config) {
            super.setValue(config);
            // A postValue also ends in setValue on the main thread, so both ways of changing the
            // value reach the store.
            store.encode(key, config == null ? null : config.toJson());
        }
    }

    public static class InstanceHolder {
        /**
         * The instance is created when InstanceHolder is first used, and the JVM's class
         * initialisation makes that happen once.
         */
        public static final AppSettings instance = new AppSettings();
    }
}

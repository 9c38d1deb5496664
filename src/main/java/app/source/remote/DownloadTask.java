/*
 * Loads the server catalog for one material type, page by page. It adds each page's groups to the
 * ones already loaded and posts a copy of the list together with a load state. init, loadMore and
 * finish are synchronized on the task, so page, loading and loaded change under one lock. Network
 * callbacks run on OkHttp threads, hence postValue.
 */
package app.source.remote;

import androidx.lifecycle.MutableLiveData;

import app.config.AppSettings;
import app.network.DownloadManager;

import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperGroup;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;
import com.live.wallpaper.glitter.wallpaper.repository.state.WallpaperLoadState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** The catalog of one material type, loaded page by page; each load ends by posting the groups so far. */
public class DownloadTask {
    public final MutableLiveData<List<WallPaperGroup<WallPaperMaterial>>> groups = new MutableLiveData<>();
    public final MutableLiveData<WallpaperLoadState> state = new MutableLiveData<>();
    private final int sourceType;
    /**
     * All groups so far; only a copy is posted, so observers never see later additions.
     */
    private final List<WallPaperGroup<WallPaperMaterial>> loaded = new ArrayList<>();
    /**
     * The next page to ask for; it goes up only when a page brings groups.
     */
    private int page;
    /**
     * Set while a request is in flight; loadMore skips while it is set, init does not.
     */
    private boolean loading;

    public DownloadTask(String sourceKey, int sourceType) {
        this.sourceType = sourceType;
    }

    /** Starts over from the first page. */
    public synchronized void init() {
        loaded.clear();
        page = 0;
        load();
    }

    public synchronized void loadMore() {
        if (!loading) load();
    }

    private void load() {
        loading = true;
        state.postValue(WallpaperLoadState.LOADING);
        // For example, type 2 on the third page asks for catalog?type=2&page=2.
        String url = AppSettings.InstanceHolder.instance.getServerUrl() + "/catalog?type=" + sourceType + "&page=" + page;
        DownloadManager.getInstance().client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<WallPaperGroup<WallPaperMaterial>> got = new ArrayList<>();
                try (Response r = response) {
                    // The body is read whatever the HTTP code; anything that is not JSON with a
                    // "groups" array becomes a failure.
                    JSONArray array = new JSONObject(r.body().string()).getJSONArray("groups");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject group = array.getJSONObject(i);
                        JSONArray items = group.getJSONArray("materials");
                        List<WallPaperMaterial> materials = new ArrayList<>();
                        for (int j = 0; j < items.length(); j++) materials.add(new WallPaperMaterial(items.getJSONObject(j)));
                        got.add(new WallPaperGroup<>(group.getString("name"), materials));
                    }
                } catch (IOException | JSONException e) {
                    // Null marks a failure for finish, unlike an empty list.
                    got = null;
                }
                finish(got);
            }
        });
    }

    /**
     * Posts the groups even on failure, so observers keep the earlier pages.
     */
    private synchronized void finish(List<WallPaperGroup<WallPaperMaterial>> got) {
        loading = false;
        if (got != null && !got.isEmpty()) {
            loaded.addAll(got);
            // For example, page 0 bringing 2 groups leaves 2 loaded and page 1. An empty page 1
            // gives EMPTY and leaves page at 1, so the next loadMore asks for page 1 again.
            page++;
        }
        groups.postValue(new ArrayList<>(loaded));
        state.postValue(got == null ? WallpaperLoadState.FAILED : got.isEmpty() ? WallpaperLoadState.EMPTY : WallpaperLoadState.LOADED);
    }
}

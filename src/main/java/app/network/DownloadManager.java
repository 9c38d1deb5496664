package app.network;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/** The app's one HTTP client, with the downloads running on it and who hears of them. */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    public final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    public final Set<String> downloadingUrls = ConcurrentHashMap.newKeySet();
    public final OkHttpClient client = new OkHttpClient();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public interface DownloadListener {
        default void onStart(String url) {
        }

        void onProgress(String url, int progress);

        void onComplete(String url);

        void onFailed(String url);
    }
}

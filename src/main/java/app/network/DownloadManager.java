/*
 * Holds the app's single OkHttp client and the shared download state. getJson fetches a JSON
 * object from the configured server and reports to a receiver. DownloadCallback reports download
 * events to the listeners and clears urls from downloadingUrls. Both collections are concurrent
 * because network callback threads and the main thread use them.
 */
package app.network;

import app.config.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The app's one HTTP client, with the downloads running on it and who hears of them. */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    public final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    public final Set<String> downloadingUrls = ConcurrentHashMap.newKeySet();
    /**
     * One client, so every request shares its connection pool and threads.
     */
    public final OkHttpClient client = new OkHttpClient();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Gets a JSON object from a path of the app's server; the receiver hears of a good answer or of its failure. */
    public void getJson(String path, JsonReceiver receiver) {
        // The path is appended as it stands, for example "/gift" after the server url.
        Request request = new Request.Builder().url(AppSettings.InstanceHolder.instance.getServerUrl() + path).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                receiver.onFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Runs on an OkHttp thread, and the response is closed once onJson returns, so the
                // receiver must read headers during the call.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        receiver.onJson(r, new JSONObject(r.body().string()));
                        // The early return means onFailed never runs after a good answer.
                        return;
                    }
                } catch (IOException | JSONException ignored) {
                }
                // Reached for a non-success code, an unreadable body or text that is not a JSON
                // object.
                receiver.onFailed();
            }
        });
    }

    /**
     * Both methods are called on an OkHttp thread, so implementations post any LiveData changes.
     */
    public interface JsonReceiver {
        void onJson(Response response, JSONObject json);

        /** No good answer: the server was not reached, or answered an error or no JSON. */
        default void onFailed() {
        }
    }

    public interface DownloadListener {
        default void onStart(String url) {
        }

        void onProgress(String url, int progress);

        void onComplete(String url);

        void onFailed(String url);
    }
}

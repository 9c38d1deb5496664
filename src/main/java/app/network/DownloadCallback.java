/*
 * OkHttp callback for one file download. It streams the body into the temp file, appending when
 * the server answers 206, and then renames the temp file to the final path. Every listener is told
 * of the start, of each new whole percent, and of completion or failure. These calls run on the
 * main thread. finish always removes the url from the manager's downloadingUrls before reporting.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Writes a download into its .temp file (a 206 continues it), then moves it to the material's path. */
public class DownloadCallback implements Callback {
    private final DownloadManager manager;
    private final String url;
    private final File tempFile;
    private final String filePath;
    /**
     * Main-looper handler, so listener calls run on the UI thread, never on OkHttp's thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadCallback(DownloadManager manager, String url, File tempFile, boolean isLiveType, String filePath) {
        this.manager = manager;
        this.url = url;
        this.tempFile = tempFile;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        finish(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (Response r = response) {
            if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
            // A 206 appends to the bytes already in the temp file; any other success restarts the
            // file from zero.
            boolean resume = r.code() == 206;
            long done = resume ? tempFile.length() : 0;
            // For example, 500 bytes already in the temp file plus a 206 body of 1500 bytes gives
            // a total of 2000.
            long total = done + r.body().contentLength();
            post(l -> l.onStart(url));
            try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(tempFile, resume)) {
                byte[] buffer = new byte[8192];
                int shown = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Continuing that example, a first read of 500 bytes takes done to 1000, which
                    // is 50 percent.
                    int percent = (int) (done * 100 / total);
                    // Posts only when the whole percent changes, so there are at most about a
                    // hundred progress events.
                    if (percent != shown) post(l -> l.onProgress(url, percent));
                    shown = percent;
                }
            }
            // The file goes to filePath only after the whole body is written; if the rename fails,
            // this reports a failure and the temp file stays.
            if (!tempFile.renameTo(new File(filePath))) throw new IOException("rename failed");
            finish(true);
        } catch (IOException e) {
            // Also catches the IOException thrown above for a non-success HTTP code.
            finish(false);
        }
    }

    private void finish(boolean ok) {
        manager.downloadingUrls.remove(url);
        post(l -> {
            if (ok) l.onComplete(url);
            else l.onFailed(url);
        });
    }

    private void post(Consumer<DownloadManager.DownloadListener> event) {
        main.post(() -> {
            for (DownloadManager.DownloadListener listener : manager.listeners) event.accept(listener);
        });
    }
}

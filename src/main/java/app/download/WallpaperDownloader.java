/*
 * Starts resumable wallpaper downloads on the shared DownloadManager client, and reports whether a
 * material is downloading or already on disk. A material counts as in progress while its URL is in
 * the manager's downloadingUrls set. It counts as downloaded once a file exists at the download
 * directory plus its uniqid. The single instance registers its relay with the manager, and the
 * relay forwards start, progress, completion and failure events to every listener in the listeners
 * list.
 */
package app.download;

import android.text.TextUtils;

import com.live.wallpaper.glitter.wallpaper.common.AppConstants;
import app.network.DownloadCallback;
import app.network.DownloadManager;
import util.common.FileUtils;
import util.text.StringUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.live.wallpaper.glitter.wallpaper.data.model.WallPaperMaterial;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;

public class WallpaperDownloader {
    /**
     * A copy-on-write list lets listeners be added or removed while the relay is iterating,
     * without a ConcurrentModificationException.
     */
    public List<DownloadManager.DownloadListener> listeners = new CopyOnWriteArrayList<>();
    public final DownloadListenerRelay dispatcher = new DownloadListenerRelay();

    private WallpaperDownloader() {
        DownloadManager manager = DownloadManager.getInstance();
        // The contains check keeps the relay to a single entry in the manager's list.
        if (!manager.listeners.contains(dispatcher)) {
            manager.listeners.add(dispatcher);
        }
    }

    public static String getFilePath(WallPaperMaterial wallPaperMaterial) {
        return AppConstants.DOWNLOAD_DIR + wallPaperMaterial.getUniqid();
    }

    public static boolean isDownloading(WallPaperMaterial wallPaperMaterial) {
        if (wallPaperMaterial == null) return false;
        DownloadManager manager = DownloadManager.getInstance();
        String materialUrl = wallPaperMaterial.getMaterialUrl();
        return manager.downloadingUrls.contains(materialUrl);
    }

    public static boolean isDownloaded(WallPaperMaterial wallPaperMaterial) {
        if (wallPaperMaterial == null) return false;
        String filePath = getFilePath(wallPaperMaterial);
        // The Add_Wallpaper entry counts as downloaded even when no file exists.
        return FileUtils.isFileExists(filePath) || "Add_Wallpaper".equals(wallPaperMaterial.getName());
    }

    public static boolean startDownload(WallPaperMaterial wallPaperMaterial) {
        if (wallPaperMaterial == null) return false;
        String materialUrl = wallPaperMaterial.getMaterialUrl();
        String filePath = getFilePath(wallPaperMaterial);

        // An empty URL is rejected with a toast, unless the material is the Add_Wallpaper entry.
        if (!wallPaperMaterial.getName().equals("Add_Wallpaper") &&
                TextUtils.isEmpty(materialUrl)) {
            ToastUtils.showShort("Data Error, Url is empty");
            return false;
        }

        final DownloadManager manager = DownloadManager.getInstance();
        boolean isLiveType = wallPaperMaterial.getType() == 2;

        // A URL that is already in the set is not enqueued again, but the method still returns
        // true, so a repeat call reports success without sending a second request.
        if (!manager.downloadingUrls.contains(materialUrl)) {
            manager.downloadingUrls.add(materialUrl);
            // Bytes are written first to filePath plus .temp. The parent directory is created when
            // it is missing, so the file can be opened for writing.
            File file = new File(StringUtils.concat(filePath, ".temp"));
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            // Resume from the bytes already written to the temp file
            Request.Builder builder = new Request.Builder().url(materialUrl);
            // File.length is 0 for a missing file, so a fresh download asks for bytes=0-, while a
            // temp file that holds 4096 bytes asks for bytes=4096-.
            builder.addHeader("range", StringUtils.newBuilder("bytes=")
                    .append(file.length()).append("-").toString());

            // enqueue runs the call asynchronously; DownloadCallback receives the temp file, the
            // final path and the live flag (type 2).
            manager.client.newCall(builder.build())
                    .enqueue(new DownloadCallback(manager, materialUrl, file, isLiveType, filePath));
        }
        return true;
    }

    /**
     * As an inner class, the relay reads the outer instance's listeners list, so listeners added
     * after registration still receive events.
     */
    public class DownloadListenerRelay implements DownloadManager.DownloadListener {
        private DownloadListenerRelay() {
        }

        @Override
        public void onStart(String materialUrl) {
            for (DownloadManager.DownloadListener listener : listeners) {
                listener.onStart(materialUrl);
            }
        }

        @Override
        public void onProgress(String materialUrl, int progress) {
            for (DownloadManager.DownloadListener listener : listeners) {
                listener.onProgress(materialUrl, progress);
            }
        }

        @Override
        public void onComplete(String materialUrl) {
            for (DownloadManager.DownloadListener listener : listeners) {
                listener.onComplete(materialUrl);
            }
        }

        @Override
        public void onFailed(String materialUrl) {
            for (DownloadManager.DownloadListener listener : listeners) {
                listener.onFailed(materialUrl);
            }
        }
    }

    public static class InstanceHolder {
        public static final WallpaperDownloader instance = new WallpaperDownloader();
    }
}

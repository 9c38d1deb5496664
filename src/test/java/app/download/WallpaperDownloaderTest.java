/*
 * Tests WallpaperDownloader under Robolectric against the CatalogServer that TestApp starts.
 * Materials are looked up from the catalog that DownloadSources loads, and downloads are started
 * through the static API. A DownloadListener on the shared downloader instance records progress,
 * completion and failure as strings in heard. setUp registers that listener after TestApp.server()
 * has written the server URL. tearDown removes it, because the instance is shared across tests.
 * Finished files are compared byte for byte with stubs/backend/data/files/wall.bin.
 */
package app.download;

import static org.junit.Assert.*;
import app.network.DownloadManager;
import app.source.remote.DownloadTask;
import backend.CatalogServer;
import com.live.wallpaper.glitter.wallpaper.TestApp;
import com.live.wallpaper.glitter.wallpaper.data.model.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDownloaderTest {
    private CatalogServer server;
    /**
     * A new list is made for each test; the listener callbacks append to it, and the tests poll it
     * through TestApp.await.
     */
    private final List<String> heard = new ArrayList<>();
    private final DownloadManager.DownloadListener listener = new DownloadManager.DownloadListener() {
        public void onProgress(String url, int progress) { heard.add("progress " + progress); }
        public void onComplete(String url) { heard.add("complete " + url); }
        public void onFailed(String url) { heard.add("failed " + url); }
    };

    /**
     * Public and static so WallpaperDetailActivityTest can reuse it. It waits, while TestApp.await
     * runs the main looper, until the catalog of this type holds at least group+1 groups. It then
     * returns that material. An index past the group's list fails with the list's own bounds
     * error.
     */
    public static WallPaperMaterial material(int type, int group, int index) throws Exception {
        DownloadTask task = DownloadSources.InstanceHolder.instance.getTask(type);
        TestApp.await(() -> task.groups.getValue() != null && task.groups.getValue().size() > group);
        return task.groups.getValue().get(group).materials.get(index);
    }

    private static byte[] wallBin() throws Exception {
        return Files.readAllBytes(Paths.get("stubs/backend/data/files/wall.bin"));
    }

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Registered after server() so that any download started in the test already resolves
        // against the test server.
        WallpaperDownloader.InstanceHolder.instance.listeners.add(listener);
    }

    @After
    public void tearDown() {
        // Removed so a finished test's listener stops collecting callbacks from downloads started
        // by later tests.
        WallpaperDownloader.InstanceHolder.instance.listeners.remove(listener);
    }

    @Test
    public void downloadsWithProgress() throws Exception {
        WallPaperMaterial fox = material(2, 1, 0);
        // startDownload returns true when it accepts the material, and isDownloading reports true
        // before the looper has run at all.
        assertTrue(WallpaperDownloader.startDownload(fox));
        assertTrue(WallpaperDownloader.isDownloading(fox));
        TestApp.await(() -> heard.contains("complete " + fox.getMaterialUrl()));
        assertTrue(heard.contains("progress 100"));
        // After completion the material leaves the downloading set, and the file at getFilePath
        // holds exactly the served bytes.
        assertFalse(WallpaperDownloader.isDownloading(fox));
        assertTrue(WallpaperDownloader.isDownloaded(fox));
        assertArrayEquals(wallBin(), Files.readAllBytes(Paths.get(WallpaperDownloader.getFilePath(fox))));
    }

    @Test
    public void resumesThePartialFile() throws Exception {
        WallPaperMaterial parrot = material(2, 1, 1);
        // The partial file sits next to the final path with a ".temp" suffix; it is pre-filled
        // with the first 1000 bytes of wall.bin.
        File temp = new File(WallpaperDownloader.getFilePath(parrot) + ".temp");
        temp.getParentFile().mkdirs();
        Files.write(temp.toPath(), Arrays.copyOf(wallBin(), 1000));
        WallpaperDownloader.startDownload(parrot);
        // The test also waits for a listener callback, not just the finished file, so the download
        // has fully reported before lastRange is read.
        TestApp.await(() -> WallpaperDownloader.isDownloaded(parrot) && !heard.isEmpty());
        // The resumed request asks only for bytes after the existing 1000, and the joined result
        // still equals the whole file.
        assertEquals("bytes=1000-", server.lastRange);
        assertArrayEquals(wallBin(), Files.readAllBytes(Paths.get(WallpaperDownloader.getFilePath(parrot))));
    }

    @Test
    public void serverErrorAndBrokenConnectionFail() throws Exception {
        // Per the test name, this catalog entry draws a server error; it must end with a failed
        // callback and no longer be downloading.
        WallPaperMaterial deepSea = material(3, 1, 1);
        WallpaperDownloader.startDownload(deepSea);
        TestApp.await(() -> heard.contains("failed " + deepSea.getMaterialUrl()));
        assertFalse(WallpaperDownloader.isDownloading(deepSea));

        // A material built directly from JSON whose URL points at the /cut path, which the test
        // name describes as a broken connection.
        WallPaperMaterial cut = new WallPaperMaterial(new JSONObject()
                .put("uniqid", "cut").put("name", "Cut").put("material_url", server.url() + "/cut/wall.bin"));
        WallpaperDownloader.startDownload(cut);
        TestApp.await(() -> heard.contains("failed " + cut.getMaterialUrl()));
        assertFalse(WallpaperDownloader.isDownloading(cut));
        // After the failure, the data already received stays in the .temp file, which a later
        // start can resume from.
        assertTrue(new File(WallpaperDownloader.getFilePath(cut) + ".temp").length() > 0);
    }

    @Test
    public void emptyUrlIsRefused() throws Exception {
        // The material at type 2, group 0, index 1 has an empty URL, so startDownload returns
        // false and shows the error toast.
        assertFalse(WallpaperDownloader.startDownload(material(2, 0, 1)));
        assertEquals("Data Error, Url is empty", TestApp.toastText());
        RemoteWallpaperMaterial add = new RemoteWallpaperMaterial();
        add.setName("Add_Wallpaper");
        // A material named Add_Wallpaper is reported as downloaded even though it has no URL and
        // no file.
        assertTrue(WallpaperDownloader.isDownloaded(add));
    }
}

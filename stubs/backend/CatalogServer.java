// Stand-in for the app's wallpaper backend: catalog, daily gift, remote config and material files over local HTTP.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CatalogServer {
    private static final Path DATA = Paths.get("stubs/backend/data");
    private static final int PAGE_SIZE = 2;

    public volatile String configJson;
    public volatile String lastRange;
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<String> groups = new ArrayList<>();

    private CatalogServer() throws IOException {
        configJson = read("config.json");
        for (String line : read("catalog.json").split("\n")) {
            line = line.trim();
            if (line.startsWith("{\"name\"")) groups.add(line.endsWith(",") ? line.substring(0, line.length() - 1) : line);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static CatalogServer start() throws IOException {
        CatalogServer s = new CatalogServer();
        // the dispatcher thread takes its daemon flag from the thread that starts it
        Thread t = new Thread(s.server::start);
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.equals("/config")) {
                json(ex, configJson);
            } else if (path.equals("/catalog")) {
                json(ex, "{\"groups\":[" + page(ex.getRequestURI().getRawQuery()) + "]}");
            } else if (path.equals("/gift")) {
                json(ex, "{\"date\":\"" + LocalDate.now() + "\",\"material\":" + read("gift.json").trim() + "}");
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring(7), false);
            } else if (path.startsWith("/cut/")) {
                file(ex, path.substring(5), true);
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } finally {
            ex.close();
        }
    }

    private String page(String query) {
        String type = param(query, "type");
        String p = param(query, "page");
        int start = (p.isEmpty() ? 0 : Integer.parseInt(p)) * PAGE_SIZE;
        List<String> ofType = new ArrayList<>();
        for (String g : groups) {
            if (g.contains("\"type\":" + type + ",")) ofType.add(g);
        }
        List<String> out = ofType.subList(Math.min(start, ofType.size()), Math.min(start + PAGE_SIZE, ofType.size()));
        return String.join(",", out);
    }

    private static String param(String query, String key) {
        if (query != null) {
            for (String kv : query.split("&")) {
                if (kv.startsWith(key + "=")) return kv.substring(key.length() + 1);
            }
        }
        return "";
    }

    private void json(HttpExchange ex, String body) throws IOException {
        byte[] b = body.replace("{base}", url()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
    }

    private void file(HttpExchange ex, String name, boolean cut) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        lastRange = range;
        Path f = DATA.resolve("files").resolve(name).normalize();
        if (name.contains("/") || !Files.isRegularFile(f)) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        byte[] all = Files.readAllBytes(f);
        int from = 0;
        boolean partial = range != null && range.startsWith("bytes=") && range.endsWith("-");
        if (partial) {
            from = Integer.parseInt(range.substring(6, range.length() - 1).trim());
            if (from >= all.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + all.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (all.length - 1) + "/" + all.length);
        }
        if (name.endsWith(".png")) ex.getResponseHeaders().set("Content-Type", "image/png");
        int len = all.length - from;
        ex.sendResponseHeaders(partial ? 206 : 200, len);
        OutputStream out = ex.getResponseBody();
        out.write(all, from, cut ? len / 2 : len);
        if (cut) {
            out.flush();
            out.close(); // short of Content-Length: this throws, and the server drops the connection
        }
    }
}

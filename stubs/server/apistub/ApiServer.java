// Stand-in for the app's content API server, for runs and tests on this machine.
// Serves the API under /api/v1/ and small media (HLS playlists and segments, captions, images) under /media/,
// on 127.0.0.1 only. Run: java -cp <gson.jar>:<classes>:<dir holding apistub/seed.json> apistub.ApiServer [port]
package apistub;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
    private static final byte[] TS = tsSegment();
    private static final int SEGMENT_SECONDS = 4;

    private final Store store;
    private final Api api;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(8);

    private ApiServer(int port) throws IOException {
        store = Store.load();
        api = new Api(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/", ex -> serve(ex, this::api));
        server.createContext("/media/", ex -> serve(ex, this::media));
        server.createContext("/", ex -> serve(ex, e -> send(e, 404, "application/json", bytes("{\"message\":\"Not found\"}"))));
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. Each server has its own fresh state. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The Retrofit base URL, e.g. http://127.0.0.1:8080/api/v1/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/v1/";
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening on " + s.baseUrl());
    }

    private interface Handler {
        void handle(HttpExchange ex) throws IOException;
    }

    private static void serve(HttpExchange ex, Handler h) {
        try {
            h.handle(ex);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        Api.Req r = new Api.Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().substring("/api/v1/".length()).replaceAll("/+$", "");
        r.rawQuery = ex.getRequestURI().getRawQuery();
        Api.parse(r.rawQuery, r.query);
        r.body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded"))
            Api.parse(new String(r.body, StandardCharsets.UTF_8), r.form);
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null || host.isBlank() ? "127.0.0.1:" + port() : host;
        String auth = ex.getRequestHeaders().getFirst("Authorization"), profile = ex.getRequestHeaders().getFirst("Profile");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7);
        int status = 200;
        JsonElement out;
        synchronized (store) {
            r.token = auth != null && store.sessions.containsKey(auth.trim()) ? auth.trim() : null;
            r.account = r.token == null ? null : store.sessions.get(r.token);
            r.profile = profile != null && profile.trim().matches("\\d+") ? profile.trim() : "0";
            r.user = r.account == null ? null : store.user(r.token, r.profile);
            try {
                out = api.handle(r);
            } catch (Api.HttpError e) {
                status = e.status;
                out = e.body;
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                out = Shapes.o("message", e.toString());
            }
        }
        send(ex, status, "application/json; charset=utf-8", bytes(Shapes.GSON.toJson(out)));
    }

    private void media(HttpExchange ex) throws IOException {
        String p = ex.getRequestURI().getPath().substring("/media/".length());
        String[] seg = p.split("/");
        if (seg.length == 2 && seg[0].equals("img")) {
            send(ex, 200, "image/png", PNG);
        } else if (seg.length == 3 && seg[0].equals("hls") && seg[2].equals("index.m3u8") && playable(seg[1])) {
            send(ex, 200, "application/vnd.apple.mpegurl", bytes(playlist(seg[1].startsWith("live-"))));
        } else if (seg.length == 3 && seg[0].equals("hls") && seg[2].matches("seg\\d+\\.ts") && playable(seg[1])) {
            send(ex, 200, "video/mp2t", TS);
        } else if (seg.length == 2 && seg[0].equals("vtt") && seg[1].matches(".+-[a-z]{2}\\.vtt")) {
            String id = seg[1].substring(0, seg[1].length() - 7);
            Store.Video v;
            synchronized (store) { v = store.videos.get(id); }
            if (v == null) send(ex, 404, "text/plain", bytes("no such video"));
            else send(ex, 200, "text/vtt; charset=utf-8", bytes("WEBVTT\n\n00:00:00.500 --> 00:00:03.500\n" + v.title
                    + "\n\n00:00:04.000 --> 00:00:07.500\n" + Shapes.str(v.project, "title") + "\n"));
        } else if (seg.length == 2 && seg[0].equals("gallery") && seg[1].matches("\\d+")) {
            byte[] b;
            synchronized (store) { b = store.gallery.get(Integer.parseInt(seg[1])); }
            if (b == null) send(ex, 404, "text/plain", bytes("no such upload"));
            else send(ex, 200, "application/octet-stream", b);
        } else {
            send(ex, 404, "text/plain", bytes("not found"));
        }
    }

    private boolean playable(String id) {
        synchronized (store) {
            if (id.startsWith("live-")) {
                var c = store.channels.get(id.substring(5));
                return c != null && Shapes.flag(c, "has_live");
            }
            return store.videos.containsKey(id);
        }
    }

    /** Three short segments; a live playlist slides with the clock and has no end. */
    private static String playlist(boolean live) {
        long first = live ? System.currentTimeMillis() / 1000 / SEGMENT_SECONDS : 0;
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        if (!live) b.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long i = first; i < first + 3; i++) b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nseg").append(i).append(".ts\n");
        if (!live) b.append("#EXT-X-ENDLIST\n");
        return b.toString();
    }

    /** Placeholder segment: MPEG-TS null packets (PID 0x1FFF). */
    private static byte[] tsSegment() {
        byte[] b = new byte[188 * 8];
        Arrays.fill(b, (byte) 0xFF);
        for (int i = 0; i < b.length; i += 188) {
            b[i] = 0x47;
            b[i + 1] = 0x1F;
            b[i + 2] = (byte) 0xFF;
            b[i + 3] = 0x10;
        }
        return b;
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}

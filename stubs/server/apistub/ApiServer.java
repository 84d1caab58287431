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
            send(ex, 200, "application/vnd.apple.mpegurl", bytes(playlist(seg[1].startsWith("live-") ? -1 : duration(seg[1]))));
        } else if (seg.length == 3 && seg[0].equals("hls") && seg[2].matches("seg\\d+\\.ts") && playable(seg[1])) {
            send(ex, 200, "video/mp2t", tsSegment(Long.parseLong(seg[2].replaceAll("\\D", ""))));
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

    private long duration(String id) {
        synchronized (store) { return store.videos.get(id).duration; }
    }

    /** A VOD playlist as long as its video (seconds >= 0); a live one (seconds < 0) is three segments sliding with the clock, with no end. */
    private static String playlist(long seconds) {
        boolean live = seconds < 0;
        long first = live ? System.currentTimeMillis() / 1000 / SEGMENT_SECONDS : 0;
        long count = live ? 3 : Math.max(1, (seconds + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS);
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        if (!live) b.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long i = first; i < first + count; i++) {
            long len = live || i < count - 1 ? SEGMENT_SECONDS : seconds - i * SEGMENT_SECONDS;
            b.append("#EXTINF:").append(len).append(".0,\nseg").append(i).append(".ts\n");
        }
        if (!live) b.append("#EXT-X-ENDLIST\n");
        return b.toString();
    }

    /**
     * One MPEG-TS segment a player can parse without decoding: PAT, PMT (one H.264 stream on PID 0x100), one PES
     * holding an 854x480 baseline SPS, a PPS and an IDR slice header, then null packets.
     */
    private static byte[] tsSegment(long index) {
        int cc = (int) (index & 0xF);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.writeBytes(packet(0x0000, cc, true, section(0x00, 0x00, 0x01, 0xC1, 0, 0, 0x00, 0x01, 0xF0, 0x00)));
        out.writeBytes(packet(0x1000, cc, true, section(0x02, 0x00, 0x01, 0xC1, 0, 0, 0xE1, 0x00, 0xF0, 0x00, 0x1B, 0xE1, 0x00, 0xF0, 0x00)));
        long pts = 90_000L * (1 + index * SEGMENT_SECONDS);
        byte[] es = bytesOf(0, 0, 0, 1, 0x09, 0xF0,
                0, 0, 0, 1, 0x67, 0x42, 0xC0, 0x1E, 0xDA, 0x03, 0x60, 0xF7, 0x9B, 0x40,
                0, 0, 0, 1, 0x68, 0xCE, 0x3C, 0x80,
                0, 0, 0, 1, 0x65, 0x88, 0x84, 0xAA, 0xAA, 0xAA, 0xAA, 0xAA, 0xAA,
                0, 0, 0, 1, 0x09, 0xF0);
        java.io.ByteArrayOutputStream pes = new java.io.ByteArrayOutputStream();
        pes.writeBytes(bytesOf(0, 0, 1, 0xE0, 0, 0, 0x80, 0x80, 5, (int) (0x21 | ((pts >> 29) & 0x0E)), (int) (pts >> 22) & 0xFF,
                (int) ((pts >> 14) & 0xFE) | 1, (int) (pts >> 7) & 0xFF, (int) ((pts << 1) & 0xFE) | 1));
        pes.writeBytes(es);
        out.writeBytes(packet(0x0100, cc, true, pes.toByteArray()));
        for (int i = 0; i < 5; i++) out.writeBytes(packet(0x1FFF, 0, false, new byte[0]));
        return out.toByteArray();
    }

    private static byte[] bytesOf(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    /** A PSI section after its pointer field, with its CRC-32/MPEG-2. */
    private static byte[] section(int tableId, int... body) {
        int length = body.length + 4;
        byte[] s = new byte[4 + body.length + 4];
        s[1] = (byte) tableId;
        s[2] = (byte) (0xB0 | (length >> 8));
        s[3] = (byte) length;
        for (int i = 0; i < body.length; i++) s[4 + i] = (byte) body[i];
        int crc = 0xFFFFFFFF;
        for (int i = 1; i < 4 + body.length; i++) {
            crc ^= (s[i] & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        for (int i = 0; i < 4; i++) s[4 + body.length + i] = (byte) (crc >>> (24 - 8 * i));
        return s;
    }

    /** A 188-byte packet; PES payloads are placed after adaptation-field stuffing, PSI ones are padded with 0xFF. */
    private static byte[] packet(int pid, int cc, boolean start, byte[] payload) {
        byte[] b = new byte[188];
        Arrays.fill(b, (byte) 0xFF);
        b[0] = 0x47;
        b[1] = (byte) ((start ? 0x40 : 0) | (pid >> 8));
        b[2] = (byte) pid;
        boolean psi = pid == 0 || pid == 0x1000 || payload.length == 0;
        int stuffing = psi ? 0 : 184 - payload.length;
        b[3] = (byte) ((stuffing > 0 ? 0x30 : 0x10) | cc);
        if (stuffing > 0) {
            b[4] = (byte) (stuffing - 1);
            if (stuffing > 1) b[5] = 0;
        }
        System.arraycopy(payload, 0, b, 4 + stuffing, payload.length);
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

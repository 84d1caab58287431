// Stand-in for the app's content API server, for runs and tests on this machine:
// the seed data (seed.json), indexed, plus the state that requests change.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;

final class Store {

    /** One playable item: an episode, promo or trailer of a project. */
    static final class Video {
        String id, type, title;
        JsonObject project, season;
        int number, duration;
        long published;
        boolean isProtected;
    }

    /** What one token + profile has done. */
    static final class User {
        final Set<String> favorites = new LinkedHashSet<>();
        final Map<String, String> votes = new HashMap<>();
        final LinkedHashMap<String, Long> progress = new LinkedHashMap<>();
    }

    final Map<String, JsonObject> channels = new LinkedHashMap<>(), projects = new LinkedHashMap<>(),
            genres = new LinkedHashMap<>(), actors = new LinkedHashMap<>(), labels = new LinkedHashMap<>(),
            seasons = new LinkedHashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    final List<JsonObject> accounts = new ArrayList<>();
    final JsonArray banners, mpaa;
    final JsonObject privacy, settings;

    final Map<String, JsonObject> sessions = new HashMap<>();
    final Map<String, User> users = new HashMap<>();
    final Map<Integer, byte[]> gallery = new HashMap<>();
    int nextProfileId = 100, nextGalleryId = 1;

    Store(JsonObject seed) {
        index(seed, "channels", channels);
        index(seed, "genres", genres);
        index(seed, "actors", actors);
        index(seed, "labels", labels);
        index(seed, "projects", projects);
        for (JsonElement a : seed.getAsJsonArray("accounts")) accounts.add(a.getAsJsonObject());
        banners = seed.getAsJsonArray("banners");
        mpaa = seed.getAsJsonArray("mpaa");
        privacy = seed.getAsJsonObject("privacy");
        settings = seed.getAsJsonObject("settings");
        for (JsonObject p : projects.values()) {
            long published = Shapes.num(p, "published", 0);
            boolean prot = p.has("protected") && p.get("protected").getAsBoolean();
            int k = 0;
            for (JsonElement s : list(p, "seasons")) {
                seasons.put(Shapes.str(s.getAsJsonObject(), "id"), s.getAsJsonObject());
                int n = 0;
                for (JsonElement e : list(s.getAsJsonObject(), "episodes"))
                    add(e.getAsJsonObject(), p, s.getAsJsonObject(), "episode", ++n, published + 604800L * k++, prot);
            }
            int n = 0;
            for (JsonElement e : list(p, "episodes"))
                add(e.getAsJsonObject(), p, null, "episode", ++n, published + 604800L * k++, prot);
            for (String type : new String[]{"promo", "trailer"})
                for (JsonElement e : list(p, type + "s")) add(e.getAsJsonObject(), p, null, type, 0, published, false);
        }
    }

    private void add(JsonObject src, JsonObject p, JsonObject season, String type, int number, long published, boolean prot) {
        Video v = new Video();
        v.id = Shapes.str(src, "id");
        v.title = Shapes.str(src, "title");
        v.type = type;
        v.project = p;
        v.season = season;
        v.number = number;
        v.published = published;
        v.duration = (int) Shapes.num(src, "duration", type.equals("episode") ? 1200 : 60);
        v.isProtected = src.has("protected") ? src.get("protected").getAsBoolean() : prot;
        videos.put(v.id, v);
    }

    private static void index(JsonObject seed, String key, Map<String, JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) into.put(Shapes.str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
    }

    static JsonArray list(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** Videos of a project, newest first; type null = every type. */
    List<Video> videosOf(String projectId, String type) {
        List<Video> out = new ArrayList<>();
        for (Video v : videos.values())
            if (Shapes.str(v.project, "id").equals(projectId) && (type == null || v.type.equals(type))) out.add(v);
        return newestFirst(out);
    }

    List<Video> videosOfSeason(String seasonId) {
        List<Video> out = new ArrayList<>();
        for (Video v : videos.values()) if (v.season != null && Shapes.str(v.season, "id").equals(seasonId)) out.add(v);
        return newestFirst(out);
    }

    /** Episode lists go newest first, the order the app reads them in (the next episode is the one listed before). */
    static List<Video> newestFirst(List<Video> vs) {
        vs.sort(Comparator.comparingLong((Video v) -> v.published).reversed());
        return vs;
    }

    /** Episodes that play one after another: the same season, or the project's season-less list. */
    List<Video> siblings(Video v) {
        if (v.season != null) return videosOfSeason(Shapes.str(v.season, "id"));
        List<Video> out = new ArrayList<>();
        for (Video o : videosOf(Shapes.str(v.project, "id"), v.type)) if (o.season == null) out.add(o);
        return out;
    }

    JsonObject account(String email, String password) {
        for (JsonObject a : accounts)
            if (Shapes.str(a, "email").equalsIgnoreCase(email.trim()) && Shapes.str(a, "password").equals(password)) return a;
        return null;
    }

    String newToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        return token;
    }

    User user(String token, String profile) {
        return users.computeIfAbsent(token + "#" + profile, k -> new User());
    }

    static Store load() {
        try {
            try (InputStream in = Store.class.getResourceAsStream("/apistub/seed.json")) {
                if (in != null) return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            }
            List<Path> candidates = new ArrayList<>();
            if (System.getProperty("apistub.seed") != null) candidates.add(Paths.get(System.getProperty("apistub.seed")));
            try {
                candidates.add(Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve("apistub/seed.json"));
            } catch (Exception ignored) {
            }
            candidates.add(Paths.get("apistub/seed.json"));
            candidates.add(Paths.get("stubs/server/apistub/seed.json"));
            for (Path p : candidates)
                if (Files.isRegularFile(p)) return new Store(JsonParser.parseString(Files.readString(p)).getAsJsonObject());
            throw new IllegalStateException("seed.json not found on the classpath (/apistub/seed.json) nor at " + candidates);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

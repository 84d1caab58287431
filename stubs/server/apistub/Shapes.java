// Stand-in for the app's content API server, for runs and tests on this machine:
// builds the JSON objects in the shapes the app's Gson entities parse (keys as in their @SerializedName).
package apistub;

import com.google.gson.*;

import java.util.*;

final class Shapes {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Store s;

    Shapes(Store s) {
        this.s = s;
    }

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] != null) j.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String k, long def) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }

    static boolean flag(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        Store.list(o, k).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    static JsonObject block(String type, String title, Object... kv) {
        JsonObject b = o("block_type", type, "title", title);
        o(kv).entrySet().forEach(e -> b.add(e.getKey(), e.getValue()));
        return b;
    }

    static JsonObject counters(int total, int ipp, int page) {
        return o("count_item", String.valueOf(total), "ipp", ipp, "last_page", (int) Math.max(1, (total + (long) ipp - 1) / ipp),
                "list", new JsonArray(), "page", page);
    }

    static <T> List<T> page(List<T> all, int page, int ipp) {
        int from = (int) Math.min(all.size(), (long) (page - 1) * ipp);
        return all.subList(from, (int) Math.min(all.size(), (long) from + ipp));
    }

    /** content_type filter: "program" covers series too; null matches everything. */
    static boolean typeMatches(JsonObject p, String contentType) {
        String t = str(p, "type");
        return contentType == null || contentType.equals(t) || ("program".equals(contentType) && "series".equals(t));
    }

    JsonObject images(Api.Req r, String key) {
        String u = r.img(key);
        return o("orig", u, "big", u, "fullhd", u, "single", u, "full", u, "small", u, "tiny", u);
    }

    JsonObject pair(Api.Req r, String key) {
        return o("small", r.img(key), "full", r.img(key));
    }

    JsonObject channel(Api.Req r, JsonObject c) {
        String id = str(c, "id");
        boolean live = flag(c, "has_live");
        return o("id", id, "title", str(c, "title"), "description", str(c, "description"),
                "logo", pair(r, "channel-" + id + "-logo"), "cover", pair(r, "channel-" + id + "-cover"),
                "image", r.img("channel-" + id), "type", str(c, "type"),
                "streams", live ? o("hls", r.media("hls/live-" + id + "/index.m3u8")) : null,
                "has_vod", flag(c, "has_vod"), "has_live", live);
    }

    JsonObject info(Api.Req r, JsonObject c) {
        String id = str(c, "id");
        String hls = flag(c, "has_live") ? r.media("hls/live-" + id + "/index.m3u8") : "";
        return o("cover", pair(r, "channel-" + id + "-cover"), "description", str(c, "description"), "grid", new JsonArray(),
                "has_live", flag(c, "has_live"), "has_vod", flag(c, "has_vod"), "id", Integer.parseInt(id),
                "logo", pair(r, "channel-" + id + "-logo"), "share", r.web("channel/" + id),
                "stream_link", o("app", "", "web", r.web("live/" + id)), "streams", o("hls", hls, "mpd", "", "smooth", ""),
                "title", str(c, "title"), "type", str(c, "type"), "url", r.base() + "page/channels/" + id);
    }

    JsonObject project(Api.Req r, JsonObject p) {
        String id = str(p, "id"), key = "project-" + id;
        List<Store.Video> eps = s.videosOf(id, "episode"), trailers = s.videosOf(id, "trailer"), promos = s.videosOf(id, "promo");
        JsonObject images = images(r, key);
        // lastvideos.regular: the first episode (last in the newest-first list), in the first season that the player loads.
        return o("id", id, "title", str(p, "title"), "description", str(p, "description"), "type", str(p, "type"),
                "media_type", mediaType(p), "favorite", r.user != null && r.user.favorites.contains(id),
                "year", str(p, "year"), "is_new", flag(p, "is_new"),
                "lastvideos", o("regular", eps.isEmpty() ? null : eps.get(eps.size() - 1).id, "trailer", trailers.isEmpty() ? null : trailers.get(0).id,
                        "promo", promos.isEmpty() ? null : promos.get(0).id),
                "image", r.img(key), "image_internal", r.img(key + "-internal"), "logo", r.img(key + "-logo"),
                "published", num(p, "published", 0), "release_date", num(p, "release_date", 0),
                "channel", channel(r, s.channels.get(str(p, "channel"))), "api_endpoint", r.base() + "project/" + id,
                "has_video", !eps.isEmpty(), "count_seasons", Store.list(p, "seasons").size(), "count_episodes", eps.size(),
                "count_trailers", trailers.size(), "share", r.web("title/" + id),
                "og", o("descr", str(p, "description"), "image", r.img(key)), "program_cover", images,
                "allimages", o("ilandscape", images, "landscape", images, "portrait", images, "square", images, "tvportrait", images),
                "continue", continueFor(r, id));
    }

    static String mediaType(JsonObject p) {
        return "audio".equals(str(p, "type")) ? "audio" : "video";
    }

    JsonArray seasons(Api.Req r, JsonObject p) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : Store.list(p, "seasons")) {
            JsonObject season = e.getAsJsonObject();
            String id = str(season, "id");
            out.add(o("id", id, "title", str(season, "title"), "order", str(season, "order"),
                    "count_videos", s.videosOfSeason(id).size(), "count_trailers", "0", "apiUrl", r.base() + "video?season=" + id,
                    "banner_view", Optional.ofNullable(str(p, "banner_view")).orElse("programcover"),
                    "cover", o("full", r.img("season-" + id), "small", r.img("season-" + id))));
        }
        return arr(out);
    }

    JsonArray genres(JsonObject p) {
        List<JsonElement> out = new ArrayList<>();
        for (String g : strings(p, "genres")) if (s.genres.containsKey(g)) out.add(s.genres.get(g));
        return arr(out);
    }

    static JsonObject duration(int total) {
        return o("hour", total / 3600, "min", total % 3600 / 60, "sec", total % 60, "total", total);
    }

    static int seasonNumber(Store.Video v) {
        return v.season == null ? 0 : Integer.parseInt(str(v.season, "order"));
    }

    /** A video as the app's ProjectEntity (episode lists, search items, prev/next). */
    JsonObject episode(Api.Req r, Store.Video v) {
        JsonObject p = v.project;
        Long secs = r.user == null ? null : r.user.progress.get(v.id);
        return o("id", v.id, "title", v.title, "description", str(p, "description"), "type", v.type, "media_type", mediaType(p),
                "episode", String.valueOf(v.number), "seasonNumber", seasonNumber(v), "program_id", str(p, "id"),
                "program_title", str(p, "title"), "image", r.img("video-" + v.id), "image_internal", r.img("video-" + v.id + "-internal"),
                "published", v.published, "duration", duration(v.duration), "source", "vod", "source_id", "m" + v.id,
                "year", str(p, "year"), "is_new", false, "api_endpoint", r.base() + "video/" + v.id,
                "program_cover", images(r, "project-" + str(p, "id")), "continue", secs == null ? null : continueOf(r, v, secs));
    }

    /** A video as the app's VideoEntity (banner slides). */
    JsonObject videoE(Api.Req r, Store.Video v) {
        JsonObject p = v.project;
        int[] intro = intro(v);
        return o("continue", false, "description", str(p, "description"), "duration", duration(v.duration), "episode", v.number,
                "id", v.id, "image", r.img("video-" + v.id), "intro_length", intro[1], "intro_start", intro[0], "is_new", false,
                "kwikmotion_link", "", "next_episode", nextEpisode(v), "program_id", str(p, "id"), "program_title", str(p, "title"),
                "published", v.published, "season_id", v.season == null ? "" : str(v.season, "id"), "season_number", seasonNumber(v),
                "seo", o("description", str(p, "description"), "tags", str(p, "year"), "title", v.title), "subtitle", "",
                "title", v.title, "type", v.type, "video_embed", "", "source", "vod", "source_id", "m" + v.id,
                "video_url", r.media("hls/" + v.id + "/index.m3u8"), "year", str(p, "year"), "preview", o("Mp4", ""));
    }

    int[] intro(Store.Video v) {
        JsonArray a = Store.list(v.project, "intro");
        return v.type.equals("episode") && a.size() == 2 ? new int[]{a.get(0).getAsInt(), a.get(1).getAsInt()} : new int[]{0, 0};
    }

    /** Seconds before the end at which the player offers the next episode; 0 when there is none. */
    int nextEpisode(Store.Video v) {
        List<Store.Video> sib = s.siblings(v);
        return v.type.equals("episode") && sib.indexOf(v) > 0 ? 15 : 0;
    }

    static boolean finished(Store.Video v, long secs) {
        return secs >= v.duration * 0.95;
    }

    JsonObject continueOf(Api.Req r, Store.Video v, long secs) {
        return o("video", v.id, "percent", (int) (secs * 100 / Math.max(1, v.duration)), "seconds", secs,
                "episode_number", String.valueOf(v.number), "duration", v.duration, "cover", r.img("video-" + v.id),
                "season_id", v.season == null ? "" : str(v.season, "id"), "season_number", v.season == null ? "" : str(v.season, "order"));
    }

    /** Latest unfinished progress of the user in a project, newest first. */
    private List<Map.Entry<Store.Video, Long>> progress(Api.Req r) {
        List<Map.Entry<Store.Video, Long>> out = new ArrayList<>();
        if (r.user == null) return out;
        r.user.progress.forEach((id, secs) -> {
            Store.Video v = s.videos.get(id);
            if (v != null && !finished(v, secs)) out.add(0, Map.entry(v, secs));
        });
        return out;
    }

    JsonObject continueFor(Api.Req r, String projectId) {
        for (Map.Entry<Store.Video, Long> e : progress(r))
            if (str(e.getKey().project, "id").equals(projectId)) return continueOf(r, e.getKey(), e.getValue());
        return null;
    }

    /** One item per project, newest progress first; the item is the project with its continue point. */
    List<JsonObject> continueItems(Api.Req r, String contentType) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Map.Entry<Store.Video, Long> e : progress(r)) {
            Store.Video v = e.getKey();
            if (!typeMatches(v.project, contentType) || !seen.add(str(v.project, "id"))) continue;
            JsonObject item = project(r, v.project);
            item.addProperty("program_id", str(v.project, "id"));
            item.addProperty("episode", String.valueOf(v.number));
            item.addProperty("url", v.title);
            out.add(item);
        }
        return out;
    }

    JsonObject banner(Api.Req r, JsonObject b) {
        JsonObject p = s.projects.get(str(b, "program"));
        Store.Video v = s.videos.get(str(b, "video"));
        String key = p != null ? "project-" + str(p, "id") : "banner-" + Math.abs(Objects.hashCode(str(b, "title")));
        String poster = r.img(key + "-poster");
        return o("description", p != null ? str(p, "description") : str(b, "description"), "poster", poster,
                "logo", r.img(key + "-logo"), "program", p == null ? null : project(r, p), "type", p != null ? "program" : "custom",
                "link_text", str(b, "link_text"), "link", b.has("link") ? r.web(str(b, "link")) : null,
                "item_type", p != null ? "program" : str(b, "item_type"),
                "item_id", p != null ? Integer.valueOf(str(p, "id")) : b.get("item_id"),
                "item", p == null ? null : o("id", Integer.parseInt(str(p, "id")), "url", r.base() + "project/" + str(p, "id"), "name", str(p, "title")),
                "display_type", str(b, "display_type"), "video", v == null ? null : videoE(r, v),
                "covers", o("full", poster, "small", poster), "isPlayed", false);
    }

    JsonObject actor(Api.Req r, JsonObject a) {
        String id = str(a, "id");
        return o("api_endpoint", r.base() + "project?like=&actors=" + id, "description", str(a, "description"),
                "fullname", str(a, "fullname"), "id", id, "image", images(r, "actor-" + id), "occupation", str(a, "occupation"),
                "title", str(a, "fullname"), "years_active", str(a, "years_active"));
    }

    JsonObject cast(Api.Req r, JsonObject a) {
        String u = r.img("actor-" + str(a, "id"));
        return o("born", str(a, "born"), "fullname", str(a, "fullname"), "id", str(a, "id"),
                "image", o("single", u, "small", u, "tiny", u), "profile_wiki", "", "role", str(a, "role"));
    }

    /** Label images are host-relative paths: the app appends them to its own host. */
    static JsonObject label(JsonObject l) {
        String path = "/media/img/" + str(l, "image") + ".png";
        JsonObject im = o("orig", path, "big", path, "fullhd", path, "single", path, "full", path, "small", path, "tiny", path);
        return o("id", str(l, "id"), "position", str(l, "position"), "titles", l.get("titles"), "images", o("ar", im, "en", im));
    }

    JsonObject accountData(Api.Req r, JsonObject a, String token) {
        return o("auth_token", token, "avatar", r.img("account-" + str(a, "id")), "firstName", str(a, "firstName"),
                "lastName", str(a, "lastName"), "login", str(a, "email"), "name", str(a, "firstName") + " " + str(a, "lastName"),
                "phone", str(a, "phone"), "registered", num(a, "registered", 0), "subscription", num(a, "subscription", 0),
                "unique_id", str(a, "unique_id"));
    }

    JsonObject profile(Api.Req r, JsonObject p) {
        String logo = str(p, "logo");
        return o("id", num(p, "id", 0), "logo", logo.startsWith("http") ? logo : r.img(logo), "title", str(p, "title"));
    }

    JsonArray profiles(Api.Req r, JsonObject account) {
        List<JsonElement> out = new ArrayList<>();
        Store.list(account, "profiles").forEach(p -> out.add(profile(r, p.getAsJsonObject())));
        return arr(out);
    }
}

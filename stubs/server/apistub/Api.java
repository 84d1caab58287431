// Stand-in for the app's content API server, for runs and tests on this machine:
// every endpoint of ApiRequestService, answered from the seed data and the per-user state in Store.
package apistub;

import com.google.gson.*;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static apistub.Shapes.*;

/**
 * Dispatches each request to the first registered route whose pattern and method fit, and answers
 * from the shared Store; the JSON shapes come from Shapes. Handlers that change per-user state
 * (favourites, progress, votes, profiles, account fields) mutate Store objects in place, so later
 * requests see the change.
 */
final class Api {

    /** One request, as the handlers see it. */
    static final class Req {
        /**
         * profile starts as "0". account and user are null for anonymous requests: paths under
         * member/ require account, and need() requires user.
         */
        String method, path, rawQuery, host, token, profile = "0";
        /**
         * Every value of a repeated key is kept in arrival order, and the map keeps key order,
         * which url() relies on when it rebuilds a query string from these maps.
         */
        final Map<String, List<String>> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        byte[] body = new byte[0];
        JsonObject account;
        Store.User user;
        /**
         * The matcher of the route that handle() chose, set just before the handler runs, so
         * handlers read path ids through group(1).
         */
        Matcher m;

        String base() { return "http://" + host + "/api/v1/"; }
        String web(String p) { return "http://" + host + "/" + p; }
        String media(String p) { return web("media/" + p); }
        String img(String key) { return media("img/" + key + ".png"); }

        String q(String k) { return first(query, k); }
        String f(String k) { return first(form, k); }

        /**
         * A missing value makes parseInt(null) throw a NumberFormatException, which is caught like
         * any unparsable text, so both give def. Negative numbers pass through, and callers check
         * them where it matters.
         */
        int qi(String k, int def) {
            try { return Integer.parseInt(q(k)); } catch (RuntimeException e) { return def; }
        }

        /**
         * Only the first value counts. An empty string and the literal text "null" both read as
         * absent, so "?channel=null" filters like no channel at all.
         */
        private static String first(Map<String, List<String>> m, String k) {
            List<String> v = m.get(k);
            return v == null || v.isEmpty() || v.get(0).isEmpty() || v.get(0).equals("null") ? null : v.get(0);
        }
    }

    /**
     * Carries the HTTP status and the JSON body to send, and takes the exception message from the
     * body's "message" field.
     */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        HttpError(int status, String message) { this(status, o("message", message)); }

        HttpError(int status, JsonObject body) {
            super(str(body, "message"));
            this.status = status;
            this.body = body;
        }
    }

    private record Route(String method, Pattern pattern, Function<Req, JsonElement> handler) { }

    /**
     * The page size of every paged search block, and of the continue-watching list.
     */
    private static final int SEARCH_IPP = 4, CONTINUE_IPP = 10;
    private final Store s;
    private final Shapes sh;
    private final List<Route> routes = new ArrayList<>();

    /**
     * Registration order matters: handle() takes the first full match, so "project/relations" must
     * come before "project/([^/]+)", which would otherwise take "relations" as a project id. A GET
     * on "video/watch" skips the POST route and then reaches videoInfo with id "watch".
     */
    Api(Store s) {
        this.s = s;
        this.sh = new Shapes(s);
        route("POST", "login/signin", this::signIn);
        route("POST", "logout", this::logout);
        route("GET", "home", this::home);
        route("GET", "channels", r -> arr(s.channels.values().stream().map(c -> sh.channel(r, c)).toList()));
        route("GET", "page/channels/([^/]+)", this::channelPage);
        route("GET", "programgrid", this::programGrid);
        route("GET", "project/relations", this::labels);
        route("GET", "project/([^/]+)", this::projectItem);
        route("GET", "project", this::projectList);
        route("GET", "genre", r -> arr(genresOf(projects(r.q("content_type"), null, null))));
        route("GET", "searchblocks", this::search);
        route("GET", "video", this::videoList);
        route("POST", "video/watch", this::watch);
        route("GET", "video/([^/]+)/player", this::player);
        route("GET", "video/([^/]+)", this::videoInfo);
        route("GET", "actor", this::cast);
        route("GET", "vod/settings", r -> s.settings);
        route("GET", "privacy/project_privacy", r -> s.privacy);
        route("POST", "gallery", this::gallery);
        route("POST", "rating/item/set", r -> rate(r, true));
        route("POST", "rating/item/unset", r -> rate(r, false));
        route("GET", "rating/items/([^/]+)", this::ratings);
        route("GET", "member/info/get", r -> sh.accountData(r, r.account, r.token));
        route("POST", "member/info/set", this::accountSet);
        route("GET", "member/profiles", r -> sh.profiles(r, r.account));
        route("POST", "member/profiles", this::profileCreate);
        route("POST", "member/profiles/([^/]+)/update", this::profileUpdate);
        route("POST", "member/profiles/([^/]+)/delete", this::profileDelete);
        route("GET", "member/mpaa", r -> s.mpaa);
        route("GET", "member/project", this::favorites);
        route("GET", "member/favorites/add", r -> favorite(r, true));
        route("GET", "member/favorites/remove", r -> favorite(r, false));
        route("GET", "member/continue/get", this::continueGet);
    }

    private void route(String method, String regex, Function<Req, JsonElement> handler) {
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    /**
     * Paths are matched whole (matches(), not find()) and relative to the API root, for example
     * "home". A route whose pattern matches but whose method does not only marks the path as
     * known. The scan then goes on, so the same path can carry several methods, and a request ends
     * with 405 if only the method is wrong and 404 if nothing matched.
     */
    JsonElement handle(Req r) {
        boolean known = false;
        for (Route rt : routes) {
            Matcher m = rt.pattern.matcher(r.path);
            if (!m.matches()) continue;
            known = true;
            if (!rt.method.equals(r.method)) continue;
            // The sign-in check depends only on the path prefix and runs after the method check,
            // so a wrong method on a member/ path gives 405 even without an account.
            if (r.path.startsWith("member/") && r.account == null) throw new HttpError(401, "Unauthorized");
            r.m = m;
            return rt.handler.apply(r);
        }
        throw known ? new HttpError(405, "Method not allowed") : new HttpError(404, "Not found: " + r.path);
    }

    /**
     * Splits on "&" and URL-decodes each key and value as UTF-8, so "+" becomes a space. A part
     * without "=" stores "", which first() then treats as absent. Repeated keys append, so
     * "actors=1&actors=2" gives actors → ["1", "2"].
     */
    static void parse(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? part : part.substring(0, i), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** An absolute URL of this server with the given query. */
    private static String url(Req r, String path, Map<String, List<String>> query) {
        // Writes one encoded key=value pair for each value, in map order. For example,
        // {content_type: [program], genre: [3]} gives base +
        // "project?content_type=program&genre=3", and an empty map gives no "?".
        String q = query.entrySet().stream().flatMap(e -> e.getValue().stream().map(v ->
                        URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(v, StandardCharsets.UTF_8)))
                .collect(Collectors.joining("&"));
        return r.base() + path + (q.isEmpty() ? "" : "?" + q);
    }

    /**
     * Null arguments are left out. The result always has the order content_type, channel, genre,
     * and it is the URL that projectList() serves.
     */
    private static String endpoint(Req r, String contentType, String channel, String genre) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (contentType != null) q.put("content_type", List.of(contentType));
        if (channel != null) q.put("channel", List.of(channel));
        if (genre != null) q.put("genre", List.of(genre));
        return url(r, "project", q);
    }

    /**
     * Used by handlers outside member/, where handle() has not checked for sign-in but per-user
     * state is needed.
     */
    private Store.User need(Req r) {
        if (r.user == null) throw new HttpError(401, "Unauthorized");
        return r.user;
    }

    private static JsonObject ok(String message) {
        return o("message", message, "set", 1);
    }

    private static JsonObject blocks(JsonElement... bs) {
        return o("blocks", arr(Arrays.asList(bs)));
    }

    /**
     * A null channel or genre means no filter on it. Genre "0" is the "All" entry that home() puts
     * first, so it matches every project. The result follows the iteration order of s.projects.
     */
    private List<JsonObject> projects(String contentType, String channel, String genre) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.projects.values())
            if (typeMatches(p, contentType) && (channel == null || channel.equals(str(p, "channel")))
                    && (genre == null || genre.equals("0") || strings(p, "genres").contains(genre))) out.add(p);
        return out;
    }

    private JsonArray projectsJson(Req r, List<JsonObject> ps) {
        return arr(ps.stream().map(p -> sh.project(r, p)).toList());
    }

    /**
     * Keeps the store's genre order and returns only genres used by at least one given project, so
     * an empty list gives no genres.
     */
    private List<JsonObject> genresOf(List<JsonObject> ps) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.genres.values())
            if (ps.stream().anyMatch(p -> strings(p, "genres").contains(str(g, "id")))) out.add(g);
        return out;
    }

    /**
     * Keeps only videos of type "episode" that belong to one of the given projects.
     */
    private List<Store.Video> episodesOf(List<JsonObject> ps) {
        return s.videos.values().stream().filter(v -> v.type.equals("episode") && ps.contains(v.project)).toList();
    }

    // ---- sign in ----

    private JsonElement signIn(Req r) {
        // Credentials come from the form body, not the query. Every successful sign-in issues a
        // fresh token through s.newToken, and the response carries the account data, the profiles
        // and that token.
        String email = r.f("email"), pass = r.f("password");
        if (email == null || pass == null) throw new HttpError(422, "Email and password are required");
        JsonObject a = s.account(email, pass);
        if (a == null) throw new HttpError(422, "Invalid email or password");
        return o("data", sh.accountData(r, a, s.newToken(a)), "message", "Signed in", "profiles", sh.profiles(r, a), "set", 1);
    }

    /**
     * Drops the session and every per-user entry whose key starts with the token followed by "#",
     * so progress, favourites and votes kept under that token go with it. A call without a token
     * still answers "Logged out".
     */
    private JsonElement logout(Req r) {
        if (r.token != null) {
            s.sessions.remove(r.token);
            s.users.keySet().removeIf(k -> k.startsWith(r.token + "#"));
        }
        return ok("Logged out");
    }

    // ---- block pages ----

    private JsonArray slides(Req r, List<JsonObject> ps, boolean withCustom) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : s.banners) {
            JsonObject b = e.getAsJsonObject(), p = s.projects.get(str(b, "program"));
            if (p == null ? withCustom : ps.contains(p)) out.add(sh.banner(r, b));
        }
        return arr(out);
    }

    /**
     * Adds one horizontal_slider for each genre used by ps, with id "genre-<id>". Each slider
     * lists the projects of that genre, and its api_endpoint re-runs the project list with the
     * same content type and channel plus that genre.
     */
    private void genreSliders(Req r, JsonArray blocks, List<JsonObject> ps, String contentType, String channel) {
        for (JsonObject g : genresOf(ps)) {
            String gid = str(g, "id");
            List<JsonObject> in = ps.stream().filter(p -> strings(p, "genres").contains(gid)).toList();
            blocks.add(block("horizontal_slider", str(g, "name"), "id", "genre-" + gid, "projects", projectsJson(r, in),
                    "api_endpoint", endpoint(r, contentType, channel, gid)));
        }
    }

    /**
     * Copies the episode list before Store.newestFirst, because Stream.toList() is unmodifiable,
     * and keeps the first page of 10.
     */
    private JsonObject latestEpisodes(Req r, List<JsonObject> ps) {
        List<Store.Video> eps = Store.newestFirst(new ArrayList<>(episodesOf(ps)));
        return block("latest_episodes", "Latest episodes", "videos", arr(page(eps, 1, 10).stream().map(v -> sh.episode(r, v)).toList()));
    }

    /**
     * Builds the blocks in this order: banners (if any); the live and VOD channel lists, only when
     * no channel is given; continue watching (if not empty); one slider per genre; latest episodes
     * (if any). A genre block comes last every time, with a synthetic "All" entry, id "0", ahead
     * of the genres that are in use.
     */
    private JsonElement home(Req r) {
        String ct = r.q("content_type"), ch = r.q("channel");
        List<JsonObject> ps = projects(ct, ch, null);
        JsonArray blocks = new JsonArray();
        JsonArray slides = slides(r, ps, ct == null && ch == null);
        if (slides.size() > 0) blocks.add(block("banner_slider", "", "slides", slides));
        if (ch == null) {
            blocks.add(block("horizontal_channel_list", "Live channels", "channels", arr(s.channels.values().stream()
                    .filter(c -> flag(c, "has_live")).map(c -> sh.channel(r, c)).toList())));
            blocks.add(block("horizontal_channel_list_vod", "Channels", "channels", arr(s.channels.values().stream()
                    .filter(c -> flag(c, "has_vod")).map(c -> sh.channel(r, c)).toList())));
        }
        List<JsonObject> cont = sh.continueItems(r, ct);
        if (!cont.isEmpty()) blocks.add(block("continue_watching", "Continue watching", "projects", arr(cont)));
        genreSliders(r, blocks, ps, ct, ch);
        if (!episodesOf(ps).isEmpty()) blocks.add(latestEpisodes(r, ps));
        List<JsonObject> genres = new ArrayList<>(List.of(o("id", "0", "name", "All", "url", "all")));
        genres.addAll(genresOf(ps));
        blocks.add(block("block_genre", "Genres", "genres", arr(genres)));
        return o("blocks", blocks);
    }

    private JsonElement channelPage(Req r) {
        String id = r.m.group(1);
        JsonObject c = s.channels.get(id);
        if (c == null) throw new HttpError(404, "No channel " + id);
        // Any channel type other than "audio" is treated as "program". This value only goes into
        // the api_endpoint URLs, because ps below filters by channel alone.
        String ct = "audio".equals(str(c, "type")) ? "audio" : "program";
        List<JsonObject> ps = projects(null, id, null);
        JsonArray blocks = new JsonArray();
        JsonArray slides = slides(r, ps, false);
        if (slides.size() > 0) blocks.add(block("banner_slider", "", "slides", slides));
        genreSliders(r, blocks, ps, ct, id);
        if (!episodesOf(ps).isEmpty()) blocks.add(latestEpisodes(r, ps));
        // Each name in the channel's extra_blocks becomes one block of that type. "horizontal_5"
        // lists all the channel's projects with a paging endpoint, "channels_programs" adds the
        // channel info to them, and any other name gets a block holding just this channel.
        for (String extra : strings(c, "extra_blocks"))
            blocks.add(switch (extra) {
                case "horizontal_5" -> block(extra, str(c, "title"), "projects", projectsJson(r, ps), "api_endpoint", endpoint(r, ct, id, null));
                case "channels_programs" -> block(extra, str(c, "title"), "info", sh.info(r, c), "projects", projectsJson(r, ps));
                default -> block(extra, str(c, "title"), "channels", arr(List.of(sh.channel(r, c))));
            });
        return o("blocks", blocks);
    }

    private JsonElement programGrid(Req r) {
        long ts;
        // A missing or unparsable ts_start falls back to the current time in epoch seconds.
        try { ts = Long.parseLong(r.q("ts_start")); } catch (RuntimeException e) { ts = System.currentTimeMillis() / 1000; }
        // Values above 10^11 are taken as milliseconds, so 200_000_000_000 becomes 200_000_000
        // seconds.
        if (ts > 100_000_000_000L) ts /= 1000;
        // Rounds down to a half hour and spans 6 hours, which makes 12 slots of 1800 s. For
        // example, ts 5000 gives start 3600 and end 25200.
        long start = ts - ts % 1800, end = start + 6 * 3600;
        List<JsonElement> chans = new ArrayList<>();
        for (JsonObject c : s.channels.values()) {
            if (!flag(c, "has_live")) continue;
            String cid = str(c, "id");
            List<JsonObject> ps = projects(null, cid, null);
            // A live channel with no projects of its own fills its grid from all projects.
            if (ps.isEmpty()) ps = new ArrayList<>(s.projects.values());
            List<JsonElement> grid = new ArrayList<>();
            // Slot i shows project ps[i % size], so the channel's projects repeat in turn across
            // the 12 slots.
            for (long t = start, i = 0; t < end; t += 1800, i++) {
                JsonObject p = ps.get((int) (i % ps.size()));
                grid.add(o("channel", cid, "dt_end", t + 1800, "dt_stamp", t, "duration", 1800, "id", cid + "-" + t,
                        "image", sh.images(r, "project-" + str(p, "id")), "program", str(p, "id"), "title", str(p, "title")));
            }
            JsonObject ch = sh.channel(r, c);
            ch.add("grid", arr(grid));
            chans.add(ch);
        }
        return o("channels", arr(chans), "dt_start", start, "dt_end", end);
    }

    // ---- projects ----

    private JsonElement labels(Req r) {
        JsonObject out = new JsonObject();
        // The id parameter is a comma-separated list of project ids. Unknown ids, projects without
        // labels, and label ids that are not in s.labels are skipped.
        for (String id : Optional.ofNullable(r.q("id")).orElse("").split(",")) {
            JsonObject p = s.projects.get(id.trim());
            if (p == null || strings(p, "labels").isEmpty()) continue;
            List<JsonObject> ls = strings(p, "labels").stream().map(s.labels::get).filter(Objects::nonNull).map(Shapes::label).toList();
            out.add(id.trim(), o("id", Integer.parseInt(id.trim()), "data", o("labels", arr(ls))));
        }
        // An empty result is sent as a JSON array [] rather than an empty object.
        return out.size() == 0 ? new JsonArray() : out;
    }

    /**
     * The seasons appear twice: inside the project, and again as a block_seasons block when there
     * are any. The episode block lists the first season's videos when the project has seasons, and
     * otherwise the project's own videos of type "episode".
     */
    private JsonElement projectItem(Req r) {
        JsonObject p = s.projects.get(r.m.group(1));
        if (p == null) throw new HttpError(404, "No project " + r.m.group(1));
        String id = str(p, "id");
        JsonObject project = sh.project(r, p);
        JsonArray seasons = sh.seasons(r, p);
        project.add("seasons", seasons);
        JsonArray blocks = new JsonArray();
        blocks.add(block("block_project", str(p, "title"), "project", project, "genres", sh.genres(p), "seasons", seasons.size() > 0 ? seasons : null));
        if (seasons.size() > 0) blocks.add(block("block_seasons", "Seasons", "seasons", seasons));
        List<Store.Video> eps = seasons.size() > 0
                ? s.videosOfSeason(str(seasons.get(0).getAsJsonObject(), "id"))
                : s.videosOf(id, "episode");
        if (!eps.isEmpty()) blocks.add(block("block_episodes", "Episodes", "projects", arr(eps.stream().map(v -> sh.episode(r, v)).toList())));
        List<String> actors = strings(p, "actors");
        if (!actors.isEmpty()) blocks.add(block("block_actors", "Cast", "actors",
                arr(actors.stream().map(s.actors::get).filter(Objects::nonNull).map(a -> sh.actor(r, a)).toList())));
        return o("blocks", blocks);
    }

    private JsonElement projectList(Req r) {
        // like is matched as a case-insensitive substring of the title, so an empty or missing
        // value keeps every project.
        String like = Optional.ofNullable(r.q("like")).orElse("").toLowerCase(Locale.ROOT), genre = r.q("genre");
        // actors may repeat, and a project passes if it has any of the listed actors.
        List<String> actors = r.query.getOrDefault("actors", List.of());
        List<JsonObject> ps = projects(r.q("content_type"), r.q("channel"), genre).stream()
                .filter(p -> str(p, "title").toLowerCase(Locale.ROOT).contains(like))
                .filter(p -> actors.isEmpty() || strings(p, "actors").stream().anyMatch(actors::contains)).toList();
        // page is at least 1, and an ipp that is missing, unparsable or not positive becomes 20.
        int page = Math.max(1, r.qi("page", 1)), ipp = r.qi("ipp", 20) > 0 ? r.qi("ipp", 20) : 20;
        JsonObject counters = counters(ps.size(), ipp, page);
        // A copy of the query without paging, used for api_endpoint. next_page then appends ipp
        // and page+1, so "content_type=program&page=2&ipp=5" gives next
        // "project?content_type=program&ipp=5&page=3". r.query itself is not changed.
        Map<String, List<String>> self = new LinkedHashMap<>(r.query);
        self.remove("page");
        self.remove("ipp");
        String apiEndpoint = url(r, "project", self);
        self.put("ipp", List.of(String.valueOf(ipp)));
        self.put("page", List.of(String.valueOf(page + 1)));
        String title = genre != null && s.genres.containsKey(genre) ? str(s.genres.get(genre), "name") : "Programs";
        return blocks(block("search_project_solid_list", title, "projects", projectsJson(r, page(ps, page, ipp)),
                "counters", counters, "api_endpoint", apiEndpoint,
                "next_page", page < counters.get("last_page").getAsInt() ? url(r, "project", self) : null));
    }

    /**
     * A blank like finds no projects, episodes or actors, which also leaves the related and
     * by-actor lists empty, so the answer is the single search_empty_result block. Projects match
     * on title plus description, and episodes on their own title plus their project's title.
     * "Related" means other projects that share a genre with a matched project.
     */
    private JsonElement search(Req r) {
        String like = Optional.ofNullable(r.q("like")).orElse("").trim().toLowerCase(Locale.ROOT);
        int page = Math.max(1, r.qi("page", 1));
        boolean any = !like.isEmpty();
        List<JsonObject> ps = any ? s.projects.values().stream().filter(p -> (str(p, "title") + " " + str(p, "description"))
                .toLowerCase(Locale.ROOT).contains(like)).toList() : List.of();
        List<Store.Video> eps = any ? s.videos.values().stream().filter(v -> v.type.equals("episode") && (v.title + " " + str(v.project, "title"))
                .toLowerCase(Locale.ROOT).contains(like)).toList() : List.of();
        Set<String> genres = ps.stream().flatMap(p -> strings(p, "genres").stream()).collect(Collectors.toSet());
        List<JsonObject> related = s.projects.values().stream().filter(p -> !ps.contains(p)
                && strings(p, "genres").stream().anyMatch(genres::contains)).toList();
        List<JsonObject> actors = any ? s.actors.values().stream().filter(a -> str(a, "fullname").toLowerCase(Locale.ROOT).contains(like)).toList() : List.of();
        List<String> actorIds = actors.stream().map(a -> str(a, "id")).toList();
        List<JsonObject> byActors = s.projects.values().stream().filter(p -> !ps.contains(p)
                && strings(p, "actors").stream().anyMatch(actorIds::contains)).toList();

        JsonObject projectsBlock = solid(r, "projects_solid_list", "Programs", ps, page);
        JsonObject episodesBlock = block("episodes_solid_list", "Episodes", "items",
                arr(page(eps, page, SEARCH_IPP).stream().map(v -> sh.episode(r, v)).toList()), "counters", counters(eps.size(), SEARCH_IPP, page),
                "resultText", eps.size() + " episodes");
        JsonObject relatedBlock = solid(r, "projects_related_solid_list", "Related programs", related, page);
        // These flags, checked in this order, return just one block for paging through that list,
        // even when it is empty.
        if ("1".equals(r.q("episodes"))) return arr(List.of(episodesBlock));
        if ("1".equals(r.q("projects"))) return arr(List.of(projectsBlock));
        if ("1".equals(r.q("relatedprojects"))) return arr(List.of(relatedBlock));

        List<JsonObject> out = new ArrayList<>();
        if (!ps.isEmpty()) out.add(projectsBlock);
        if (!eps.isEmpty()) out.add(episodesBlock);
        // The block is titled with the first matching actor's name but covers projects of every
        // matching actor. Its endpoint repeats actors= once for each id, which projectList reads
        // as an any-of filter.
        if (!byActors.isEmpty()) out.add(block("search_project_solid_list", "Programs with " + str(actors.get(0), "fullname"),
                "projects", projectsJson(r, byActors), "api_endpoint", r.base() + "project?like=&actors=" + String.join("&actors=", actorIds)));
        if (!actors.isEmpty()) out.add(block("search_block_actors", "Actors", "actors", arr(actors.stream().map(a -> sh.actor(r, a)).toList())));
        if (!related.isEmpty()) out.add(relatedBlock);
        if (out.isEmpty()) out.add(block("search_empty_result", "No results for \"" + r.q("like") + "\"", "resultText", "0 results"));
        return arr(out);
    }

    /**
     * Pages at SEARCH_IPP (4). resultText counts every match, not just the current page.
     */
    private JsonObject solid(Req r, String type, String title, List<JsonObject> ps, int page) {
        return block(type, title, "items", projectsJson(r, page(ps, page, SEARCH_IPP)), "counters", counters(ps.size(), SEARCH_IPP, page),
                "resultText", ps.size() + " programs");
    }

    /**
     * An unknown or missing program gives an empty list. The paging fields are fixed at a single
     * page of 50, whatever the cast size.
     */
    private JsonElement cast(Req r) {
        JsonObject p = s.projects.get(r.q("program"));
        List<JsonObject> list = p == null ? List.of() : strings(p, "actors").stream().map(s.actors::get).filter(Objects::nonNull)
                .map(a -> sh.cast(r, a)).toList();
        return o("ipp", 50, "last_page", 1, "list", arr(list), "page", 1);
    }

    private JsonElement favorites(Req r) {
        if (!"user_list".equals(r.q("content_type"))) throw new HttpError(422, "Unsupported content_type");
        List<JsonObject> ps = new ArrayList<>();
        // Each id is inserted at the front, so the list comes out in the reverse of the
        // favourites' iteration order.
        r.user.favorites.forEach(id -> ps.add(0, s.projects.get(id)));
        // ipp equals the list size (at least 1), so all favourites fit on one page.
        return blocks(block("search_project_solid_list", "Favourites", "projects", projectsJson(r, ps), "counters", counters(ps.size(), Math.max(1, ps.size()), 1)));
    }

    private JsonElement favorite(Req r, boolean add) {
        // Both adding and removing need a program that exists in s.projects, and otherwise give
        // 404.
        String id = r.q("program");
        if (id == null || !s.projects.containsKey(id)) throw new HttpError(404, "No project " + id);
        if (add) r.user.favorites.add(id); else r.user.favorites.remove(id);
        return ok(add ? "Added to favourites" : "Removed from favourites");
    }

    // ---- videos ----

    private Store.Video video(String id) {
        Store.Video v = s.videos.get(id);
        if (v == null) throw new HttpError(404, "No video " + id);
        return v;
    }

    /**
     * season takes precedence over program. With a season, type is an optional filter. With only a
     * program, type defaults to "episode". With neither, the answer is 422. ipp defaults to 10,
     * and the block title is the type, or "Episodes" if none was given.
     */
    private JsonElement videoList(Req r) {
        String season = r.q("season"), program = r.q("program"), type = r.q("type");
        List<Store.Video> vs;
        if (season != null) {
            if (!s.seasons.containsKey(season)) throw new HttpError(404, "No season " + season);
            vs = s.videosOfSeason(season).stream().filter(v -> type == null || v.type.equals(type)).toList();
        } else if (program != null) {
            if (!s.projects.containsKey(program)) throw new HttpError(404, "No project " + program);
            vs = s.videosOf(program, type == null ? "episode" : type);
        } else throw new HttpError(422, "season or program is required");
        int page = Math.max(1, r.qi("page", 1)), ipp = r.qi("ipp", 10) > 0 ? r.qi("ipp", 10) : 10;
        return blocks(block("block_episodes", type == null ? "Episodes" : type, "projects",
                arr(page(vs, page, ipp).stream().map(v -> sh.episode(r, v)).toList()), "counters", counters(vs.size(), ipp, page)));
    }

    private JsonElement videoInfo(Req r) {
        Store.Video v = video(r.m.group(1));
        JsonObject out = o("blocks", arr(List.of(sh.episode(r, v))));
        if (r.qi("prevnext", 0) == 1) {
            int ipp = r.qi("ipp", 10) > 0 ? r.qi("ipp", 10) : 10;
            // A video that is not an episode is its own only sibling, so both of its lists come
            // out empty.
            List<Store.Video> sib = v.type.equals("episode") ? s.siblings(v) : List.of(v);
            int i = sib.indexOf(v);
            // With siblings [A, B, C, D] and this video C, prev is [B, A] and next is [D]. Each
            // list is capped at ipp.
            List<Store.Video> before = new ArrayList<>(sib.subList(0, i));
            Collections.reverse(before);
            // Lists go newest first: "prev" holds the newer episodes listed before this one, nearest first
            // (the app reads prev.list[0] as the next episode), "next" the older ones listed after it.
            out.add("prev", o("list", arr(page(before, 1, ipp).stream().map(x -> sh.episode(r, x)).toList())));
            out.add("next", o("list", arr(page(sib.subList(i + 1, sib.size()), 1, ipp).stream().map(x -> sh.episode(r, x)).toList())));
        }
        return out;
    }

    private JsonElement player(Req r) {
        Store.Video v = video(r.m.group(1));
        // Only protected videos require a signed-in account; others play anonymously.
        if (v.isProtected && r.account == null) throw new HttpError(401, "Sign in to watch this video");
        String hls = r.media("hls/" + v.id + "/index.m3u8");
        // One caption script for each language in the project's captions, at "vtt/<video
        // id>-<lang>.vtt".
        List<JsonObject> scripts = strings(v.project, "captions").stream()
                .map(lang -> o("language", lang, "url", r.media("vtt/" + v.id + "-" + lang + ".vtt"))).toList();
        int[] intro = sh.intro(v);
        // There is a single fixed 480p resolution, and it points at the same HLS playlist as
        // protocols.hls.
        return o("settings", o("protocols", o("hls", hls), "mediaId", "m" + v.id,
                "resolutions", arr(List.of(o("bitrate", "800000", "key", "480p", "size", "854x480", "url", hls))),
                "intro_start", intro[0], "intro_length", intro[1], "next_episode", sh.nextEpisode(v),
                "vtts", arr(List.of(o("scripts", arr(scripts), "vtts", new JsonArray())))));
    }

    private JsonElement watch(Req r) {
        Store.User u = need(r);
        Store.Video v = video(r.q("video_id"));
        // A missing or unparsable seconds value reads as -1 and is refused.
        int secs = r.qi("seconds", -1);
        if (secs < 0) throw new HttpError(422, "seconds must be a whole number >= 0");
        // Removing before putting re-inserts the entry, which in a map that keeps insertion order
        // moves this video to the end. The position is capped at the video's duration, so 5000 s
        // on a 1200 s video stores 1200.
        u.progress.remove(v.id);
        u.progress.put(v.id, (long) Math.min(secs, v.duration));
        return ok("Progress saved");
    }

    private JsonElement continueGet(Req r) {
        int page = Math.max(1, r.qi("page", 1));
        // Covers every content type (null filter) and pages at CONTINUE_IPP (10).
        List<JsonObject> items = sh.continueItems(r, null);
        return blocks(block("continue_watching", "Continue watching", "projects", arr(page(items, page, CONTINUE_IPP)),
                "counters", counters(items.size(), CONTINUE_IPP, page)));
    }

    // ---- ratings ----

    private JsonElement rate(Req r, boolean set) {
        Store.User u = need(r);
        String type = r.f("type"), item = r.f("item"), rate = r.f("rate");
        // Maps each accepted type name to the store map that holds that kind of item, so the item
        // is checked against the right collection.
        Map<String, ? extends Map<String, ?>> items = Map.of("programs", s.projects, "videos", s.videos, "seasons", s.seasons);
        if (type == null || !items.containsKey(type)) throw new HttpError(422, "type must be programs, videos or seasons");
        if (item == null || !items.get(type).containsKey(item)) throw new HttpError(404, "No " + type + " item " + item);
        // Unsetting needs no rate and succeeds even if there was no vote. Votes are keyed
        // "type:item", for example "videos:42".
        if (!set) {
            u.votes.remove(type + ":" + item);
            return o("message", "Rating removed", "set", "0");
        }
        // Only the strings "1" and "-1" are accepted. Unlike ok(), the response gives "set" as a
        // string.
        if (!"1".equals(rate) && !"-1".equals(rate)) throw new HttpError(422, "rate must be 1 or -1");
        u.votes.put(type + ":" + item, rate);
        return o("message", "Rating saved", "set", "1");
    }

    private JsonElement ratings(Req r) {
        JsonObject out = new JsonObject();
        for (String id : Optional.ofNullable(r.q("items")).orElse("").split(",")) {
            if (id.isBlank()) continue;
            // group(1) is the type from the path, for example "programs", and is used as the key
            // prefix without checking it. Items with no vote, and every item for an anonymous
            // request, map to false.
            String vote = r.user == null ? null : r.user.votes.get(r.m.group(1) + ":" + id);
            out.add(id, vote == null ? new JsonPrimitive(false) : o("vote", vote));
        }
        return out;
    }

    // ---- account ----

    private JsonElement accountSet(Req r) {
        JsonObject a = r.account;
        String old = r.f("pass_old"), neu = r.f("pass_new"), confirm = r.f("pass_confirm");
        // Sending any one password field selects the password change. The checks run in order: all
        // three fields present, old password correct, new passwords matching, then strength. The
        // first failure returns 422 with set 0.
        if (old != null || neu != null || confirm != null) {
            String problem = old == null || neu == null || confirm == null ? "pass_old, pass_new and pass_confirm are required"
                    : !old.equals(str(a, "password")) ? "The current password is wrong"
                    : !neu.equals(confirm) ? "The new passwords do not match"
                    : !neu.matches("(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])\\S{8,30}")
                    ? "The password needs 8 to 30 characters with a digit, a lower-case and an upper-case letter, and no spaces" : null;
            if (problem != null) throw new HttpError(422, o("set", 0, "message", problem));
            a.addProperty("password", neu);
            return o("set", 1, "message", "Password changed");
        }
        // Unlike the password fields, these come from the query string, not the form.
        String email = r.q("email"), first = r.q("firstName"), last = r.q("lastName");
        if (email == null && first == null && last == null) throw new HttpError(422, "Nothing to update");
        if (email != null) {
            // The email is checked before any name is written, so a rejected email leaves the
            // names unchanged too.
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(422, o("set", 0, "message", "Invalid email"));
            // Other accounts are compared by identity and their emails case-insensitively, so
            // keeping one's own address is allowed.
            if (s.accounts.stream().anyMatch(x -> x != a && str(x, "email").equalsIgnoreCase(email)))
                throw new HttpError(422, o("set", 0, "message", "Email already in use"));
            a.addProperty("email", email);
        }
        if (first != null) a.addProperty("firstName", first);
        if (last != null) a.addProperty("lastName", last);
        return o("set", 1, "message", "Account updated");
    }

    private JsonObject profileOf(Req r) {
        for (JsonElement e : Store.list(r.account, "profiles"))
            if (String.valueOf(num(e.getAsJsonObject(), "id", 0)).equals(r.m.group(1))) return e.getAsJsonObject();
        throw new HttpError(404, "No profile " + r.m.group(1));
    }

    private JsonElement profileCreate(Req r) {
        if (r.q("title") == null) throw new HttpError(422, "title is required");
        // The id comes from a counter in the Store, so ids are unique across accounts. logo
        // defaults to "avatar-1", and age_rating defaults to 18, which also covers unparsable
        // values.
        JsonObject p = o("id", s.nextProfileId++, "title", r.q("title"), "logo", Optional.ofNullable(r.q("logo")).orElse("avatar-1"),
                "age_rating", r.qi("age_rating", 18));
        if (!r.account.has("profiles")) r.account.add("profiles", new JsonArray());
        r.account.getAsJsonArray("profiles").add(p);
        return sh.profile(r, p);
    }

    private JsonElement profileUpdate(Req r) {
        JsonObject p = profileOf(r);
        for (String k : List.of("title", "logo")) if (r.q(k) != null) p.addProperty(k, r.q(k));
        // An unparsable age_rating is stored as 18 rather than being rejected.
        if (r.q("age_rating") != null) p.addProperty("age_rating", r.qi("age_rating", 18));
        return sh.profile(r, p);
    }

    private JsonElement profileDelete(Req r) {
        JsonObject p = profileOf(r);
        JsonArray all = r.account.getAsJsonArray("profiles");
        // Refuses to delete an account's last profile.
        if (all.size() == 1) throw new HttpError(422, "An account needs at least one profile");
        all.remove(p);
        return ok("Profile deleted");
    }

    private JsonElement gallery(Req r) {
        if (r.body.length == 0) throw new HttpError(422, "Empty upload");
        // Stores the raw request body under the next gallery id. Every image size in the response
        // points to the same URL.
        int id = s.nextGalleryId++;
        s.gallery.put(id, r.body);
        String u = r.media("gallery/" + id);
        return arr(List.of(o("id", id, "images", o("orig", u, "big", u, "fullhd", u, "single", u, "full", u, "small", u, "tiny", u), "cms_url", u)));
    }
}

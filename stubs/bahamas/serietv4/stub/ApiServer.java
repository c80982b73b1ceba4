// Stand-in for TMDB, Trakt, Real-Debrid, Premiumize, YouTube and the app's own API, answering
// from api-data.json with tokens, device codes and Trakt lists kept in memory. The other services
// (Kitsu, lite mode, status, report form, scraper sites, subtitle upload) get an echo of the
// request. Each service lives under /<name>/, the name MoviesPreferences keeps its base URL under.
package bahamas.serietv4.stub;

import bahamas.serietv4.preferences.MoviesPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final String SERVICES = "tmdb trakt realdebrid premiumize teatv youtube kitsu litemode status doc vumooserver putstream vumoo kingmovies alluc iwatch watchepisode flixanity cartoon cartoonsearch upload image";
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final String base;
    private final JsonObject data;
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, Map<String, JsonObject>> lists = new HashMap<>();
    private int next;

    private ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try (InputStream in = ApiServer.class.getResourceAsStream("api-data.json")) {
            data = JsonParser.parseString(new String(in.readAllBytes(), UTF_8).replace("{base}", base).replace("{year}", String.valueOf(LocalDate.now().getYear())).replace("{today}", LocalDate.now().toString())).getAsJsonObject();
        }
        server.createContext("/", this::handle);
        server.createContext("/media/", ex -> send(ex, 200, "video/mp4", ("stand-in media " + ex.getRequestURI()).getBytes(UTF_8)));
        server.start();
    }

    public static ApiServer start() throws IOException {
        return new ApiServer();
    }

    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    public void pointPreferences() {
        for (String service : SERVICES.split(" ")) {
            MoviesPreferences.getInstance().setBaseUrl(service, base + service + "/");
        }
    }

    /**
     * What a person does at the verification address (also served as GET /activate?code=...):
     * approves the Trakt or Real-Debrid device login that showed this user code.
     */
    public synchronized boolean approve(String userCode) {
        for (JsonObject device : devices.values()) {
            if (device.get("user_code").getAsString().equals(userCode)) {
                device.addProperty("approved", true);
                return true;
            }
        }
        return false;
    }

    private static class Req {
        String method, service, token;
        String[] s;
        Map<String, String> q;
        JsonObject json = new JsonObject();
        JsonArray parts = new JsonArray();
    }

    private static class Status extends RuntimeException {
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static JsonElement fail(int code, String message) {
        throw new Status(code, message);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        String[] p = ex.getRequestURI().getPath().substring(1).split("/", 2);
        r.method = ex.getRequestMethod();
        r.service = p[0];
        r.s = (p.length > 1 ? p[1] : "").split("/");
        r.q = params(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        r.token = auth.substring(auth.lastIndexOf(' ') + 1);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            r.q.putAll(params(body));
        } else if (type.startsWith("application/json")) {
            r.json = JsonParser.parseString(body).getAsJsonObject();
        }
        for (Matcher m = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(type.startsWith("multipart") ? body : ""); m.find(); ) {
            r.parts.add(m.group(1));
        }
        int code = 200;
        JsonElement answer;
        try {
            answer = route(r);
        } catch (Status e) {
            code = e.code;
            // Error bodies here carry error and status_code; TMDB's own errors carry status_code
            // with status_message and success false, so code that reads status_message gets
            // nothing from this server.
            answer = obj("error", e.getMessage(), "status_code", code);
        } catch (RuntimeException e) {
            code = 400;
            answer = obj("error", String.valueOf(e));
        }
        send(ex, code, "application/json", answer.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new TreeMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return out;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private JsonElement route(Req r) {
        switch (r.service) {
            case "activate":
                return approve(r.q.get("code")) ? obj("approved", true) : fail(404, "unknown code");
            case "tmdb":
                // api_key is never checked in this stub, while TMDB answers a missing or wrong key
                // with 401.
                return tmdb(r.s, r.q);
            case "trakt":
                return trakt(r);
            case "realdebrid":
                return realDebrid(r);
            case "premiumize":
                JsonObject account = data.getAsJsonObject("premiumize");
                if (!account.get("apikey").getAsString().equals(r.q.get("apikey"))) {
                    return fail(401, "Not logged in.");
                }
                return r.s[0].equals("account") ? account.get("account") : obj("status", "success", "location", r.q.get("src"));
            case "teatv":
                return teaTv(r.s[0], r.q);
            case "youtube":
                JsonObject youtube = data.getAsJsonObject("youtube");
                if (!youtube.get("playlistId").getAsString().equals(r.q.get("playlistId"))) {
                    return fail(404, "playlistNotFound");
                }
                JsonArray all = youtube.getAsJsonArray("items");
                JsonArray items = new JsonArray();
                // pageToken is ignored and no nextPageToken is returned, so only the first page
                // ever comes back. maxResults is not limited to 50 as YouTube limits it, and the
                // key parameter is never checked.
                for (int i = 0; i < Math.min(all.size(), Integer.parseInt(r.q.getOrDefault("maxResults", "5"))); i++) {
                    items.add(all.get(i));
                }
                return obj("items", items, "pageInfo", obj("totalResults", all.size()));
            default:
                return obj("service", r.service, "method", r.method, "path", String.join("/", r.s), "params", r.q, "parts", r.parts);
        }
    }

    private static String title(JsonObject item) {
        return item.get(item.has("title") ? "title" : "name").getAsString();
    }

    private static String date(JsonObject item) {
        return item.get(item.has("release_date") ? "release_date" : "first_air_date").getAsString();
    }

    private JsonObject lookup(String type, String id) {
        for (JsonElement e : data.getAsJsonArray(type)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject find(String type, String id) {
        JsonObject item = lookup(type, id);
        return item != null ? item : (JsonObject) fail(404, "The resource you requested could not be found.");
    }

    private static JsonObject child(JsonObject parent, String array, String key, String value) {
        for (JsonElement e : parent.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return (JsonObject) fail(404, "The resource you requested could not be found.");
    }

    private static JsonObject summary(String type, JsonObject item) {
        JsonObject out = item.deepCopy();
        for (String key : new String[] {"cast", "videos", "links", "seasons", "lists", "episodes"}) {
            out.remove(key);
        }
        out.addProperty("media_type", type);
        return out;
    }

    private List<JsonObject> select(String type, Map<String, String> q, String list) {
        List<JsonObject> out = new ArrayList<>();
        for (String t : type.equals("multi") ? new String[] {"movie", "tv"} : new String[] {type}) {
            String year = q.getOrDefault(t.equals("movie") ? "primary_release_year" : "first_air_date_year", "");
            for (JsonElement e : data.getAsJsonArray(t)) {
                JsonObject item = e.getAsJsonObject();
                if ((list == null || item.getAsJsonArray("lists").contains(GSON.toJsonTree(list)))
                        && (!item.has("adult") || "true".equals(q.get("include_adult")))
                        && date(item).startsWith(year)
                        && title(item).toLowerCase().contains(q.getOrDefault("query", "").toLowerCase())
                        && (!q.containsKey("with_genres") || item.getAsJsonArray("genre_ids").contains(JsonParser.parseString(q.get("with_genres"))))) {
                    out.add(summary(t, item));
                }
            }
        }
        return out;
    }

    private JsonObject page(List<JsonObject> all, Map<String, String> q) {
        int size = data.get("page_size").getAsInt();
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        JsonArray results = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(results::add);
        return obj("page", page, "total_pages", Math.max(1, (all.size() + size - 1) / size), "total_results", all.size(), "results", results);
    }

    private JsonElement tmdb(String[] s, Map<String, String> q) {
        switch (s[0]) {
            case "genre":
                return obj("genres", data.getAsJsonObject("genres").get(s[1]));
            case "discover":
            case "search":
                return page(select(s[1], q, null), q);
            case "person":
                return person(s);
        }
        if (!s[1].matches("\\d+")) {
            return page(select(s[0], q, s[1]), q);
        }
        JsonObject item = find(s[0], s[1]);
        switch (s.length > 2 ? s[2] : "") {
            case "":
                JsonObject out = summary(s[0], item);
                JsonArray genres = new JsonArray();
                data.getAsJsonObject("genres").getAsJsonArray(s[0]).forEach(g -> {
                    if (item.getAsJsonArray("genre_ids").contains(g.getAsJsonObject().get("id"))) {
                        genres.add(g);
                    }
                });
                out.add("genres", genres);
                if (item.has("seasons")) {
                    JsonArray seasons = new JsonArray();
                    item.getAsJsonArray("seasons").forEach(e -> {
                        JsonObject season = summary(s[0], e.getAsJsonObject());
                        season.addProperty("episode_count", e.getAsJsonObject().getAsJsonArray("episodes").size());
                        seasons.add(season);
                    });
                    out.add("seasons", seasons);
                }
                return out;
            case "credits":
                return obj("id", item.get("id"), "cast", item.get("cast"), "crew", new JsonArray());
            case "videos":
                return obj("id", item.get("id"), "results", item.get("videos"));
            case "external_ids":
                return obj("id", item.get("id"), "imdb_id", item.get("imdb_id"));
            case "season":
                JsonObject season = child(item, "seasons", "season_number", s[3]).deepCopy();
                season.getAsJsonArray("episodes").forEach(e -> e.getAsJsonObject().remove("links"));
                return season;
            case "recommendations":
            case "similar":
                List<JsonObject> others = select(s[0], q, null);
                others.removeIf(o -> o.get("id").equals(item.get("id")) || s[2].equals("similar") && !shareGenre(o, item));
                return page(others, q);
        }
        return fail(404, "The resource you requested could not be found.");
    }

    private static boolean shareGenre(JsonObject a, JsonObject b) {
        for (JsonElement genre : a.getAsJsonArray("genre_ids")) {
            if (b.getAsJsonArray("genre_ids").contains(genre)) {
                return true;
            }
        }
        return false;
    }

    private JsonElement person(String[] s) {
        JsonArray cast = new JsonArray();
        String name = null;
        for (String type : new String[] {"movie", "tv"}) {
            for (JsonElement e : data.getAsJsonArray(type)) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cast")) {
                    if (c.getAsJsonObject().get("id").getAsString().equals(s[1])) {
                        name = c.getAsJsonObject().get("name").getAsString();
                        if (s.length == 2 || s[2].startsWith(type) || s[2].startsWith("combined")) {
                            JsonObject credit = summary(type, e.getAsJsonObject());
                            credit.add("character", c.getAsJsonObject().get("character"));
                            cast.add(credit);
                        }
                    }
                }
            }
        }
        if (name == null) {
            return fail(404, "The resource you requested could not be found.");
        }
        return s.length == 2 ? obj("id", Long.parseLong(s[1]), "name", name, "known_for", cast) : obj("id", Long.parseLong(s[1]), "cast", cast);
    }

    private JsonObject newDevice(String service) {
        next++;
        // expires_in and interval are reported but never enforced here: a device code never
        // expires and fast polling is never refused, unlike Trakt, which expires codes and answers
        // polls made faster than the interval with an error.
        JsonObject device = obj("device_code", service + "-device-" + next, "user_code", "CODE" + next, "verification_url", base + "activate", "expires_in", 600, "interval", 1);
        JsonObject kept = device.deepCopy();
        kept.addProperty("approved", false);
        devices.put(service + "-device-" + next, kept);
        return device;
    }

    private JsonObject device(String code, int pendingStatus) {
        JsonObject device = devices.get(code);
        if (device == null) {
            fail(404, "invalid device code");
        }
        return device.get("approved").getAsBoolean() ? device : (JsonObject) fail(pendingStatus, "authorization_pending");
    }

    private JsonObject issueToken(String service, String deviceCode) {
        devices.remove(deviceCode);
        String token = service + "-token-" + ++next;
        tokens.add(token);
        return obj("access_token", token, "token_type", "Bearer", "expires_in", 7776000, "refresh_token", service + "-refresh-" + next, "scope", "public");
    }

    private void authorize(Req r) {
        if (!tokens.contains(r.token)) {
            fail(401, "invalid token");
        }
    }

    private JsonElement trakt(Req r) {
        String[] s = r.s;
        if (s[0].equals("oauth")) {
            if (s[1].equals("revoke")) {
                tokens.remove(r.json.has("token") ? r.json.get("token").getAsString() : "");
                return new JsonObject();
            }
            return s[2].equals("code") ? newDevice("trakt") : issueToken("trakt", device(r.json.get("code").getAsString(), 400).get("device_code").getAsString());
        }
        if (s[0].equals("calendars")) {
            // No token is required and the second path segment (my or all) is ignored, so every
            // calendar lists all data. Trakt's own my calendars need a token and hold only the
            // user's shows.
            return calendar(s[2], LocalDate.parse(s[3]), Integer.parseInt(s[4]));
        }
        authorize(r);
        switch (s[0]) {
            case "users":
                return data.get("trakt_user");
            case "checkin":
                JsonObject checkin = r.json.deepCopy();
                checkin.addProperty("id", ++next);
                // Check-ins never conflict here, unlike Trakt, which answers 409 while another
                // check-in is still running.
                return r.method.equals("DELETE") ? new JsonObject() : checkin;
            case "sync":
                return r.method.equals("GET") ? listed(s[1], s[2]) : sync(s[1], s.length > 2, r.json);
        }
        return fail(404, "not found");
    }

    private JsonObject ref(JsonObject item) {
        return obj("title", title(item), "year", Integer.parseInt(date(item).substring(0, 4)), "ids", obj("tmdb", item.get("id"), "imdb", item.get("imdb_id")));
    }

    private JsonArray calendar(String type, LocalDate from, int days) {
        JsonArray out = new JsonArray();
        boolean movies = type.equals("movies");
        for (JsonElement e : data.getAsJsonArray(movies ? "movie" : "tv")) {
            JsonObject item = e.getAsJsonObject();
            for (JsonElement season : movies ? new JsonArray() : item.getAsJsonArray("seasons")) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    String aired = episode.getAsJsonObject().get("air_date").getAsString();
                    if (!LocalDate.parse(aired).isBefore(from) && LocalDate.parse(aired).isBefore(from.plusDays(days))) {
                        out.add(obj("first_aired", aired + "T00:00:00.000Z", "show", ref(item), "episode", obj("season", season.getAsJsonObject().get("season_number"),
                                "number", episode.getAsJsonObject().get("episode_number"), "title", episode.getAsJsonObject().get("name"))));
                    }
                }
            }
            if (movies && !LocalDate.parse(date(item)).isBefore(from) && LocalDate.parse(date(item)).isBefore(from.plusDays(days))) {
                out.add(obj("released", date(item), "movie", ref(item)));
            }
        }
        return out;
    }

    private Map<String, JsonObject> stored(String list, String kind) {
        return lists.computeIfAbsent(list + "/" + kind, k -> new LinkedHashMap<>());
    }

    private JsonArray listed(String list, String kind) {
        JsonArray out = new JsonArray();
        stored(list, kind).values().forEach(out::add);
        return out;
    }

    private JsonObject sync(String list, boolean remove, JsonObject body) {
        JsonObject done = new JsonObject();
        JsonObject notFound = new JsonObject();
        for (String kind : new String[] {"movies", "shows"}) {
            JsonArray missing = new JsonArray();
            int count = 0;
            for (JsonElement e : body.has(kind) ? body.getAsJsonArray(kind) : new JsonArray()) {
                String id = e.getAsJsonObject().getAsJsonObject("ids").get("tmdb").getAsString();
                JsonObject item = lookup(kind.equals("movies") ? "movie" : "tv", id);
                if (item == null || remove && stored(list, kind).remove(id) == null) {
                    missing.add(e);
                    continue;
                }
                String one = kind.equals("movies") ? "movie" : "show";
                if (!remove) {
                    stored(list, kind).put(id, obj(list.equals("history") ? "watched_at" : list.equals("collection") ? "collected_at" : "listed_at",
                            Instant.now().toString(), "type", one, one, ref(item)));
                }
                count++;
            }
            done.addProperty(kind, count);
            notFound.add(kind, missing);
        }
        // Items already on the list are added again and counted as added, whereas Trakt reports
        // them separately under existing.
        return obj(remove ? "deleted" : "added", done, "not_found", notFound);
    }

    private JsonElement realDebrid(Req r) {
        String[] s = r.s;
        if (s[0].equals("oauth")) {
            switch (s[s.length - 1]) {
                case "code":
                    return newDevice("realdebrid");
                case "credentials":
                    JsonObject device = device(r.q.get("code"), 403);
                    device.addProperty("client_secret", "secret-" + device.get("user_code").getAsString());
                    return obj("client_id", "client-" + device.get("user_code").getAsString(), "client_secret", device.get("client_secret"));
                default:
                    JsonObject approved = device(r.q.get("code"), 403);
                    if (!approved.has("client_secret") || !approved.get("client_secret").getAsString().equals(r.q.get("client_secret"))) {
                        return fail(403, "invalid_client");
                    }
                    return issueToken("realdebrid", r.q.get("code"));
            }
        }
        authorize(r);
        if (s[2].equals("user")) {
            return data.get("realdebrid_user");
        }
        String link = r.q.getOrDefault("link", "");
        if (s[2].equals("unrestrict") && link.startsWith(base + "media/")) {
            return obj("id", "rd" + ++next, "filename", link.substring(link.lastIndexOf('/') + 1), "link", link, "download", link, "streamable", 1);
        }
        return fail(503, "hoster_unsupported");
    }

    private JsonElement teaTv(String method, Map<String, String> q) {
        switch (method) {
            case "getConfig":
                return data.get("config");
            case "getListHd":
                return page(select("movie", q, "hd"), q);
            case "getLinkDirect":
                return links(find("movie", q.get("src")));
            case "getLinkTvShow":
                return links(child(child(find("tv", q.get("id")), "seasons", "season_number", q.get("season_number")), "episodes", "episode_number", q.get("episode")));
        }
        return fail(404, "not found");
    }

    private JsonObject links(JsonObject item) {
        return item.getAsJsonArray("links").size() > 0 ? obj("links", item.get("links")) : (JsonObject) fail(404, "no links");
    }
}

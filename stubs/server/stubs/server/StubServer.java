// Replacement backend of the app for tests and local runs: one small HTTP server on 127.0.0.1 that
// answers the app's REST calls (api/Api.kt, api2 fetchApps, api3 getDota2Config) and its GraphQL
// operations (POST /gql/graphql/), computed from data.json and from what the app posts, which is kept
// in memory. Start it in a test with StubServer.start() and point the app's base URL and GraphQL
// endpoint at url() and graphqlUrl(); run main(port) to use it with the app on a device or emulator.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request passes through handle: parse builds a Request from the query string, a url-encoded
 * form or the part headers and sizes of a multipart body, plus the cookies, the session user and a
 * visitor id, and derives a voter key of "u" plus the user id or "v" plus the visitor id. GraphQL
 * bodies go to GraphqlEndpoint without this class taking the store lock, while every other path is
 * dispatched by route while holding the lock on store. A RuntimeException turns into a 500 with an
 * InnerError envelope, and a visitor cookie is set whenever the request lacked one. Bodies under
 * /gql are written with null fields kept, other JSON drops them, and data posted through record
 * can be read back with received.
 */
public final class StubServer {

    static final String SESSION_COOKIE = "stub_session";
    static final String VISITOR_COOKIE = "stub_visitor";
    static final String GRAPHQL_PATH = "/gql/graphql/";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final Gson GSON_NULLS = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Pattern RATE = Pattern.compile("/rate/([^/]+)/?");
    private static final Pattern TYPE_INFO = Pattern.compile("/stat/export/cyber/v2/([a-z_]+)\\.json");
    private static final Pattern APPS = Pattern.compile("/docs/desktop/apps/data/([^/]+)/apps\\.json");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final GraphqlEndpoint graphql;

    private StubServer(int port) throws IOException {
        store = new Store(resource("data.json"), Store.now());
        graphql = new GraphqlEndpoint(store, resource("schema.graphqls"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free loopback port. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on the given port of 127.0.0.1; 0 picks a free one. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL of the REST API, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The GraphQL endpoint, e.g. http://127.0.0.1:8080/gql/graphql/ */
    public String graphqlUrl() {
        return "http://127.0.0.1:" + port() + GRAPHQL_PATH;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * What the app sent that no later read shows: "feedback", "abuse", "upload", "push" (subscribe,
     * unsubscribe, gsettings) and "restore" (password restore requests), oldest first.
     */
    public List<Map<String, Object>> received(String kind) {
        synchronized (store) {
            return new ArrayList<>(store.received.getOrDefault(kind, List.of()));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("Stub server: " + s.url() + "  GraphQL: " + s.graphqlUrl());
        Thread.currentThread().join();
    }

    /** Reads a file of this package from the class path, or else from stubs/server/stubs/server/. */
    private static String resource(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String dir = System.getProperty("stubs.server.dir", "stubs/server/stubs/server");
        return Files.readString(Path.of(dir, name));
    }

    // ---- HTTP plumbing ----

    static final class Request {
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> parts = new LinkedHashMap<>();
        byte[] body;
        String contentType;
        final Map<String, String> cookies = new HashMap<>();
        Integer user;
        String visitor;
        String voter;

        String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        int intParam(String name) {
            return Store.parseInt(param(name), 0);
        }
    }

    static final class Response {
        int status = 200;
        Object body;
        final List<String> cookies = new ArrayList<>();

        Response(Object body) {
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Response res;
        Request req = null;
        try {
            req = parse(ex);
            if (req.path.equals(GRAPHQL_PATH) || req.path.equals("/gql/graphql")) {
                Map<String, Object> body = GSON.fromJson(new String(req.body, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Object>>() { }.getType());
                res = new Response(graphql.execute(body, req.user, req.voter));
            } else {
                synchronized (store) {
                    res = route(req);
                }
            }
        } catch (RuntimeException e) {
            res = new Response(error("InnerError", String.valueOf(e)));
            res.status = 500;
        }
        if (req != null && !req.cookies.containsKey(VISITOR_COOKIE)) {
            res.cookies.add(VISITOR_COOKIE + "=" + req.visitor + "; Path=/; Max-Age=31536000");
        }
        byte[] out = (res.body instanceof String ? (String) res.body
                : (req != null && req.path.startsWith("/gql") ? GSON_NULLS : GSON).toJson(res.body))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        for (String c : res.cookies) ex.getResponseHeaders().add("Set-Cookie", c);
        ex.sendResponseHeaders(res.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        r.body = ex.getRequestBody().readAllBytes();
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (r.contentType != null && r.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.form);
        } else if (r.contentType != null && r.contentType.startsWith("multipart/")) {
            parseMultipart(r);
        }
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) r.cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        synchronized (store) {
            r.user = store.sessions.get(r.cookies.get(SESSION_COOKIE));
        }
        r.visitor = r.cookies.get(VISITOR_COOKIE);
        if (r.visitor == null) r.visitor = UUID.randomUUID().toString();
        r.voter = r.user != null ? "u" + r.user : "v" + r.visitor;
        return r;
    }

    /** The first value of each key is kept: Retrofit puts the declared parameters first. */
    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(k, v);
        }
    }

    private static void parseMultipart(Request r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.contentType);
        if (!m.find()) return;
        byte[] boundary = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(r.body, boundary, 0);
        int index = 0;
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(r.body, boundary, start);
            if (next < 0 || start >= r.body.length) break;
            int headerEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(r.body, start, headerEnd - start, StandardCharsets.UTF_8);
            int size = Math.max(0, next - 2 - (headerEnd + 4));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
            String partName = name.find() ? name.group(1) : "part" + index;
            r.parts.put(partName, Store.obj("name", partName, "filename", file.find() ? file.group(1) : null,
                    "content_type", type.find() ? type.group(1).trim() : null, "size", size));
            index++;
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, Object> ok(Object data) {
        return Store.obj("data", data);
    }

    private static Map<String, Object> error(String code, String message) {
        return Store.obj("data", null, "error", Store.obj("code", code, "message", message));
    }

    private static Response unauthorized() {
        Response r = new Response(error("UnauthorizedUser", "Требуется авторизация"));
        r.status = 401;
        return r;
    }

    private Map<String, Object> json(Request r) {
        if (r.body == null || r.body.length == 0) return new HashMap<>();
        return GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
    }

    // ---- REST routes ----

    private Response route(Request r) {
        String p = r.path;
        if (p.endsWith("/stat/export/iphone/get_geo")) return new Response(Store.obj("country", store.data.geo));
        switch (p) {
            case "/stat/export/mobile/tag_lenta.json": return feed(r);
            case "/stat/export/cyber/v2/tags_search.json": return searchTags(r);
            case "/stat/export/cyber/dota/v2/seria_info.json": return seriesInfo(r);
            case "/stat/export/cyber/dota/v2/match_info.json": return matchInfo(r);
            case "/stat/export/cyber/dota/v2/tournament_info.json": return tournamentInfo(r);
            case "/stat/export/cyber/dota/v2/team_info.json": return teamInfo(r);
            case "/stat/export/cyber/dota/v2/player_info.json": return playerInfo(r);
            case "/hru_get_url/": return tagUrl(r);
            case "/stat/export/cyber/dota/v2/series_list.json": return new Response(ok(store.calendar(r.query)));
            case "/stat/export/cyber/dota/v2/active_streams_list.json": return activeStreams(r);
            case "/stat/export/cyber/dota/v2/chat.json": return chat(r);
            case "/stat/export/cyber/dota/user_match_result_send.json": return matchResult(r);
            case "/stat/export/cyber/dota/international_points_team_rating.json": return rating();
            case "/stat/export/cyber/dota/tournament_bracket.json": return bracket(r);
            case "/stat/export/cyber/v2/comments.json": return comments(r);
            case "/stat/export/iphone/dota_betting.json":
                return new Response(store.odds(r.intParam("bookmaker_id"), Store.parseIds(r.param("series_id"))));
            case "/stat/export/iphone/poll_user_status.json": return pollStatus(r);
            case "/stat/export/iphone/ads_ids.json": return new Response(store.data.ads);
            case "/stat/export/mobile/v2/fav_tags.json": return favTags(r);
            case "/photo_booth/en/web/v1/images/": return upload(r);
            case "/ajax/user/authorization.html": return login(r);
            case "/ajax/user/registration.html": return register(r);
            case "/ajax/user/oauth2/m-google-by-token.html": return social(r, "google", r.param("code"));
            case "/ajax/user/oauth2/m-vkontakte-by-token.html": return social(r, "vk", r.param("token"));
            case "/ajax/user/oauth2/m-facebook-by-token.html": return social(r, "facebook", r.param("token"));
            case "/stat/export/cyber/dota/v2/user/profile.json": return profile(r);
            case "/stat/export/cyber/v2/restore_password.json": return restore(r);
            case "/stat/export/iphone/poll_vote.json": return pollVote(r);
            case "/stat/export/cyber/chat/dota/add/": return chatAdd(r);
            case "/stat/export/mobile/v2/operation_fav_tags.json": return updateFavTags(r);
            case "/stat/export/iphone/abuse/add.json": return abuse(r);
            case "/stat/export/cyber/v2/commentadd.json": return commentAdd(r);
            case "/notifyapi/v1/ru.cyber/NOTIFY_APP_KEY/subscribe/": return subscribe(r, true);
            case "/notifyapi/v1/ru.cyber/NOTIFY_APP_KEY/unsubscribe/": return subscribe(r, false);
            case "/notifyapi/v1/ru.cyber/NOTIFY_APP_KEY/unsubscribe_all/": return unsubscribeAll(r);
            case "/notifyapi/v1/ru.cyber/NOTIFY_APP_KEY/gsettings/": return pushSettings(r);
            case "/stat/export/iphone/sendfeedback": return feedback(r);
            case "/storage/img/configs/dota2_android.json": return new Response(ok(store.data.notices));
            default: break;
        }
        Matcher m = RATE.matcher(p);
        if (m.matches()) return rate(r, m.group(1));
        m = TYPE_INFO.matcher(p);
        if (m.matches()) return typeInfo(r);
        m = APPS.matcher(p);
        if (m.matches()) return new Response(store.data.apps);
        Response res = new Response(error("NotFound", "Нет такого адреса: " + p));
        res.status = 404;
        return res;
    }

    private Response feed(Request r) {
        Set<String> types = null;
        if (r.query.get("types") != null) types = new HashSet<>(List.of(r.query.get("types").split(",")));
        int count = Store.parseInt(r.query.get("count"), 20);
        return new Response(ok(store.feedList(count, r.intParam("tag_id"), Store.parseLong(r.query.get("from_time"), 0),
                types, r.voter, r.user)));
    }

    private Response searchTags(Request r) {
        Set<Integer> subtypes = new HashSet<>();
        for (String t : String.valueOf(r.param("type")).split(",")) {
            switch (t.trim().toLowerCase()) {
                case "team": subtypes.add(1); break;
                case "player": case "person": subtypes.add(2); break;
                case "tournament": subtypes.add(4); break;
                default: break;
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Object>> e : store.tags.entrySet()) {
            if (!subtypes.contains((Integer) e.getValue().get("subtype"))) continue;
            if (store.playerByIdOrTag(0, e.getKey()) == null && Integer.valueOf(2).equals(e.getValue().get("subtype"))) continue;
            list.add(store.favoritesEntity(e.getKey()));
        }
        return new Response(ok(list));
    }

    private Response seriesInfo(Request r) {
        Store.Series s = store.series.get(r.intParam("id"));
        return new Response(s == null ? error("NotFound", "Серия не найдена") : ok(store.seriesEntity(s)));
    }

    private Response matchInfo(Request r) {
        long id = Store.parseLong(r.param("id"), 0);
        for (Store.Series s : store.data.series) {
            for (int i = 0; i < s.games.size(); i++) {
                if (s.games.get(i).id == id) return new Response(ok(store.matchEntity(s, i)));
            }
        }
        return new Response(error("NotFound", "Матч не найден"));
    }

    private Response tournamentInfo(Request r) {
        Store.Tournament t = store.tournamentByIdOrTag(r.intParam("id"), r.intParam("tag_id"));
        return new Response(t == null ? error("NotFound", "Турнир не найден") : ok(store.tourneyEntity(t)));
    }

    private Response teamInfo(Request r) {
        Store.Team t = store.teamByIdOrTag(r.intParam("id"), r.intParam("tag_id"));
        return new Response(t == null ? error("NotFound", "Команда не найдена") : ok(store.teamEntity(t, true)));
    }

    private Response playerInfo(Request r) {
        Store.Player p = store.playerByIdOrTag(r.intParam("id"), r.intParam("tag_id"));
        return new Response(p == null ? error("NotFound", "Игрок не найден") : ok(store.playerEntity(p, true)));
    }

    /** A portal path such as "teams/aurora-gaming" or "tag/2101" gives the tag id, or null. */
    private Response tagUrl(Request r) {
        String path = String.valueOf(r.param("id")).replaceAll("^/+|/+$", "");
        String found = null;
        for (Map.Entry<Integer, String> e : store.tagUrls.entrySet()) {
            if (path.equals(e.getValue()) || path.endsWith("/" + e.getValue()) || path.equals("tag/" + e.getKey())) {
                found = String.valueOf(e.getKey());
            }
        }
        return new Response(Store.obj("value", found));
    }

    private Response activeStreams(Request r) {
        int id = r.intParam("id");
        List<Object> list = new ArrayList<>();
        for (Store.ActiveStream s : store.data.streams) {
            if (id > 0 && s.id != id) continue;
            Map<String, Object> tag = store.tags.get(s.tagId);
            Store.Player p = store.playerByIdOrTag(0, s.tagId);
            Store.Team team = p == null ? null : store.teamOf(p);
            list.add(Store.obj("id", s.id, "tag_id", s.tagId, "player_logo", tag == null ? null : tag.get("logo"),
                    "nick", tag == null ? null : tag.get("name"), "name", s.name,
                    "team_name", team == null ? null : team.name, "team_logo", team == null ? null : Store.teamLogo(team.id),
                    "stream_player_link", s.link, "preview", "https://cdn.example/streams/" + s.id + ".jpg", "position", s.position));
        }
        return new Response(ok(list));
    }

    private Response chat(Request r) {
        int lastId = r.intParam("last_id");
        int count = Store.parseInt(r.query.get("count"), 20);
        List<Object> list = new ArrayList<>();
        for (Store.ChatMessage m : store.chatOf(r.intParam("match_id"), !"old".equals(r.query.get("order")))) {
            if (list.size() >= count) break;
            if (lastId > 0 && m.id >= lastId) continue;
            list.add(store.chatEntity(m));
        }
        return new Response(ok(list));
    }

    private Response chatAdd(Request r) {
        String text = String.valueOf(r.param("message")).trim();
        Store.Series s = store.series.get(r.intParam("match_id"));
        if (r.user == null) return new Response(Store.obj("error", Store.obj("code", "UnauthorizedUser")));
        if (text.isEmpty() || r.param("message") == null) return new Response(Store.obj("error", Store.obj("code", "EmptyMessage")));
        if (s == null) return new Response(Store.obj("error", Store.obj("code", "NotFound")));
        Store.ChatMessage m = new Store.ChatMessage();
        m.id = store.newId();
        m.series = s.id;
        m.user = r.user;
        m.text = text;
        m.time = Store.now();
        store.chat.add(m);
        return new Response(store.chatEntity(m));
    }

    /** result is first, draw or second; one vote per visitor and series. */
    private Response matchResult(Request r) {
        Store.Series s = store.series.get(r.intParam("id"));
        int choice = List.of("first", "draw", "second").indexOf(String.valueOf(r.param("result")));
        if (s == null || choice < 0) return new Response(Store.obj("result", false));
        Integer before = store.seriesVotes.computeIfAbsent(s.id, k -> new HashMap<>()).putIfAbsent(r.voter, choice);
        return new Response(Store.obj("result", before == null));
    }

    private Response rating() {
        List<Object> teams = new ArrayList<>();
        for (Store.Team t : store.sortedTeams()) teams.add(store.teamEntity(t, false));
        return new Response(Store.obj("teams", teams, "points_left", store.data.rating.pointsLeft,
                "update_time", store.at(store.data.rating.updatedMin)));
    }

    private Response bracket(Request r) {
        Store.Tournament t = store.tournaments.get(r.intParam("id"));
        return new Response(t == null ? List.of() : store.bracket(t));
    }

    private Response typeInfo(Request r) {
        Store.FeedItem f = store.feed.get(r.intParam("id"));
        return new Response(f == null ? error("NotFound", "Материал не найден") : ok(store.feedEntity(f, r.voter, r.user)));
    }

    private Response comments(Request r) {
        String order = r.query.getOrDefault("order", "new");
        return new Response(ok(store.commentList(r.intParam("id"), Store.parseInt(r.query.get("count"), 20),
                r.intParam("last_id"), order)));
    }

    private Response commentAdd(Request r) {
        if (r.user == null) return unauthorized();
        Store.FeedItem f = store.feed.get(r.intParam("doc_id"));
        String text = r.param("message") == null ? "" : r.param("message").trim();
        if (f == null) return new Response(error("NotFound", "Материал не найден"));
        if (text.isEmpty()) return new Response(error("EmptyMessage", "Пустой комментарий"));
        Store.Comment c = new Store.Comment();
        c.id = store.newId();
        c.doc = f.id;
        c.user = r.user;
        c.text = text;
        c.time = Store.now();
        c.parent = r.intParam("p_comment_id");
        store.comments.add(c);
        return new Response(ok(store.commentEntity(c)));
    }

    /** vote is "plus" or "fuuu" (also "minus"); type is post, article, video, news, comment or chat. */
    private Response rate(Request r, String vote) {
        String kind = Store.rateKind(String.valueOf(r.param("type")));
        int id = Store.parseInt(String.valueOf(r.param("id")).replaceAll("[^0-9]", ""), 0);
        int plus = 0, minus = 0;
        boolean found = false;
        if (kind.equals("comment")) {
            for (Store.Comment c : store.comments) if (c.id == id) { found = true; plus = c.plus; minus = c.minus; }
            for (Store.ChatMessage m : store.chat) if (m.id == id) found = true;
        } else if (kind.equals("chat")) {
            for (Store.ChatMessage m : store.chat) if (m.id == id) found = true;
        } else {
            Store.FeedItem f = store.feed.get(id);
            if (f != null) { found = true; plus = f.ratePlus; minus = f.rateMinus; }
        }
        if (r.user == null) {
            return new Response(Store.obj("error", "Чтобы голосовать, войдите", "error_code", "RATE_AUTH_FAILED"));
        }
        if (!found) return new Response(Store.obj("error", "Нет такого объекта", "error_code", "RATE_NOT_FOUND"));
        Map<String, Integer> votes = store.rates.computeIfAbsent(kind + ":" + id, k -> new HashMap<>());
        Map<String, Object> res;
        if (votes.containsKey(r.voter)) {
            res = Store.obj("error", "Вы уже голосовали", "error_code", "RATE_ALREADY_VOTED");
        } else {
            votes.put(r.voter, vote.startsWith("plus") ? 1 : -1);
            res = Store.obj("message_ok", "Голос учтён");
        }
        int[] now = store.rating(kind, id, plus, minus);
        res.put("rate_plus", now[0]);
        res.put("rate_fuuu", now[1]);
        res.put("rate_after", now[0] - now[1]);
        return new Response(res);
    }

    private Response pollStatus(Request r) {
        Integer variant = store.pollVotes.getOrDefault(r.intParam("id"), Map.of()).get(r.voter);
        return new Response(Store.obj("user_variant_id", variant == null ? 0 : variant));
    }

    private Response pollVote(Request r) {
        Store.FeedItem f = store.feed.get(r.intParam("id"));
        if (f == null || f.variants == null) {
            return new Response(Store.obj("status", 0, "error", Store.obj("message", "Опрос не найден", "code", "not_found")));
        }
        int variant = r.intParam("variant");
        Map<String, Integer> votes = store.pollVotes.computeIfAbsent(f.id, k -> new HashMap<>());
        Map<String, Object> poll = store.feedEntity(f, r.voter, r.user);
        if ("ended".equals(f.state)) {
            return new Response(Store.obj("status", 0, "error", Store.obj("message", "Опрос завершён", "code", "ended"), "data", poll));
        }
        if (votes.containsKey(r.voter)) {
            return new Response(Store.obj("status", 0, "error", Store.obj("message", "Вы уже голосовали", "code", "voted"), "data", poll));
        }
        if (f.variants.stream().noneMatch(v -> v.id == variant)) {
            return new Response(Store.obj("status", 0, "error", Store.obj("message", "Нет такого варианта", "code", "bad_variant"), "data", poll));
        }
        votes.put(r.voter, variant);
        return new Response(Store.obj("status", 1, "data", store.feedEntity(f, r.voter, r.user)));
    }

    private Response favTags(Request r) {
        int userId = r.intParam("user_id");
        if (userId <= 0) {
            if (r.user == null) return unauthorized();
            userId = r.user;
        }
        int from = Math.max(0, r.intParam("from"));
        int count = Store.parseInt(r.param("count"), 100);
        List<Object> list = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(store.favTags.getOrDefault(userId, new LinkedHashSet<>()));
        for (int i = from; i < ids.size() && list.size() < count; i++) {
            Map<String, Object> e = store.favoritesEntity(ids.get(i));
            if (e != null) list.add(e);
        }
        return new Response(ok(list));
    }

    /** add and delete hold comma-separated tag ids. */
    private Response updateFavTags(Request r) {
        if (r.user == null) return unauthorized();
        Set<Integer> favs = store.favTags.computeIfAbsent(r.user, k -> new LinkedHashSet<>());
        for (int id : Store.parseIds(r.form.get("add"))) if (store.tags.containsKey(id)) favs.add(id);
        for (int id : Store.parseIds(r.form.get("delete"))) favs.remove(id);
        List<Object> list = new ArrayList<>();
        for (int id : favs) list.add(store.favoritesEntity(id));
        return new Response(ok(list));
    }

    private Response abuse(Request r) {
        if (r.user == null) return unauthorized();
        if (r.param("object_id") == null || r.param("object_id").isEmpty()) {
            return new Response(Store.obj("status", 0, "message", "Не указан объект"));
        }
        store.record("abuse", Store.obj("user", r.user, "object_id", r.param("object_id"), "text", r.param("text"),
                "object_class", r.param("object_class")));
        return new Response(Store.obj("status", 1, "message", "Жалоба отправлена"));
    }

    private Response upload(Request r) {
        if (r.parts.isEmpty()) return new Response(error("BadRequest", "Нет файла"));
        String id = "upload-" + store.newId();
        store.record("upload", Store.obj("id", id, "user", r.user, "parts", new ArrayList<>(r.parts.values())));
        return new Response(ok(Store.obj("id", id)));
    }

    private Response feedback(Request r) {
        String message = r.param("message");
        if (message == null || message.trim().isEmpty()) return new Response(Store.obj("result", false, "info", "Пустое сообщение"));
        store.record("feedback", Store.obj("user", r.user, "subject", r.param("subject"), "message", message));
        return new Response(Store.obj("result", true, "info", "Сообщение отправлено"));
    }

    // ---- accounts ----

    private Response loggedIn(Request r, Store.User u, boolean remember) {
        String token = UUID.randomUUID().toString();
        store.sessions.put(token, u.id);
        Response res = new Response(ok(store.userEntity(u)));
        res.cookies.add(SESSION_COOKIE + "=" + token + "; Path=/" + (remember ? "; Max-Age=2592000" : "; Max-Age=86400"));
        return res;
    }

    private Response login(Request r) {
        Store.User u = store.userByLogin(r.param("login"));
        if (u == null || u.password == null || !u.password.equals(r.param("password"))) {
            return new Response(error("InvalidLoginPasswd", "Неверный логин или пароль"));
        }
        return loggedIn(r, u, r.intParam("remember_me") == 1);
    }

    private Response register(Request r) {
        String mail = r.param("login") == null ? "" : r.param("login").trim();
        String nick = r.param("nick") == null ? "" : r.param("nick").trim();
        String password = r.param("password") == null ? "" : r.param("password");
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return new Response(error("BadEmail", "Некорректный e-mail"));
        for (Store.User u : store.users.values()) {
            if (mail.equalsIgnoreCase(u.login)) return new Response(error("DuplicateAddress", "Этот e-mail уже зарегистрирован"));
        }
        for (Store.User u : store.users.values()) {
            if (nick.equalsIgnoreCase(u.nick)) return new Response(error("DuplicateNick", "Этот ник уже занят"));
        }
        if (nick.isEmpty()) return new Response(error("BadNick", "Пустой ник"));
        if (password.length() < 6 || !password.equals(r.param("repasswd"))) {
            return new Response(error("BadPassword", "Пароли не совпадают или слишком короткие"));
        }
        return loggedIn(r, store.addUser(mail, nick, password), true);
    }

    /** One account per provider and token; the first sign-in with a token creates it. */
    private Response social(Request r, String provider, String token) {
        if (token == null || token.isEmpty()) return new Response(error("InvalidToken", "Пустой токен"));
        Integer id = store.socialUsers.get(provider + ":" + token);
        Store.User u = id == null ? null : store.users.get(id);
        if (u == null) {
            u = store.addUser(null, provider + "_user_" + (store.socialUsers.size() + 1), null);
            store.socialUsers.put(provider + ":" + token, u.id);
        }
        return loggedIn(r, u, true);
    }

    private Response profile(Request r) {
        if (r.user == null) return unauthorized();
        return new Response(ok(store.userEntity(store.users.get(r.user))));
    }

    private Response restore(Request r) {
        Store.User u = store.userByLogin(r.param("login"));
        store.record("restore", Store.obj("login", r.param("login"), "known", u != null));
        if (u == null) return new Response(error("UserNotFound", "Пользователь не найден"));
        return new Response(ok(Store.obj("result", "OK")));
    }

    // ---- push ----

    @SuppressWarnings("unchecked")
    private Response subscribe(Request r, boolean add) {
        Map<String, Object> body = json(r);
        String token = (String) body.get("token");
        if (token == null) return new Response(Store.obj("platform", "GCM"));
        Map<String, Object> sub = store.pushSubscriptions.computeIfAbsent(token, k -> Store.obj("token", token,
                "platform", body.getOrDefault("platform", "GCM"), "events", new LinkedHashSet<Integer>(),
                "fav_teams", new LinkedHashSet<Integer>()));
        for (String key : List.of("events", "fav_teams")) {
            Set<Integer> set = (Set<Integer>) sub.get(key);
            Object list = body.get(key);
            if (!(list instanceof List)) continue;
            for (Object o : (List<?>) list) {
                int id = ((Number) o).intValue();
                if (add) set.add(id); else set.remove(id);
            }
        }
        store.record("push", Store.obj("call", add ? "subscribe" : "unsubscribe", "body", body));
        return new Response(Store.obj("token", token, "platform", sub.get("platform"),
                "events", new ArrayList<>((Set<Integer>) sub.get("events")),
                "fav_teams", new ArrayList<>((Set<Integer>) sub.get("fav_teams"))));
    }

    @SuppressWarnings("unchecked")
    private Response unsubscribeAll(Request r) {
        Map<String, Object> body = json(r);
        Map<String, Object> sub = store.pushSubscriptions.get((String) body.get("token"));
        if (sub != null) {
            if (!Boolean.FALSE.equals(body.get("events_rm"))) ((Set<Integer>) sub.get("events")).clear();
            if (!Boolean.FALSE.equals(body.get("fav_teams_rm"))) ((Set<Integer>) sub.get("fav_teams")).clear();
        }
        store.record("push", Store.obj("call", "unsubscribe_all", "body", body));
        return new Response(Store.obj("result", body.get("token") != null));
    }

    private Response pushSettings(Request r) {
        Map<String, Object> body = json(r);
        store.record("push", Store.obj("call", "gsettings", "body", body));
        return new Response(Store.obj("result", body.get("token") != null));
    }
}

// GraphQL part of the replacement backend for tests and local runs (see StubServer). It runs the
// app's own operation documents with graphql-java against schema.graphqls, answering from Store.
package stubs.server;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.execution.CoercedVariables;
import graphql.language.IntValue;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers GraphQL requests with graphql-java against the given schema text, building every result
 * as nested maps from Store records. The Query and Mutation root fields return empty maps so that
 * graphql-java goes on to the namespace types, whose wired fetchers do the work. cyberMatchCenter
 * is the exception: it passes its `in` argument down, and matchCenter reads that argument back
 * through getSource. Fetchers that touch Store are wrapped by locked, so each one runs while
 * holding Store's monitor. execute puts the voter and the user id into the request context, where
 * chatCreate and voteSeries read them. Fields with no fetcher of their own are read from the shape
 * maps by key, so those map keys must match the schema's field names.
 */
final class GraphqlEndpoint {

    private final Store store;
    private final GraphQL graphql;

    /**
     * The schema is built once here. Text that fails to parse or validate against this wiring
     * makes makeExecutableSchema throw, so no endpoint is constructed.
     */
    GraphqlEndpoint(Store store, String schemaText) {
        this.store = store;
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(passThrough("URL"))
                .scalar(passThrough("TimeSecond"))
                .type("Query", b -> b
                        .dataFetcher("zenveRia", e -> Map.of())
                        .dataFetcher("commentQueries", e -> Map.of()))
                .type("Mutation", b -> b
                        .dataFetcher("commentMutations", e -> Map.of())
                        .dataFetcher("cyberSeriesMutations", e -> Map.of()))
                .type("ZenveRiaQueries", b -> b
                        .dataFetcher("series", locked(this::series))
                        .dataFetcher("league", locked(this::league))
                        .dataFetcher("team", locked(this::team))
                        .dataFetcher("player", locked(this::player))
                        .dataFetcher("cyberMatchCenter", e -> Map.of("in", e.getArgument("in")))
                        .dataFetcher("getTeams", locked(this::getTeams))
                        .dataFetcher("getPlayers", locked(this::getPlayers))
                        .dataFetcher("getTournaments", locked(this::getTournaments))
                        .dataFetcher("searchTeams", locked(this::searchTeams))
                        .dataFetcher("searchPlayers", locked(this::searchPlayers))
                        .dataFetcher("searchTournament", locked(this::searchTournaments)))
                .type("ZenveRiaMatchCenterResult", b -> b
                        .dataFetcher("splitBySportsType", locked(this::matchCenter)))
                .type("ZenveRiaSeries", b -> b
                        .dataFetcher("summary", locked(this::summary))
                        .dataFetcher("poll", locked(e -> poll(seriesOf(e))))
                        .dataFetcher("placementOdds", locked(this::placementOdds)))
                .type("CommentQueries", b -> b.dataFetcher("list", locked(this::chatList)))
                .type("CommentMutations", b -> b.dataFetcher("create", locked(this::chatCreate)))
                .type("CyberSeriesMutations", b -> b.dataFetcher("voteSeriesResult", locked(this::voteSeries)))
                .build();
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(schemaText), wiring);
        this.graphql = GraphQL.newGraphQL(schema).build();
    }

    /** Runs one request ({query, operationName, variables}) for the given user (null when logged out). */
    Map<String, Object> execute(Map<String, Object> request, Integer userId, String voter) {
        // This is a HashMap rather than Map.of because voter may be null, and Map.of rejects null
        // values. The user key is left out entirely when logged out, so chatCreate reads null for
        // it.
        Map<String, Object> context = new HashMap<>();
        context.put("voter", voter);
        if (userId != null) context.put("user", userId);
        Object vars = request.get("variables");
        @SuppressWarnings("unchecked")
        Map<String, Object> variables = vars instanceof Map ? (Map<String, Object>) vars : Map.of();
        // A missing query becomes the text "null" through String.valueOf instead of throwing here.
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query(String.valueOf(request.get("query")))
                .operationName((String) request.get("operationName"))
                .variables(variables)
                .graphQLContext(context)
                .build();
        // graphql-java turns an exception thrown in a fetcher into an entry in the result's errors
        // and leaves that field null. toSpecification then renders data and errors as a plain map.
        ExecutionResult result = graphql.execute(input);
        return result.toSpecification();
    }

    /**
     * Holds Store's monitor for the whole of one fetcher, so a read or write of chat, votes or
     * series never interleaves with another fetcher that is also wrapped here.
     */
    private DataFetcher<Object> locked(DataFetcher<Object> fetcher) {
        return e -> {
            synchronized (store) {
                return fetcher.get(e);
            }
        };
    }

    /**
     * This scalar passes values through unchanged in both directions. For inline literals, a
     * string stays a String and an integer becomes a long: for example, 1700000000 becomes
     * 1700000000L. Any other kind of literal becomes null. Variables keep whatever numeric type
     * the JSON parser produced, which is why matchCenter casts them to Number.
     */
    private static GraphQLScalarType passThrough(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value, GraphQLContext context, Locale locale) {
                return value;
            }

            @Override
            public Object parseValue(Object input, GraphQLContext context, Locale locale) {
                return input;
            }

            @Override
            public Object parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale) {
                if (input instanceof StringValue) return ((StringValue) input).getValue();
                if (input instanceof IntValue) return ((IntValue) input).getValue().longValue();
                return null;
            }
        }).build();
    }

    // ---- shapes ----

    private Map<String, Object> country(String code) {
        return Store.obj("name", store.countryName(code), "code", code);
    }

    private Map<String, Object> ubersetzer(int tagId) {
        return Store.obj("sportsTag", tagId);
    }

    Map<String, Object> player(Store.Player p) {
        return Store.obj("id", String.valueOf(p.id), "nickname", p.nick, "firstName", p.firstName, "lastName", p.lastName,
                "role", p.role, "avatar", Store.playerLogo(p.id), "country", country(p.country), "ubersetzer", ubersetzer(p.tagId));
    }

    /**
     * The lineup follows the order of t.players, resolving each id through store.players.
     */
    Map<String, Object> team(Store.Team t) {
        List<Object> lineup = new ArrayList<>();
        for (int id : t.players) lineup.add(player(store.players.get(id)));
        return Store.obj("id", String.valueOf(t.id), "name", t.name, "logo", Store.teamLogo(t.id), "country", country(t.country),
                "lineup", lineup, "ubersetzer", ubersetzer(t.tagId));
    }

    /**
     * title and name both carry the tournament's name. store.at's results are treated as epoch
     * seconds by date.
     */
    Map<String, Object> league(Store.Tournament t) {
        return Store.obj("id", String.valueOf(t.id), "title", t.name, "name", t.name, "logo", Store.tournamentLogo(t.id),
                "country", country(t.country), "startDate", date(store.at(t.startMin)), "endDate", date(store.at(t.finishMin)),
                "ubersetzer", ubersetzer(t.tagId));
    }

    /**
     * Gives the UTC calendar day in ISO form. For example, 0 and 86399 both give "1970-01-01", and
     * 86400 gives "1970-01-02".
     */
    private static String date(long epoch) {
        return Instant.ofEpochSecond(epoch).atOffset(ZoneOffset.UTC).toLocalDate().toString();
    }

    /**
     * The status checks live first, then finished, and otherwise NOT_STARTED. The type is
     * upper-cased, so "bo3" becomes "BO3". The chat id is the series id, which chatList expects as
     * objectId. A team missing from Store leaves team1 or team2 null.
     */
    Map<String, Object> series(Store.Series s) {
        int[] score = store.score(s);
        List<Object> streams = new ArrayList<>();
        for (Store.Stream st : s.streams) streams.add(Store.obj("name", st.name, "url", st.url));
        String status = store.isLive(s) ? "LIVE" : store.isFinished(s) ? "ENDED" : "NOT_STARTED";
        Store.Team t1 = store.teams.get(s.team1), t2 = store.teams.get(s.team2);
        return Store.obj("id", String.valueOf(s.id), "start", store.seriesStart(s), "type", s.type.toUpperCase(Locale.ROOT),
                "status", status, "chat", Store.obj("id", String.valueOf(s.id)),
                "league", league(store.tournaments.get(s.tournament)), "streams", streams,
                "team1", t1 == null ? null : Store.obj("teamScore", score[0], "team", team(t1)),
                "team2", t2 == null ? null : Store.obj("teamScore", score[1], "team", team(t2)));
    }

    private Map<String, Object> poll(Store.Series s) {
        int[] v = store.votes(s);
        // The three counts are in the same order as the outcome list in voteSeries: TEAM1WIN,
        // DRAW, TEAM2WIN.
        return Store.obj("team1win", v[0], "draw", v[1], "team2win", v[2]);
    }

    /**
     * The parent of summary, poll and placementOdds is a map built by series(Store.Series), so its
     * id is that series id as a string.
     */
    private Store.Series seriesOf(DataFetchingEnvironment e) {
        Map<String, Object> source = e.getSource();
        return store.series.get(Store.parseInt((String) source.get("id"), 0));
    }

    // ---- queries ----

    private Object series(DataFetchingEnvironment e) {
        // 0 is the fallback handed to Store.parseInt when the id is not a number. An unknown id
        // gives a null series.
        Store.Series s = store.series.get(Store.parseInt(e.getArgument("id"), 0));
        return s == null ? null : series(s);
    }

    private Object league(DataFetchingEnvironment e) {
        Store.Tournament t = store.tournaments.get(Store.parseInt(e.getArgument("id"), 0));
        // The Favourites lists open a profile with the tag id the REST tag list gives.
        if (t == null) t = store.tournamentByIdOrTag(0, Store.parseInt(e.getArgument("id"), 0));
        return t == null ? null : league(t);
    }

    private Object team(DataFetchingEnvironment e) {
        Store.Team t = store.teams.get(Store.parseInt(e.getArgument("id"), 0));
        // The Favourites lists open a profile with the tag id the REST tag list gives.
        if (t == null) t = store.teamByIdOrTag(0, Store.parseInt(e.getArgument("id"), 0));
        return t == null ? null : team(t);
    }

    private Object player(DataFetchingEnvironment e) {
        Store.Player p = store.players.get(Store.parseInt(e.getArgument("id"), 0));
        // Like team and league, this falls back to a lookup by sports tag id when no player has
        // that own id.
        if (p == null) p = store.playerByIdOrTag(0, Store.parseInt(e.getArgument("id"), 0));
        return p == null ? null : player(p);
    }

    /** ids are the entities' own ids, or their sports tag ids when idType is SPORTS_TAG. */
    private List<Integer> ids(DataFetchingEnvironment e, boolean[] byTag) {
        Map<String, Object> in = e.getArgument("in");
        byTag[0] = "SPORTS_TAG".equals(in.get("idType"));
        List<Integer> ids = new ArrayList<>();
        for (Object id : (List<?>) in.get("ids")) ids.add(Store.parseInt(String.valueOf(id), 0));
        return ids;
    }

    /**
     * The result follows the input order. Ids that match nothing are dropped silently, and a
     * repeated id appears once per repeat.
     */
    private Object getTeams(DataFetchingEnvironment e) {
        boolean[] byTag = new boolean[1];
        List<Object> list = new ArrayList<>();
        for (int id : ids(e, byTag)) {
            Store.Team t = byTag[0] ? store.teamByIdOrTag(0, id) : store.teams.get(id);
            if (t != null) list.add(team(t));
        }
        return Store.obj("teams", list);
    }

    private Object getPlayers(DataFetchingEnvironment e) {
        boolean[] byTag = new boolean[1];
        List<Object> list = new ArrayList<>();
        for (int id : ids(e, byTag)) {
            Store.Player p = byTag[0] ? store.playerByIdOrTag(0, id) : store.players.get(id);
            if (p != null) list.add(player(p));
        }
        return Store.obj("players", list);
    }

    private Object getTournaments(DataFetchingEnvironment e) {
        boolean[] byTag = new boolean[1];
        List<Object> list = new ArrayList<>();
        for (int id : ids(e, byTag)) {
            Store.Tournament t = byTag[0] ? store.tournamentByIdOrTag(0, id) : store.tournaments.get(id);
            if (t != null) list.add(league(t));
        }
        return Store.obj("tournaments", list);
    }

    /**
     * The text is trimmed and lower-cased. An empty search matches every name, since contains("")
     * is true, and a missing search becomes "null".
     */
    private static String searchText(DataFetchingEnvironment e) {
        Map<String, Object> in = e.getArgument("in");
        return String.valueOf(in.get("search")).trim().toLowerCase(Locale.ROOT);
    }

    private Object searchTeams(DataFetchingEnvironment e) {
        String text = searchText(e);
        List<Object> list = new ArrayList<>();
        // Results come in the order of store.sortedTeams.
        for (Store.Team t : store.sortedTeams()) if (t.name.toLowerCase(Locale.ROOT).contains(text)) list.add(team(t));
        return Store.obj("teams", list);
    }

    private Object searchPlayers(DataFetchingEnvironment e) {
        String text = searchText(e);
        List<Object> list = new ArrayList<>();
        for (Store.Player p : store.data.players) {
            // Nick, first name and last name are joined with spaces, so a search can span two
            // parts. For example, nick "ab" and first name "Cd" give "ab cd …", which matches "b
            // c".
            String all = (p.nick + " " + p.firstName + " " + p.lastName).toLowerCase(Locale.ROOT);
            if (all.contains(text)) list.add(player(p));
        }
        return Store.obj("players", list);
    }

    private Object searchTournaments(DataFetchingEnvironment e) {
        String text = searchText(e);
        List<Object> list = new ArrayList<>();
        for (Store.Tournament t : store.data.tournaments) if (t.name.toLowerCase(Locale.ROOT).contains(text)) list.add(league(t));
        return Store.obj("tournaments", list);
    }

    /** Series whose start is within [from, to], filtered by team, player or tournament, by tournament. */
    @SuppressWarnings("unchecked")
    private Object matchCenter(DataFetchingEnvironment e) {
        Map<String, Object> source = e.getSource();
        Map<String, Object> in = (Map<String, Object>) source.get("in");
        Map<String, Object> filters = in == null ? null : (Map<String, Object>) in.get("filters");
        if (filters == null) filters = Map.of();
        Map<String, Object> time = (Map<String, Object>) filters.get("startTime");
        long from = time == null || time.get("from") == null ? Long.MIN_VALUE : ((Number) time.get("from")).longValue();
        long to = time == null || time.get("to") == null ? Long.MAX_VALUE : ((Number) time.get("to")).longValue();
        List<String> teamIds = (List<String>) filters.get("teamIDs");
        List<String> playerIds = (List<String>) filters.get("playerIDs");
        List<String> tournamentIds = (List<String>) filters.get("tournamentIDs");

        // A LinkedHashMap keeps the tournament groups in the order their first series appears in
        // seriesSorted.
        Map<Integer, List<Object>> byTournament = new LinkedHashMap<>();
        for (Store.Series s : store.seriesSorted()) {
            long start = store.seriesStart(s);
            if (start < from || start > to) continue;
            if (teamIds != null && teamIds.stream().noneMatch(id -> store.seriesHasTeam(s, Store.parseInt(id, -1)))) continue;
            if (playerIds != null && playerIds.stream().noneMatch(id -> store.seriesHasPlayer(s, Store.parseInt(id, -1)))) continue;
            if (tournamentIds != null && !tournamentIds.contains(String.valueOf(s.tournament))) continue;
            byTournament.computeIfAbsent(s.tournament, k -> new ArrayList<>()).add(series(s));
        }
        List<Object> split = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> en : byTournament.entrySet()) {
            split.add(Store.obj("tournament", league(store.tournaments.get(en.getKey())), "series", en.getValue()));
        }
        Map<String, Object> sportsIn = e.getArgument("in");
        // A sportsType list that lacks DOTA2 empties the result. With no list at all, the single
        // DOTA2 split is returned.
        List<?> sports = sportsIn == null ? null : (List<?>) sportsIn.get("sportsType");
        if (sports != null && !sports.contains("DOTA2")) return List.of();
        return List.of(Store.obj("splitByTournaments", split));
    }

    private Object summary(DataFetchingEnvironment e) {
        Store.Series s = seriesOf(e);
        List<Object> maps = new ArrayList<>();
        for (int i = 0; i < s.games.size(); i++) maps.add(map(s, i));
        return Store.obj("maps", maps);
    }

    private Map<String, Object> map(Store.Series s, int index) {
        Store.Game g = s.games.get(index);
        Store.GameTeam[] sides = store.sides(s, index);
        // radiant is the index in sides of the RADIANT side. The sign negates the graph values
        // whenever sides[0] is not RADIANT. For example, p = [600, 1500, -200] with sides[0] DIRE
        // gives networthDiff -1500 and experienceDiff 200.
        int radiant = "RADIANT".equals(sides[0].side) ? 0 : 1;
        int sign = radiant == 0 ? 1 : -1;
        List<Object> points = new ArrayList<>();
        for (int[] p : store.graph(s, index, sides)) {
            points.add(Store.obj("time", p[0], "networthDiff", sign * p[1], "experienceDiff", sign * p[2]));
        }
        // A winner of 0 means the game is LIVE. A winner of 1 or 2 picks sides[winner - 1]: for
        // example, winner 2 gives the side of sides[1].
        String winner = g.winner == 0 ? "UNKNOWN" : sides[g.winner - 1].side;
        return Store.obj("id", String.valueOf(g.id), "duration", (double) store.gameDuration(s, index),
                "status", g.winner == 0 ? "LIVE" : "ENDED", "winner", winner,
                "radiantTeam", mapTeam(g, sides[radiant], radiant),
                "direTeam", mapTeam(g, sides[1 - radiant], 1 - radiant),
                "graph", Store.obj("points", points));
    }

    private Map<String, Object> mapTeam(Store.Game g, Store.GameTeam side, int k) {
        // k is the side's index in sides, so index 0 takes picks1 and bans1. The draft lists every
        // ban before any pick.
        List<Integer> picks = k == 0 ? g.picks1 : g.picks2;
        List<Integer> bans = k == 0 ? g.bans1 : g.bans2;
        List<Object> draft = new ArrayList<>();
        for (int b : bans) draft.add(Store.obj("event", "BAN", "hero", hero(b)));
        for (int p : picks) draft.add(Store.obj("event", "PICK", "hero", hero(p)));
        List<Object> lineup = new ArrayList<>();
        for (Store.Line l : side.lines) {
            List<Object> inventory = new ArrayList<>();
            for (int item : l.items) inventory.add(Store.obj("defaultImage", Store.itemLogo(item)));
            lineup.add(Store.obj("player", player(store.players.get(l.playerId)), "hero", hero(l.hero), "level", l.level,
                    "experience", l.experience, "networth", l.networth, "kills", l.kills, "deaths", l.deaths,
                    "assists", l.assists, "creepKills", l.lastHits, "creepDenies", l.denies, "inventory", inventory));
        }
        // teamScore here is the side's kills, not a series score.
        return Store.obj("team", team(store.teams.get(side.teamId)), "teamScore", side.kills, "side", side.side,
                "totalNetworth", side.networth, "totalExperience", side.experience, "towerKills", side.towers,
                "barrackKills", side.barracks, "pickBanPhase", draft, "lineup", lineup);
    }

    private Map<String, Object> hero(int id) {
        return Store.obj("name", store.heroName(id), "rectangleImage", Store.heroLogo(id));
    }

    /** Odds of bookmakers that serve the caller's country (all of them when it is not given). */
    private Object placementOdds(DataFetchingEnvironment e) {
        Store.Series s = seriesOf(e);
        Map<String, Object> input = e.getArgument("input");
        String country = input == null ? null : (String) input.get("iso2Country");
        List<Object> list = new ArrayList<>();
        // A series with no odds, or one that has finished, gives an empty list.
        if (s.odds == null || store.isFinished(s)) return list;
        for (Store.Odd o : s.odds) {
            Store.Bookmaker b = store.bookmaker(o.bookmaker);
            // An empty country list keeps the bookmaker for every caller. For example, for "DE", a
            // bookmaker with [FR] is skipped, while one with [] is kept.
            if (country != null && !b.countries.isEmpty() && !b.countries.contains(country)) continue;
            // No draw line reads as 0, as the app reads odds.
            list.add(Store.obj("line1x2", Store.obj("h", o.h, "x", o.x == null ? 0.0 : o.x, "a", o.a, "url", b.url),
                    "bookmaker", Store.obj("id", String.valueOf(b.id), "name", b.name, "logoUrl", b.logo)));
        }
        return list;
    }

    // ---- chat ----

    private Map<String, Object> chatMessage(Store.ChatMessage m) {
        Store.User u = store.users.get(m.user);
        // An author missing from users shows as "?". The time is cast to int for the epoch field.
        return Store.obj("id", String.valueOf(m.id), "text", m.text, "published", Store.obj("epoch", (int) m.time),
                "author", Store.obj("nick", u == null ? "?" : u.nick));
    }

    /** The chat of a series (its id is the series id); `after` is the count of messages already read. */
    private Object chatList(DataFetchingEnvironment e) {
        // For example, with 45 messages and first 20: after "20" returns items 20 to 39 with
        // endCursor "40" and hasNextPage true, and after "40" returns 5 items with endCursor "45"
        // and hasNextPage false. A negative after counts as 0. Any order other than OLD, including
        // none, means newest first.
        int seriesId = Store.parseInt(e.getArgument("objectId"), 0);
        boolean newest = !"OLD".equals(e.getArgument("order"));
        Integer first = e.getArgument("first");
        int count = first == null ? 20 : first;
        int offset = Math.max(0, Store.parseInt(e.getArgument("after"), 0));
        List<Store.ChatMessage> all = store.chatOf(seriesId, newest);
        List<Object> page = new ArrayList<>();
        for (int i = offset; i < all.size() && page.size() < count; i++) page.add(chatMessage(all.get(i)));
        int end = offset + page.size();
        return Store.obj("comments", page,
                "pagination", Store.obj("hasNextPage", end < all.size(), "endCursor", String.valueOf(end)));
    }

    private Object chatCreate(DataFetchingEnvironment e) {
        Map<String, Object> input = e.getArgument("input");
        Integer user = e.getGraphQlContext().get("user");
        String text = String.valueOf(input.get("text")).trim();
        Store.Series s = store.series.get(Store.parseInt((String) input.get("objectId"), 0));
        // The checks run in this order: no user, then empty text, then unknown series. Each
        // failure is returned as an error payload with status false, not as a GraphQL error, and
        // nothing is stored.
        String code = user == null ? "UNAUTHORIZED" : text.isEmpty() ? "TEXT_EMPTY" : s == null ? "COMMENTS_DISABLED" : null;
        if (code != null) {
            String message = user == null ? "Нужно войти" : text.isEmpty() ? "Пустое сообщение" : "Чат недоступен";
            return Store.obj("comment", null, "error", Store.obj("code", code, "message", message), "status", false);
        }
        Store.ChatMessage m = new Store.ChatMessage();
        // A new message takes a fresh id from Store and the current time, and is appended to
        // store.chat. chatList reads it back from there through chatOf.
        m.id = store.newId();
        m.series = s.id;
        m.user = user;
        m.text = text;
        m.time = Store.now();
        store.chat.add(m);
        return Store.obj("comment", chatMessage(m), "error", null, "status", true);
    }

    /** One vote per visitor and series; a repeated vote leaves the counts as they are. */
    private Object voteSeries(DataFetchingEnvironment e) {
        Map<String, Object> in = e.getArgument("in");
        Store.Series s = store.series.get(Store.parseInt((String) in.get("seriesID"), 0));
        // This exception becomes an entry in the result's errors, with the field left null.
        if (s == null) throw new IllegalArgumentException("series not found");
        // An outcome outside the three names gives index -1, which is stored as it is.
        int choice = List.of("TEAM1WIN", "DRAW", "TEAM2WIN").indexOf(String.valueOf(in.get("outcome")));
        String voter = e.getGraphQlContext().get("voter");
        // putIfAbsent keeps the first vote for each voter. HashMap accepts a null key, so every
        // request without a voter shares one slot.
        store.seriesVotes.computeIfAbsent(s.id, k -> new HashMap<>()).putIfAbsent(voter, choice);
        return poll(s);
    }
}

// Data and state of the replacement backend for tests and local runs (see StubServer). It loads
// data.json, keeps what the app posts in memory, and builds the answers the REST and GraphQL
// endpoints return, as maps and lists that Gson and graphql-java turn into JSON.
package stubs.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

final class Store {

    // ---- the data file ----

    static final class Data {
        String geo;
        Map<String, String> countries;
        List<Named> heroes;
        List<Named> items;
        List<Team> teams;
        List<Player> players;
        List<OtherTag> otherTags;
        List<Tournament> tournaments;
        List<Bookmaker> bookmakers;
        List<Series> series;
        List<User> users;
        List<FeedItem> feed;
        List<Comment> comments;
        List<ChatMessage> chat;
        List<ActiveStream> streams;
        RatingInfo rating;
        Map<String, String> ads;
        /** The discipline's own tag (the News tab asks for it): every feed item carries it. */
        int sportTagId;
        List<Map<String, Object>> notices;
        Map<String, Object> apps;
    }

    static final class Named { int id; String name; }

    static final class Team {
        int id; int tagId; String name; String country; int points; boolean international;
        List<Integer> players;
    }

    static final class Player {
        int id; int tagId; String nick; String firstName; String lastName; String role; String country;
    }

    static final class OtherTag { int tagId; String name; int subtype; String url; }

    static final class Stage { int id; String name; List<Integer> series; }

    static final class Tournament {
        int id; int tagId; String name; String country; long startMin; long finishMin; int winner;
        Map<String, List<Stage>> bracket;
    }

    static final class Bookmaker { int id; String name; String url; String logo; List<String> countries; }

    static final class Odd { int bookmaker; Double h; Double x; Double a; }

    static final class Stream { String name; String url; }

    static final class Game {
        long id; String team1Side; int winner; int duration;
        List<Integer> picks1; List<Integer> picks2; List<Integer> bans1; List<Integer> bans2;
    }

    static final class Series {
        int id; int tournament; int team1; int team2; String type; long startMin; String status;
        List<Integer> votes; List<Stream> streams; List<Odd> odds; List<Game> games;
    }

    static final class User {
        int id; String login; String nick; String password; String avatar; List<Integer> favTags;
    }

    static final class Variant { int id; String title; int votes; }

    static final class FeedItem {
        int id; String type; String title; String content; long postedMin; boolean hot; boolean main;
        List<Integer> tags; String author; int user; String image; int ratePlus; int rateMinus;
        int blogId; String blogName; String blogTitle; int videogalleryId; int pollId; String state;
        List<Variant> variants;
    }

    static final class Comment {
        int id; int doc; int user; String text; long postedMin; int plus; int minus; int parent;
        long time;
    }

    static final class ChatMessage { int id; int series; int user; String text; long postedMin; long time; }

    static final class ActiveStream { int id; int tagId; String name; String link; int position; }

    static final class RatingInfo { int pointsLeft; long updatedMin; }

    // ---- state ----

    final Data data;
    final long base;
    final Map<Integer, Team> teams = new LinkedHashMap<>();
    final Map<Integer, Player> players = new LinkedHashMap<>();
    final Map<Integer, Tournament> tournaments = new LinkedHashMap<>();
    final Map<Integer, Series> series = new LinkedHashMap<>();
    final Map<Integer, FeedItem> feed = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> tags = new LinkedHashMap<>();
    final Map<Integer, String> tagUrls = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Set<Integer>> favTags = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, Integer> socialUsers = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<ChatMessage> chat = new ArrayList<>();
    // "kind:id" -> voter -> +1 or -1
    final Map<String, Map<String, Integer>> rates = new HashMap<>();
    // feed poll id -> voter -> variant
    final Map<Integer, Map<String, Integer>> pollVotes = new HashMap<>();
    // series id -> voter -> 0 (team 1), 1 (draw) or 2 (team 2)
    final Map<Integer, Map<String, Integer>> seriesVotes = new HashMap<>();
    // push token -> subscription
    final Map<String, Map<String, Object>> pushSubscriptions = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> received = new LinkedHashMap<>();
    int nextId = 100000;

    static final Gson DATA_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    Store(String json, long base) {
        this.data = DATA_GSON.fromJson(json, Data.class);
        this.base = base;
        for (Team t : data.teams) teams.put(t.id, t);
        for (Player p : data.players) players.put(p.id, p);
        for (Tournament t : data.tournaments) tournaments.put(t.id, t);
        for (Series s : data.series) series.put(s.id, s);
        for (FeedItem f : data.feed) feed.put(f.id, f);
        for (User u : data.users) {
            users.put(u.id, u);
            favTags.put(u.id, new LinkedHashSet<>(u.favTags == null ? List.of() : u.favTags));
        }
        for (Comment c : data.comments) { c.time = at(c.postedMin); comments.add(c); }
        for (ChatMessage m : data.chat) { m.time = at(m.postedMin); chat.add(m); }
        int position = 1;
        for (Team t : sortedTeams()) {
            addTag(t.tagId, t.name, 1, teamLogo(t.id), position++, "teams/" + slug(t.name));
        }
        position = 1;
        for (Player p : data.players) addTag(p.tagId, p.nick, 2, playerLogo(p.id), position++, "players/" + slug(p.nick));
        position = 1;
        for (Tournament t : data.tournaments) {
            addTag(t.tagId, t.name, 4, tournamentLogo(t.id), position++, "tournaments/" + slug(t.name));
        }
        position = 1;
        for (OtherTag o : data.otherTags) {
            addTag(o.tagId, o.name, o.subtype, "https://cdn.example/tags/" + o.tagId + ".png", position++, o.url);
        }
    }

    private void addTag(int id, String name, int subtype, String logo, int position, String url) {
        Map<String, Object> tag = new LinkedHashMap<>();
        tag.put("id", id);
        tag.put("name", name);
        tag.put("subtype", subtype);
        tag.put("is_main", 0);
        tag.put("sport_id", 43);
        tag.put("sport_name", "Dota 2");
        tag.put("position", position);
        tag.put("logo", logo);
        tags.put(id, tag);
        tagUrls.put(id, url);
    }

    // ---- helpers ----

    long at(long minutes) { return base + minutes * 60; }

    static long now() { return System.currentTimeMillis() / 1000; }

    int newId() { return ++nextId; }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String slug(String s) { return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"); }

    static String teamLogo(int id) { return "https://cdn.example/teams/" + id + ".png"; }
    static String playerLogo(int id) { return "https://cdn.example/players/" + id + ".png"; }
    static String tournamentLogo(int id) { return "https://cdn.example/tournaments/" + id + ".png"; }
    static String heroLogo(int id) { return "https://cdn.example/heroes/" + id + ".png"; }
    static String itemLogo(int id) { return "https://cdn.example/items/" + id + ".png"; }

    String heroName(int id) { return named(data.heroes, id); }
    String itemName(int id) { return named(data.items, id); }

    private static String named(List<Named> list, int id) {
        for (Named n : list) if (n.id == id) return n.name;
        return "?";
    }

    String countryName(String code) { return data.countries.getOrDefault(code, code); }

    int flagId(String code) { return new ArrayList<>(data.countries.keySet()).indexOf(code) + 1; }

    List<Team> sortedTeams() {
        List<Team> list = new ArrayList<>(data.teams);
        list.sort(Comparator.comparingInt((Team t) -> t.points).reversed());
        return list;
    }

    void record(String kind, Map<String, Object> entry) {
        entry.put("time", now());
        received.computeIfAbsent(kind, k -> new ArrayList<>()).add(entry);
    }

    Team teamByIdOrTag(int id, int tagId) {
        for (Team t : data.teams) if ((id > 0 && t.id == id) || (id <= 0 && tagId > 0 && t.tagId == tagId)) return t;
        return null;
    }

    Player playerByIdOrTag(int id, int tagId) {
        for (Player p : data.players) if ((id > 0 && p.id == id) || (id <= 0 && tagId > 0 && p.tagId == tagId)) return p;
        return null;
    }

    Tournament tournamentByIdOrTag(int id, int tagId) {
        for (Tournament t : data.tournaments) if ((id > 0 && t.id == id) || (id <= 0 && tagId > 0 && t.tagId == tagId)) return t;
        return null;
    }

    Team teamOf(Player p) {
        for (Team t : data.teams) if (t.players.contains(p.id)) return t;
        return null;
    }

    // ---- series and games ----

    long seriesStart(Series s) { return at(s.startMin); }

    boolean isLive(Series s) { return "live".equals(s.status); }

    boolean isFinished(Series s) { return "finished".equals(s.status); }

    /** Start of each game: the series start, then 10 minutes after the game before it ended. */
    long gameStart(Series s, int index) {
        long t = seriesStart(s);
        for (int i = 0; i < index; i++) t += s.games.get(i).duration + 600;
        return t;
    }

    int gameDuration(Series s, int index) {
        Game g = s.games.get(index);
        if (g.winner != 0) return g.duration;
        return (int) Math.max(60, now() - gameStart(s, index));
    }

    int[] score(Series s) {
        int[] score = new int[2];
        for (Game g : s.games) if (g.winner == 1) score[0]++; else if (g.winner == 2) score[1]++;
        return score;
    }

    int[] votes(Series s) {
        int[] v = new int[3];
        for (int i = 0; i < 3 && s.votes != null && i < s.votes.size(); i++) v[i] = s.votes.get(i);
        Map<String, Integer> cast = seriesVotes.get(s.id);
        if (cast != null) for (int choice : cast.values()) v[choice]++;
        return v;
    }

    boolean seriesHasTeam(Series s, int teamId) { return s.team1 == teamId || s.team2 == teamId; }

    boolean seriesHasPlayer(Series s, int playerId) {
        Team a = teams.get(s.team1), b = teams.get(s.team2);
        return (a != null && a.players.contains(playerId)) || (b != null && b.players.contains(playerId));
    }

    List<Series> seriesSorted() {
        List<Series> list = new ArrayList<>(data.series);
        list.sort(Comparator.comparingLong(this::seriesStart));
        return list;
    }

    /** Figures of one player in one game, made up from the ids so every read gives the same. */
    static final class Line {
        int playerId; int hero; int kills; int deaths; int assists; int lastHits; int denies;
        int gpm; int xpm; int networth; int experience; int level; List<Integer> items = new ArrayList<>();
    }

    static final class GameTeam {
        int teamId; String side; boolean winner; List<Line> lines = new ArrayList<>();
        int kills; int networth; int experience; int towers; int barracks;
    }

    /** Both sides of a game: index 0 is the series' first team. */
    GameTeam[] sides(Series s, int index) {
        Game g = s.games.get(index);
        int minutes = Math.max(1, gameDuration(s, index) / 60);
        boolean live = g.winner == 0;
        GameTeam[] result = new GameTeam[2];
        for (int k = 0; k < 2; k++) {
            GameTeam side = new GameTeam();
            side.teamId = k == 0 ? s.team1 : s.team2;
            boolean firstRadiant = "RADIANT".equals(g.team1Side);
            side.side = (k == 0) == firstRadiant ? "RADIANT" : "DIRE";
            side.winner = g.winner == k + 1;
            double form = live ? (k == 0 ? 1.03 : 0.97) : (side.winner ? 1.12 : 0.9);
            Team team = teams.get(side.teamId);
            List<Integer> picks = k == 0 ? g.picks1 : g.picks2;
            for (int slot = 0; slot < 5; slot++) {
                Random r = new Random(g.id * 100 + k * 10 + slot);
                Line l = new Line();
                l.playerId = team.players.get(slot);
                l.hero = picks.get(slot);
                double farm = new double[] {1.0, 0.9, 0.7, 0.4, 0.35}[slot];
                l.gpm = (int) ((300 + 420 * farm + r.nextInt(80)) * form);
                l.xpm = (int) ((330 + 380 * farm + r.nextInt(80)) * form);
                l.networth = l.gpm * minutes;
                l.experience = l.xpm * minutes;
                l.level = Math.min(30, 1 + (int) Math.sqrt(l.experience / 60.0));
                l.lastHits = (int) (minutes * (0.8 + 8 * farm * form)) + r.nextInt(20);
                l.denies = r.nextInt(minutes / 3 + 2);
                l.kills = (int) (minutes / 10.0 * (slot < 3 ? 1.6 : 0.6) * form * form) + r.nextInt(4);
                l.deaths = (int) (minutes / 10.0 * (slot < 3 ? 0.9 : 1.4) / form / form) + r.nextInt(3);
                l.assists = (int) (minutes / 10.0 * (slot < 3 ? 1.8 : 3.0) * form) + r.nextInt(5);
                int itemCount = Math.min(6, 1 + minutes / 7);
                List<Integer> pool = new ArrayList<>();
                for (Named n : data.items) pool.add(n.id);
                Collections.shuffle(pool, r);
                l.items.addAll(pool.subList(0, itemCount));
                side.lines.add(l);
                side.kills += l.kills;
                side.networth += l.networth;
                side.experience += l.experience;
            }
            Random r = new Random(g.id * 7 + k);
            if (live) {
                side.towers = Math.min(11, minutes / 6 + r.nextInt(2));
                side.barracks = 0;
            } else if (side.winner) {
                side.towers = 8 + r.nextInt(4);
                side.barracks = 2 + r.nextInt(5);
            } else {
                side.towers = 1 + r.nextInt(5);
                side.barracks = r.nextInt(2);
            }
            result[k] = side;
        }
        return result;
    }

    /** Difference of the first team minus the second, one point a minute. */
    List<int[]> graph(Series s, int index, GameTeam[] sides) {
        Game g = s.games.get(index);
        int minutes = Math.max(1, gameDuration(s, index) / 60);
        int goldEnd = sides[0].networth - sides[1].networth;
        int expEnd = sides[0].experience - sides[1].experience;
        Random r = new Random(g.id);
        List<int[]> points = new ArrayList<>();
        for (int m = 0; m <= minutes; m++) {
            double f = Math.pow((double) m / minutes, 1.4);
            int wave = (int) (Math.sin(m / 3.0 + r.nextDouble()) * 400 * Math.min(1.0, m / 10.0));
            points.add(new int[] {m * 60, (int) (goldEnd * f) + wave, (int) (expEnd * f) + wave / 2});
        }
        return points;
    }

    // ---- REST shapes ----

    Map<String, Object> tagEntity(int tagId) {
        Map<String, Object> t = tags.get(tagId);
        return t == null ? null : new LinkedHashMap<>(t);
    }

    Map<String, Object> favoritesEntity(int tagId) {
        Map<String, Object> t = tags.get(tagId);
        if (t == null) return null;
        return obj("tag_id", tagId, "subtype", t.get("subtype"), "name", t.get("name"),
                "logo_url", t.get("logo"), "position", t.get("position"));
    }

    Map<String, Object> teamPreview(int teamId, int wins) {
        Team t = teams.get(teamId);
        if (t == null) return null;
        return obj("id", t.id, "tag_id", t.tagId, "wins", wins, "name", t.name, "logo", teamLogo(t.id));
    }

    List<Map<String, Object>> flags(String code) {
        return List.of(obj("flag_id", flagId(code), "flag_country", countryName(code)));
    }

    Map<String, Object> chatEntity(ChatMessage m) {
        User u = users.get(m.user);
        return obj("id", m.id, "type", "message", "match_id", m.series, "user_id", m.user,
                "user_name", u == null ? "?" : u.nick, "content", m.text, "timestamp", m.time);
    }

    List<ChatMessage> chatOf(int seriesId, boolean newestFirst) {
        List<ChatMessage> list = new ArrayList<>();
        for (ChatMessage m : chat) if (m.series == seriesId) list.add(m);
        list.sort(Comparator.comparingLong((ChatMessage m) -> m.time).thenComparingInt(m -> m.id));
        if (newestFirst) Collections.reverse(list);
        return list;
    }

    /** A series as REST gives it, in lists too: its games tell a played series from a coming one. */
    Map<String, Object> seriesEntity(Series s) {
        int[] score = score(s);
        int[] votes = votes(s);
        Tournament t = tournaments.get(s.tournament);
        List<Object> matches = new ArrayList<>();
        for (int i = 0; i < s.games.size(); i++) matches.add(matchEntity(s, i));
        List<Object> streams = new ArrayList<>();
        for (Stream st : s.streams) streams.add(obj("name", st.name, "href", st.url));
        List<Object> lastChat = new ArrayList<>();
        List<ChatMessage> msgs = chatOf(s.id, true);
        for (ChatMessage m : msgs.subList(0, Math.min(10, msgs.size()))) lastChat.add(chatEntity(m));
        return obj("id", s.id, "start", seriesStart(s), "type", s.type,
                "league_name", t == null ? null : t.name, "is_live", isLive(s), "is_video", !s.streams.isEmpty(),
                "first_team", teamPreview(s.team1, score[0]), "second_team", teamPreview(s.team2, score[1]),
                "matches", matches, "streams", streams,
                "user_match_result", obj("id", s.id, "first", votes[0], "draw", votes[1], "second", votes[2]),
                "chat", lastChat, "show_bracket", t != null && t.bracket != null, "tournament_id", s.tournament);
    }

    Map<String, Object> matchEntity(Series s, int index) {
        Game g = s.games.get(index);
        GameTeam[] sides = sides(s, index);
        List<Object> gold = new ArrayList<>(), exp = new ArrayList<>();
        for (int[] p : graph(s, index, sides)) {
            gold.add(obj("time", p[0], "amount", p[1]));
            exp.add(obj("time", p[0], "amount", p[2]));
        }
        int[] wins = new int[2];
        for (int i = 0; i <= index; i++) {
            int w = s.games.get(i).winner;
            if (w > 0) wins[w - 1]++;
        }
        return obj("id", g.id, "start", gameStart(s, index), "type", s.type, "duration", gameDuration(s, index),
                "status_name", g.winner == 0 ? "live" : "finished",
                "first_team", matchTeam(g, sides[0], wins[0], g.picks1, g.bans1),
                "second_team", matchTeam(g, sides[1], wins[1], g.picks2, g.bans2),
                "graphics", obj("exp", exp, "gold", gold));
    }

    private Map<String, Object> matchTeam(Game g, GameTeam side, int wins, List<Integer> picks, List<Integer> bans) {
        Team t = teams.get(side.teamId);
        List<Object> pickList = new ArrayList<>(), banList = new ArrayList<>(), lines = new ArrayList<>();
        for (int i = 0; i < picks.size(); i++) {
            Player p = players.get(t.players.get(i));
            pickList.add(obj("id", picks.get(i), "name", heroName(picks.get(i)), "logo", heroLogo(picks.get(i)), "nick", p.nick));
        }
        for (int b : bans) banList.add(obj("id", b, "name", heroName(b), "logo", heroLogo(b)));
        for (Line l : side.lines) {
            Player p = players.get(l.playerId);
            List<Object> items = new ArrayList<>();
            for (int id : l.items) items.add(obj("id", id, "name", itemName(id), "logo", itemLogo(id)));
            int[] record = heroRecord(p.id, l.hero);
            lines.add(obj("id", p.id, "tag_id", p.tagId, "player_id", p.id, "logo", playerLogo(p.id), "nick", p.nick,
                    "role", p.role.toLowerCase(Locale.ROOT),
                    "hero", obj("id", l.hero, "name", heroName(l.hero), "logo", heroLogo(l.hero), "win", record[0], "lose", record[1]),
                    "items", items, "kills", l.kills, "death", l.deaths, "assists", l.assists, "last_hits", l.lastHits,
                    "denies", l.denies, "gold", l.networth, "gold_per_min", l.gpm, "exp_per_min", l.xpm, "level", l.level));
        }
        return obj("id", t.id, "logo", teamLogo(t.id), "name", t.name, "wins", wins,
                "side", side.side.charAt(0) + side.side.substring(1).toLowerCase(Locale.ROOT), "is_winner", side.winner,
                "picks", pickList, "bans", banList, "players", lines, "kills", side.kills, "gold", side.networth,
                "exp", side.experience, "towers", side.towers, "barracks", side.barracks, "tag_id", t.tagId);
    }

    /** Finished games a player won and lost on a hero; hero 0 counts every hero. */
    int[] heroRecord(int playerId, int hero) {
        int[] r = new int[2];
        for (Series s : data.series) {
            for (Game g : s.games) {
                if (g.winner == 0) continue;
                for (int k = 0; k < 2; k++) {
                    Team t = teams.get(k == 0 ? s.team1 : s.team2);
                    int slot = t.players.indexOf(playerId);
                    if (slot < 0) continue;
                    int h = (k == 0 ? g.picks1 : g.picks2).get(slot);
                    if (hero != 0 && h != hero) continue;
                    if (g.winner == k + 1) r[0]++; else r[1]++;
                }
            }
        }
        return r;
    }

    Map<String, Object> teamEntity(Team t, boolean full) {
        Map<String, Object> m = obj("id", t.id, "tag_id", t.tagId, "name", t.name, "country", countryName(t.country),
                "logo", teamLogo(t.id), "points", t.points, "international_contestant", t.international);
        if (full) {
            List<Object> roster = new ArrayList<>(), list = new ArrayList<>();
            for (int id : t.players) roster.add(playerEntity(players.get(id), false));
            for (Series s : seriesSorted()) if (seriesHasTeam(s, t.id)) list.add(seriesEntity(s));
            m.put("players", roster);
            m.put("series", list);
        }
        return m;
    }

    Map<String, Object> playerEntity(Player p, boolean full) {
        Team team = teamOf(p);
        Map<String, Object> m = obj("id", p.id, "tag_id", p.tagId, "nick", p.nick, "name", p.firstName + " " + p.lastName,
                "logo", playerLogo(p.id), "role", p.role.toLowerCase(Locale.ROOT), "flags", flags(p.country));
        if (full) {
            Map<Integer, int[]> heroes = new LinkedHashMap<>();
            for (Series s : data.series) {
                for (Game g : s.games) {
                    for (int k = 0; k < 2; k++) {
                        Team t = teams.get(k == 0 ? s.team1 : s.team2);
                        int slot = t.players.indexOf(p.id);
                        if (slot >= 0 && g.winner != 0) {
                            int h = (k == 0 ? g.picks1 : g.picks2).get(slot);
                            heroes.computeIfAbsent(h, x -> new int[2])[g.winner == k + 1 ? 0 : 1]++;
                        }
                    }
                }
            }
            List<Object> heroList = new ArrayList<>();
            heroes.entrySet().stream()
                    .sorted((a, b) -> (b.getValue()[0] + b.getValue()[1]) - (a.getValue()[0] + a.getValue()[1]))
                    .forEach(e -> heroList.add(obj("id", e.getKey(), "name", heroName(e.getKey()), "logo", heroLogo(e.getKey()),
                            "win", e.getValue()[0], "lose", e.getValue()[1])));
            List<Object> list = new ArrayList<>();
            for (Series s : seriesSorted()) if (seriesHasPlayer(s, p.id)) list.add(seriesEntity(s));
            int wins = team == null ? 0 : heroRecord(p.id, 0)[0];
            m.put("heroes", heroList);
            m.put("team_info", team == null ? null : obj("id", team.id, "tag_id", team.tagId, "wins", wins, "name", team.name, "logo", teamLogo(team.id)));
            m.put("series", list);
        }
        return m;
    }

    Map<String, Object> tourneyEntity(Tournament t) {
        List<Object> list = new ArrayList<>();
        for (Series s : seriesSorted()) if (s.tournament == t.id) list.add(seriesEntity(s));
        Team winner = teams.get(t.winner);
        return obj("id", t.id, "tag_id", t.tagId, "name", t.name, "logo", tournamentLogo(t.id), "flags", flags(t.country),
                "start", at(t.startMin), "finish", at(t.finishMin), "series", list,
                "winner", winner == null ? null : teamEntity(winner, false), "have_bracket", t.bracket != null);
    }

    List<Object> bracket(Tournament t) {
        List<Object> result = new ArrayList<>();
        if (t.bracket == null) return result;
        for (Map.Entry<String, List<Stage>> e : t.bracket.entrySet()) {
            List<Object> items = new ArrayList<>();
            for (Stage st : e.getValue()) {
                List<Object> slots = new ArrayList<>();
                for (int id : st.series) {
                    Series s = series.get(id);
                    slots.add(obj("id", id, "series", s == null ? null : seriesEntity(s)));
                }
                items.add(obj("id", st.id, "name", st.name, "series", slots));
            }
            result.add(obj("type", e.getKey(), "items", items));
        }
        return result;
    }

    /** Calendar days of series_list.json, grouped by the day in the caller's time zone. */
    List<Object> calendar(Map<String, String> q) {
        double tz = parseDouble(q.get("timezone"), 3.0);
        ZoneOffset zone = ZoneOffset.ofTotalSeconds((int) Math.round(tz * 3600));
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyyMMdd");
        int teamId = parseInt(q.get("team_id"), 0);
        int playerId = parseInt(q.get("player_id"), 0);
        int tournamentId = parseInt(q.get("tournament_id"), 0);
        int tagId = parseInt(q.get("tag_id"), 0);
        boolean desc = "DESC".equalsIgnoreCase(q.get("order"));
        int count = parseInt(q.get("count"), 5);
        String date = q.get("date") == null ? null : q.get("date").replace("-", "");
        String direction = q.get("direction");

        Map<String, List<Series>> days = new TreeMap<>();
        for (Series s : seriesSorted()) {
            if (teamId > 0 && !seriesHasTeam(s, teamId)) continue;
            if (playerId > 0 && !seriesHasPlayer(s, playerId)) continue;
            if (tournamentId > 0 && s.tournament != tournamentId) continue;
            if (tagId > 0 && !seriesTagged(s, tagId)) continue;
            String d = Instant.ofEpochSecond(seriesStart(s)).atOffset(zone).format(day);
            days.computeIfAbsent(d, k -> new ArrayList<>()).add(s);
        }
        List<String> keys = new ArrayList<>(days.keySet());
        String today = LocalDate.now(zone).format(day);
        List<String> picked = new ArrayList<>();
        if (date != null && "prev".equals(direction)) {
            for (int i = keys.size() - 1; i >= 0 && picked.size() < count; i--) if (keys.get(i).compareTo(date) < 0) picked.add(keys.get(i));
        } else if (date != null && "next".equals(direction)) {
            for (String k : keys) if (k.compareTo(date) > 0 && picked.size() < count) picked.add(k);
        } else if (date != null) {
            for (String k : keys) if (k.compareTo(date) >= 0 && picked.size() < count) picked.add(k);
        } else if (desc) {
            for (int i = keys.size() - 1; i >= 0 && picked.size() < count; i--) picked.add(keys.get(i));
        } else {
            for (String k : keys) if (k.compareTo(today) >= 0 && picked.size() < count) picked.add(k);
        }
        picked.sort(desc ? Comparator.reverseOrder() : Comparator.naturalOrder());

        List<Object> result = new ArrayList<>();
        for (String d : picked) {
            List<Series> list = new ArrayList<>(days.get(d));
            if (desc) Collections.reverse(list);
            Map<Integer, List<Object>> byTournament = new LinkedHashMap<>();
            for (Series s : list) byTournament.computeIfAbsent(s.tournament, k -> new ArrayList<>()).add(seriesEntity(s));
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> e : byTournament.entrySet()) {
                Tournament t = tournaments.get(e.getKey());
                groups.add(obj("league_id", t.id, "league_name", t.name, "tournament_tag_id", t.tagId, "series", e.getValue()));
            }
            result.add(obj("date", d, "tournaments", groups));
        }
        return result;
    }

    boolean seriesTagged(Series s, int tagId) {
        Team a = teams.get(s.team1), b = teams.get(s.team2);
        Tournament t = tournaments.get(s.tournament);
        if ((a != null && a.tagId == tagId) || (b != null && b.tagId == tagId) || (t != null && t.tagId == tagId)) return true;
        for (Player p : data.players) if (p.tagId == tagId && seriesHasPlayer(s, p.id)) return true;
        return false;
    }

    List<Object> odds(int bookmakerId, List<Integer> seriesIds) {
        List<Object> result = new ArrayList<>();
        for (int id : seriesIds) {
            Series s = series.get(id);
            if (s == null || s.odds == null || isFinished(s)) continue;
            for (Odd o : s.odds) {
                if (bookmakerId > 0 && o.bookmaker != bookmakerId) continue;
                Bookmaker b = bookmaker(o.bookmaker);
                result.add(obj("series_id", s.id,
                        "odds", obj("first_team_win", fmt(o.h), "second_team_win", fmt(o.a), "draw", o.x == null ? null : fmt(o.x)),
                        "bookmaker", obj("id", b.id, "name", b.name, "url", b.url)));
                break;
            }
        }
        return result;
    }

    Bookmaker bookmaker(int id) {
        for (Bookmaker b : data.bookmakers) if (b.id == id) return b;
        return null;
    }

    static String fmt(Double d) { return String.format(Locale.ROOT, "%.2f", d); }

    // ---- feed ----

    static int docType(String type) {
        switch (type) {
            case "blog": return 1;
            case "article": return 3;
            case "video": return 11;
            case "poll": return 14;
            default: return 7;
        }
    }

    static String linkPath(String type) {
        switch (type) {
            case "blog": return "blog_post";
            case "article": return "material";
            case "video": return "video";
            case "poll": return "poll";
            default: return "news_item";
        }
    }

    static String rateKind(String type) {
        switch (type) {
            case "blog": case "post": case "blog_post": return "post";
            case "article": case "material": return "article";
            case "video": return "video";
            case "comment": return "comment";
            case "chat": return "chat";
            default: return "news";
        }
    }

    int[] rating(String kind, int id, int plus, int minus) {
        Map<String, Integer> votes = rates.get(kind + ":" + id);
        int[] r = {plus, minus};
        if (votes != null) for (int v : votes.values()) if (v > 0) r[0]++; else r[1]++;
        return r;
    }

    int commentCount(int docId) {
        int n = 0;
        for (Comment c : comments) if (c.doc == docId) n++;
        return n;
    }

    Map<String, Object> feedEntity(FeedItem f, String voter, Integer userId) {
        List<Object> tagList = new ArrayList<>();
        boolean first = true;
        for (int id : f.tags) {
            Map<String, Object> t = tagEntity(id);
            if (t == null) continue;
            t.put("is_main", first ? 1 : 0);
            first = false;
            tagList.add(t);
        }
        Map<String, Object> m = obj("id", f.id, "type", f.type, "title", f.title, "content", f.content, "category_id", 43,
                "posted_time", at(f.postedMin), "comment_count", commentCount(f.id),
                "link", "https://portal.example/" + linkPath(f.type) + "/" + f.id, "hot", f.hot,
                "doc_type_id", docType(f.type), "source_link_title", null, "source_link_href", null,
                "nick", f.author, "tags", tagList);
        String kind = rateKind(f.type);
        int[] r = rating(kind, f.id, f.ratePlus, f.rateMinus);
        switch (f.type) {
            case "article":
                m.putAll(obj("is_main", f.main ? 1 : 0, "image_thumb", f.image, "image_top", f.image,
                        "rate_total", r[0] - r[1], "rate_plus", r[0], "rate_minus", r[1], "poll_id", f.pollId));
                break;
            case "blog": {
                User u = users.get(f.user);
                boolean voted = rates.getOrDefault(kind + ":" + f.id, Map.of()).containsKey(voter);
                m.putAll(obj("main", f.main, "blog_id", f.blogId, "blog_name", f.blogName, "blog_title", f.blogTitle,
                        "user_id", f.user, "user_name", u == null ? f.author : u.nick,
                        "rate_total", r[0] - r[1], "rate_plus", r[0], "rate_minus", r[1],
                        "can_vote", userId != null && !voted, "image", f.image, "image_top", f.image, "poll_id", f.pollId));
                break;
            }
            case "video":
                m.putAll(obj("name", f.title, "image_thumb", f.image, "image_top", f.image,
                        "comments_count", commentCount(f.id), "rate_total", r[0] - r[1], "videogallery_id", f.videogalleryId));
                break;
            case "poll":
                m.putAll(pollFields(f));
                break;
            default:
                m.put("poll_id", f.pollId);
        }
        return m;
    }

    Map<String, Object> pollFields(FeedItem f) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Variant v : f.variants) counts.put(v.id, v.votes);
        for (int variant : pollVotes.getOrDefault(f.id, Map.of()).values()) counts.merge(variant, 1, Integer::sum);
        int total = 0;
        for (int c : counts.values()) total += c;
        List<Object> variants = new ArrayList<>();
        for (Variant v : f.variants) {
            int c = counts.get(v.id);
            variants.add(obj("id", v.id, "title", v.title, "votes_percent", total == 0 ? 0 : Math.round(c * 100f / total),
                    "votes", c, "img", ""));
        }
        return obj("votes", total, "state", obj("code", f.state == null ? "active" : f.state), "variants", variants);
    }

    List<Object> feedList(int count, int tagId, long fromTime, Set<String> types, String voter, Integer userId) {
        List<FeedItem> list = new ArrayList<>(data.feed);
        list.sort(Comparator.comparingLong((FeedItem f) -> f.postedMin).reversed());
        List<Object> result = new ArrayList<>();
        for (FeedItem f : list) {
            if (result.size() >= count) break;
            if (types != null && !types.contains(f.type)) continue;
            if (tagId > 0 && tagId != data.sportTagId && !f.tags.contains(tagId)) continue;
            if (fromTime > 0 && at(f.postedMin) >= fromTime) continue;
            result.add(feedEntity(f, voter, userId));
        }
        return result;
    }

    // ---- comments ----

    Map<String, Object> commentEntity(Comment c) {
        User u = users.get(c.user);
        int[] r = rating("comment", c.id, c.plus, c.minus);
        Map<String, Object> parent = null;
        if (c.parent != 0) {
            for (Comment p : comments) {
                if (p.id == c.parent) {
                    User pu = users.get(p.user);
                    parent = obj("id", p.id, "user_id", p.user, "user_name", pu == null ? "?" : pu.nick, "content", p.text);
                }
            }
        }
        return obj("id", c.id, "service_id", String.valueOf(c.id), "user_id", c.user, "user_name", u == null ? "?" : u.nick,
                "user_avatar", u == null ? null : u.avatar, "content", c.text, "posted_time", c.time,
                "rate_total", r[0] - r[1], "rate_plus", r[0], "rate_minus", r[1], "parent_info", parent);
    }

    List<Object> commentList(int docId, int count, int lastId, String order) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.doc == docId) list.add(c);
        Comparator<Comment> byTime = Comparator.comparingLong((Comment c) -> c.time).thenComparingInt(c -> c.id);
        if ("old".equals(order)) {
            list.sort(byTime);
        } else if (order != null && order.startsWith("top")) {
            list.sort(Comparator.comparingInt((Comment c) -> {
                int[] r = rating("comment", c.id, c.plus, c.minus);
                return r[0] - r[1];
            }).reversed().thenComparing(byTime));
            int limit = parseInt(order.substring(3), 10);
            if (list.size() > limit) list = new ArrayList<>(list.subList(0, limit));
        } else {
            list.sort(byTime.reversed());
        }
        int from = 0;
        if (lastId > 0) {
            for (int i = 0; i < list.size(); i++) if (list.get(i).id == lastId) from = i + 1;
        }
        List<Object> result = new ArrayList<>();
        for (int i = from; i < list.size() && result.size() < count; i++) result.add(commentEntity(list.get(i)));
        return result;
    }

    // ---- users ----

    Map<String, Object> userEntity(User u) {
        return obj("id", u.id, "avatar_url", u.avatar, "nick", u.nick, "login", u.login);
    }

    User userByLogin(String login) {
        if (login == null) return null;
        for (User u : users.values()) {
            if (login.equalsIgnoreCase(u.login) || login.equalsIgnoreCase(u.nick)) return u;
        }
        return null;
    }

    User addUser(String login, String nick, String password) {
        User u = new User();
        u.id = newId();
        u.login = login;
        u.nick = nick;
        u.password = password;
        u.avatar = "https://cdn.example/avatars/default.png";
        users.put(u.id, u);
        favTags.put(u.id, new LinkedHashSet<>());
        return u;
    }

    // ---- small parsing helpers ----

    static int parseInt(String s, int def) {
        if (s == null) return def;
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static long parseLong(String s, long def) {
        if (s == null) return def;
        try { return Long.parseLong(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    static double parseDouble(String s, double def) {
        if (s == null) return def;
        try { return Double.parseDouble(s.trim().replace(',', '.')); } catch (NumberFormatException e) { return def; }
    }

    static List<Integer> parseIds(String csv) {
        List<Integer> ids = new ArrayList<>();
        if (csv == null) return ids;
        for (String part : csv.split("[,\\s]+")) {
            int id = parseInt(part, 0);
            if (id > 0) ids.add(id);
        }
        return ids;
    }
}

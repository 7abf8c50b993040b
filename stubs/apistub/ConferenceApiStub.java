// Stand-in for the conference API server: a small HTTP server on loopback (127.0.0.1) that serves
// the routes declared in the app's api/*.java (InformationService, SpeakerService, TalkService)
// from the seed data file /apistub/seed.json, for development and tests only.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Routes (relative to the base URL): GET conference/informations, GET conference/speakers,
 * GET conference/talks, GET conference/talks/{id}, POST conference/talks/{id}/add-rating,
 * POST conference/talks/{id}/add-comment, and GET images/{name}.png. Every instance works on its
 * own fresh copy of the seed; state changes (ratings, comments) live only in that instance.
 * Posted comments are appended, so comments.results lists the newest last.
 */
public class ConferenceApiStub {
    private static final String RESOURCE_DIR = "/apistub/";
    private static final Pattern IMAGE_NAME = Pattern.compile("[a-z0-9-]+\\.png");
    private static final Pattern TALK_PATH = Pattern.compile("^/conference/talks/[^/]+");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String AVATAR = "avatar.png";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject information;
    private final Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> speakers = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> talks = new LinkedHashMap<>();
    private final Map<Integer, Set<String>> ratedBy = new HashMap<>();
    private int nextCommentId = 1;
    private HttpServer server;

    public ConferenceApiStub() {
        JsonObject seed;
        try (InputStream in = ConferenceApiStub.class.getResourceAsStream(RESOURCE_DIR + "seed.json")) {
            if (in == null) throw new IllegalStateException("Missing resource " + RESOURCE_DIR + "seed.json");
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed", e);
        }
        information = seed.getAsJsonObject("information");
        for (JsonElement e : seed.getAsJsonArray("rooms")) put(rooms, e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("speakers")) put(speakers, e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("talks")) {
            JsonObject talk = put(talks, e.getAsJsonObject());
            for (JsonElement id : talk.getAsJsonArray("rooms")) check(rooms, id, talk);
            for (JsonElement id : talk.getAsJsonArray("speakers")) check(speakers, id, talk);
            for (JsonElement c : talk.getAsJsonArray("comments")) {
                nextCommentId = Math.max(nextCommentId, c.getAsJsonObject().get("id").getAsInt() + 1);
            }
        }
        // The seed's conference moves by whole days so that its first day was yesterday and its
        // second day (two days later in the seed) is tomorrow: whenever the stand-in runs, the
        // first day's talks are over and the second day's are to come.
        LocalDate firstDay = talks.values().stream()
                .map(t -> LocalDateTime.parse(t.get("start_time").getAsString(), DATE).toLocalDate())
                .min(LocalDate::compareTo).orElse(LocalDate.now());
        long days = ChronoUnit.DAYS.between(firstDay, LocalDate.now().minusDays(1));
        for (JsonObject talk : talks.values()) {
            shift(talk, "start_time", days);
            shift(talk, "end_time", days);
            for (JsonElement c : talk.getAsJsonArray("comments")) shift(c.getAsJsonObject(), "created_at", days);
        }
    }

    private static void shift(JsonObject item, String key, long days) {
        item.addProperty(key, LocalDateTime.parse(item.get(key).getAsString(), DATE).plusDays(days).format(DATE));
    }

    private static JsonObject put(Map<Integer, JsonObject> map, JsonObject item) {
        map.put(item.get("id").getAsInt(), item);
        return item;
    }

    private static void check(Map<Integer, JsonObject> map, JsonElement id, JsonObject talk) {
        if (!map.containsKey(id.getAsInt())) {
            throw new IllegalStateException("Seed talk " + talk.get("id") + " references unknown id " + id);
        }
    }

    /** Starts the server on 127.0.0.1 (port 0 = ephemeral) and returns its base URL. */
    public synchronized String start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("Already started");
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", this::handle);
        s.start();
        server = s;
        return baseUrl();
    }

    public synchronized String baseUrl() {
        if (server == null) throw new IllegalStateException("Not started");
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            String base = "http://" + host + "/";
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            String route = method + " " + TALK_PATH.matcher(path).replaceFirst("/conference/talks/{id}");

            if (method.equals("GET") && path.startsWith("/images/")) {
                byte[] png = image(path.substring("/images/".length()));
                if (png == null) sendJson(ex, 404, result(false, "Image not found"));
                else send(ex, 200, "image/png", png);
                return;
            }
            switch (route) {
                case "GET /conference/informations":
                    sendJson(ex, 200, wrap("data", information(base)));
                    return;
                case "GET /conference/speakers": {
                    JsonObject body = new JsonObject();
                    body.add("items", speakerList(limit(query.get("perPage")), base));
                    sendJson(ex, 200, wrap("response", body));
                    return;
                }
                case "GET /conference/talks": {
                    JsonObject body = new JsonObject();
                    body.add("sessions", talkList(limit(query.get("perPage")), base));
                    sendJson(ex, 200, wrap("response", body));
                    return;
                }
                case "GET /conference/talks/{id}":
                case "POST /conference/talks/{id}/add-rating":
                case "POST /conference/talks/{id}/add-comment":
                    break;
                default:
                    sendJson(ex, 404, result(false, "Not found"));
                    return;
            }
            Integer talkId = parseId(path.split("/")[3]);
            JsonObject answer = null;
            if (talkId != null && method.equals("GET")) {
                JsonObject talk = talk(talkId, base);
                answer = talk == null ? null : wrap("response", talk);
            } else if (talkId != null) {
                Map<String, String> fields = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                answer = route.endsWith("add-rating") ? addRating(talkId, fields) : addComment(talkId, fields);
            }
            if (answer == null) sendJson(ex, 404, result(false, "Talk not found"));
            else sendJson(ex, 200, answer);
        } catch (IllegalArgumentException e) {
            sendJson(ex, 400, result(false, "Malformed request"));
        } catch (RuntimeException e) {
            sendJson(ex, 500, result(false, "Internal error: " + e));
        } finally {
            ex.close();
        }
    }

    private void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Parses a query string or form-urlencoded body; the first value of a repeated key wins. */
    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** perPage as a maximum count; missing, invalid or non-positive means no limit. */
    private static int limit(String perPage) {
        try {
            int n = Integer.parseInt(perPage == null ? "" : perPage.trim());
            return n > 0 ? n : Integer.MAX_VALUE;
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private static Integer parseId(String id) {
        try {
            return Integer.valueOf(id);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static byte[] image(String name) throws IOException {
        if (!IMAGE_NAME.matcher(name).matches()) return null;
        try (InputStream in = ConferenceApiStub.class.getResourceAsStream(RESOURCE_DIR + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add(key, value);
        return o;
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject ratingRefused(String reason) {
        JsonObject o = result(false, "Your rating could not be saved.");
        JsonObject errors = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(reason);
        errors.add("rating", list);
        o.add("errors", errors);
        return o;
    }

    /** Turns a seed image file name into an absolute URL on this server; null stays null. */
    private static void absolutize(JsonObject o, String key, String base) {
        JsonElement v = o.get(key);
        if (v != null && !v.isJsonNull()) o.addProperty(key, base + "images/" + v.getAsString());
    }

    // ---- state: rendering (always on a copy) and mutation ----

    private synchronized JsonObject information(String base) {
        JsonObject info = information.deepCopy();
        absolutize(info, "image", base);
        return info;
    }

    private JsonObject speaker(int id, String base) {
        JsonObject s = speakers.get(id).deepCopy();
        absolutize(s, "image", base);
        return s;
    }

    private synchronized JsonArray speakerList(int max, String base) {
        JsonArray items = new JsonArray();
        for (int id : speakers.keySet()) {
            if (items.size() >= max) break;
            items.add(speaker(id, base));
        }
        return items;
    }

    private synchronized JsonObject talk(int id, String base) {
        JsonObject talk = talks.get(id);
        if (talk == null) return null;
        JsonObject out = talk.deepCopy();
        JsonArray roomList = new JsonArray();
        for (JsonElement r : talk.getAsJsonArray("rooms")) roomList.add(rooms.get(r.getAsInt()).deepCopy());
        out.add("rooms", roomList);
        JsonArray speakerList = new JsonArray();
        for (JsonElement s : talk.getAsJsonArray("speakers")) speakerList.add(speaker(s.getAsInt(), base));
        out.add("speakers", speakerList);
        JsonArray results = new JsonArray();
        for (JsonElement c : talk.getAsJsonArray("comments")) {
            JsonObject comment = c.getAsJsonObject().deepCopy();
            absolutize(comment, "user_avatar", base);
            results.add(comment);
        }
        JsonObject comments = new JsonObject();
        comments.add("results", results);
        out.add("comments", comments);
        return out;
    }

    /** Talks ordered by start time, then id, at most max of them. */
    private synchronized JsonArray talkList(int max, String base) {
        List<JsonObject> sorted = new ArrayList<>(talks.values());
        sorted.sort(Comparator.comparing((JsonObject t) -> t.get("start_time").getAsString())
                .thenComparingInt(t -> t.get("id").getAsInt()));
        JsonArray sessions = new JsonArray();
        for (JsonObject t : sorted.subList(0, Math.min(max, sorted.size()))) {
            sessions.add(talk(t.get("id").getAsInt(), base));
        }
        return sessions;
    }

    private synchronized JsonObject addRating(int id, Map<String, String> fields) {
        JsonObject talk = talks.get(id);
        if (talk == null) return null;
        float stars;
        try {
            stars = Float.parseFloat(fields.getOrDefault("stars", "").trim());
        } catch (NumberFormatException e) {
            return ratingRefused("Stars must be a number from 1 to 5.");
        }
        if (!(stars >= 1 && stars <= 5)) return ratingRefused("Stars must be a number from 1 to 5.");
        String device = fields.getOrDefault("device_id", "").trim();
        if (device.isEmpty()) return ratingRefused("A device id is required.");
        if (!ratedBy.computeIfAbsent(id, k -> new HashSet<>()).add(device)) {
            return ratingRefused("You have already rated this talk.");
        }
        JsonObject rating = talk.getAsJsonObject("rating");
        rating.addProperty("sum", rating.get("sum").getAsDouble() + stars);
        rating.addProperty("voters", rating.get("voters").getAsInt() + 1);
        return result(true, "Thank you, your rating has been saved.");
    }

    private synchronized JsonObject addComment(int id, Map<String, String> fields) {
        JsonObject talk = talks.get(id);
        if (talk == null) return null;
        String name = fields.getOrDefault("guest_name", "").trim();
        String text = fields.getOrDefault("comment", "").trim();
        if (name.isEmpty() || text.isEmpty()) return result(false, "Name and comment must not be empty.");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextCommentId++);
        comment.addProperty("user_avatar", AVATAR);
        comment.addProperty("user_username", name);
        comment.addProperty("comment", text);
        comment.addProperty("created_at", LocalDateTime.now().format(DATE));
        talk.getAsJsonArray("comments").add(comment);
        return result(true, "Comment posted");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ConferenceApiStub stub = new ConferenceApiStub();
        System.out.println(stub.start(port));
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
    }
}

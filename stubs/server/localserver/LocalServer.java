/*
 * Answers HTTP requests on the loopback interface from a loaded catalog and in-memory accounts.
 * serve builds a Request from the query string and from a form or JSON body, then collapses
 * repeated slashes in the path. dispatch first tries a placeholder PNG for GET image paths. It
 * then tries each service's routes under each of that service's prefixes, then every service on
 * the bare path, and the first route whose service, method and pattern all match gives the answer.
 * Handlers report failures by throwing ReplyException, which becomes the reply; any
 * NumberFormatException becomes a 404 and any other exception a 500. Video tokens are HMAC-signed
 * with a random key made for each instance, so a token from one instance will not verify on
 * another.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Local stand-in for the app's REST servers, which cannot be reached here: the content API (API 5,
 * with device-code login and the video log), premium 1 and 2 (catalog, subscriptions, receipts),
 * claims, users (email login and registration), agreements, the Swiftype search engine, the
 * privacy center, and the web pages the app links to (device activation, terms, privacy). It
 * answers every request from catalog.json and its own in-memory users; billing answers unpaid.
 * A path is answered with or without its service prefix ("api5/", "api/5/", "premium/", ...).
 * Run: main [port] [catalog.json], port 8765 by default, bound to localhost.
 */
public final class LocalServer {

    /** Path prefixes under which each service may be reached; the bare path is always tried last. */
    private static final String[][] PREFIXES = {
        {"api5", "api/5/", "api5/"},
        {"premium", "api/premium/1/", "api/premium/2/", "premium/1/", "premium/2/", "api/premium/", "premium/"},
        {"claims", "api/claims/", "claims/", "api/"},
        {"user", "api/users/", "users/", "user/"},
        {"agreements", "api/agreements/", "agreements/"},
        {"videolog", "videolog/"},
        {"swiftype", "swiftype/api/v1/public/engines/", "api/v1/public/engines/", "swiftype/"},
        {"privacy", "privacy/"},
        {"web"},
    };

    interface Handler {
        Reply handle(Request r) throws Exception;
    }

    private static final class Route {
        final String service, method;
        final Pattern pattern;
        final Handler handler;

        Route(String service, String method, String path, Handler handler) {
            this.service = service;
            this.method = method;
            this.pattern = Pattern.compile("^" + path.replace(".", "\\.").replaceAll("\\{[a-z_]+\\}", "([^/]+?)") + "/?$");
            this.handler = handler;
        }
    }

    static final class Reply {
        final int status;
        final String type, body;
        final byte[] bytes;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.bytes = body.getBytes(StandardCharsets.UTF_8);
        }

        /** A binary reply (an image), sent without a charset. */
        Reply(String type, byte[] bytes) {
            this.status = 200;
            this.type = type;
            this.body = "";
            this.bytes = bytes;
        }
    }

    final class Request {
        final String method, base;
        final Map<String, String> query, form = new HashMap<>();
        final JsonElement json;
        final HttpExchange exchange;
        List<String> params = new ArrayList<>();

        Request(HttpExchange x) throws IOException {
            exchange = x;
            method = x.getRequestMethod();
            base = "http://" + x.getRequestHeaders().getFirst("Host") + "/";
            query = parseForm(x.getRequestURI().getRawQuery());
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String contentType = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            JsonElement parsed = null;
            if (contentType.contains("application/x-www-form-urlencoded")) {
                form.putAll(parseForm(body));
            } else if (!body.isBlank()) {
                try {
                    parsed = new JsonParser().parse(body);
                } catch (RuntimeException e) {
                    form.putAll(parseForm(body));
                }
            }
            json = parsed;
        }

        String param(int i) {
            return URLDecoder.decode(params.get(i), StandardCharsets.UTF_8);
        }

        int intParam(int i) {
            return Integer.parseInt(param(i));
        }

        /** A form field, else a top-level JSON field, else a query parameter. */
        String field(String name) {
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name) && !json.getAsJsonObject().get(name).isJsonNull()) {
                return json.getAsJsonObject().get(name).getAsString();
            }
            return query.get(name);
        }

        int intQuery(String name, int fallback) {
            try {
                return query.containsKey(name) ? Integer.parseInt(query.get(name)) : fallback;
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        Accounts.User user() {
            return accounts.userForAuthorization(header("Authorization"));
        }

        /** The signed-in user; throws a 401 reply when the token is missing or unknown. */
        Accounts.User requireUser() throws ReplyException {
            Accounts.User u = user();
            if (u == null) throw new ReplyException(error(401, "SESSION_INVALID", "Sign in to continue"));
            return u;
        }
    }

    static final class ReplyException extends Exception {
        final Reply reply;

        ReplyException(Reply reply) {
            super(reply.body);
            this.reply = reply;
        }
    }

    private final Catalog catalog;
    final Accounts accounts = new Accounts();
    /** Segment's settings and batch endpoints, under /segment/. */
    public final Segment segment = new Segment();
    private final List<Route> routes = new ArrayList<>();
    private final byte[] secret = new byte[32];
    private final Gson gson = new Gson();
    private HttpServer http;

    public LocalServer() throws IOException {
        this((String) null);
    }

    /** A server that answers from the given catalog file (null: the shipped catalog.json). */
    public LocalServer(String catalogFile) throws IOException {
        this(Catalog.load(catalogFile));
    }

    LocalServer(Catalog catalog) {
        this.catalog = catalog;
        new java.security.SecureRandom().nextBytes(secret);
        contentRoutes();
        accountRoutes();
        premiumRoutes();
        otherRoutes();
        mediaRoutes();
    }

    /** Starts listening on localhost; port 0 picks a free port. Returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/segment/", segment::serve);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        LocalServer server = new LocalServer(Catalog.load(args.length > 1 ? args[1] : null));
        System.out.println("Local server on http://localhost:" + server.start(port) + "/ (activate device codes at /activate)");
    }

    private void serve(HttpExchange x) throws IOException {
        Reply reply;
        try {
            Request r = new Request(x);
            reply = dispatch(r, x.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", ""));
        } catch (ReplyException e) {
            reply = e.reply;
        } catch (NumberFormatException e) {
            reply = error(404, "NOT_FOUND", "Not found");
        } catch (Exception e) {
            reply = error(500, "SERVER_ERROR", String.valueOf(e));
        }
        byte[] bytes = reply.bytes;
        x.getResponseHeaders().set("Content-Type", reply.type + (reply.type.startsWith("image/") ? "" : "; charset=utf-8"));
        x.sendResponseHeaders(reply.status, reply.status == 204 ? -1 : bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            if (reply.status != 204) out.write(bytes);
        }
    }

    /** Tries each service under each of its prefixes, then every service on the bare path. */
    private Reply dispatch(Request r, String path) throws Exception {
        Reply art = r.method.equals("GET") ? art(path) : null;
        if (art != null) return art;
        for (String[] service : PREFIXES) {
            for (int i = 1; i < service.length; i++) {
                if (path.startsWith(service[i])) {
                    Reply reply = tryRoutes(r, service[0], path.substring(service[i].length()));
                    if (reply != null) return reply;
                }
            }
        }
        for (String[] service : PREFIXES) {
            Reply reply = tryRoutes(r, service[0], path);
            if (reply != null) return reply;
        }
        return error(404, "NOT_FOUND", "No endpoint " + r.method + " /" + path);
    }

    private Reply tryRoutes(Request r, String service, String path) throws Exception {
        for (Route route : routes) {
            if (!route.service.equals(service) || !route.method.equals(r.method)) continue;
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            r.params = new ArrayList<>();
            for (int g = 1; g <= m.groupCount(); g++) r.params.add(m.group(g));
            try {
                return route.handler.handle(r);
            } catch (ReplyException e) {
                return e.reply;
            }
        }
        return null;
    }

    private void route(String service, String method, String path, Handler handler) {
        routes.add(new Route(service, method, path, handler));
    }

    // ---- content (API 5) ----

    private void contentRoutes() {
        route("api5", "GET", "1/series/{id}", r -> json(catalog.seriesJson(series(r.intParam(0)))));
        route("api5", "GET", "1/series", r -> {
            List<JsonObject> all = catalog.series.values().stream().map(catalog::seriesJson).sorted(Catalog.orderBy(r.query.get("order_by"))).collect(Collectors.toList());
            return json(page(all, r, 20));
        });
        route("api5", "GET", "series/{id}/seasons", r -> {
            Catalog.Series s = series(r.intParam(0));
            JsonArray seasons = new JsonArray();
            for (int n = 1; n <= s.seasonCount; n++) seasons.add(catalog.seasonJson(s, n));
            JsonObject o = new JsonObject();
            o.add("seasons", seasons);
            return json(o);
        });
        route("api5", "GET", "series/{id}/seasons/{season}", r -> {
            int season = r.intParam(1);
            return json(page(series(r.intParam(0)).episodes.stream().filter(e -> e.season == season).map(catalog::episodeJson).collect(Collectors.toList()), r, 20));
        });
        route("api5", "GET", "series/{id}/episodes", r -> {
            List<JsonObject> list = series(r.intParam(0)).episodes.stream().map(catalog::episodeJson).collect(Collectors.toList());
            String sort = r.query.get("sort");
            if (sort != null && (sort.startsWith("-") || sort.equalsIgnoreCase("desc"))) java.util.Collections.reverse(list);
            return json(page(list, r, 20));
        });
        route("api5", "GET", "series/{id}/episodes/{number}", r -> json(catalog.episodeJson(episode(r.intParam(0), r.intParam(1)))));
        route("api5", "GET", "episode/{uuid}", r -> json(catalog.episodeJson(episodeByGuid(r.param(0)))));
        route("api5", "GET", "2/series/{series}/episode/{uuid}/next", r -> {
            Catalog.Episode current = episodeByGuid(r.param(1));
            JsonArray next = new JsonArray();
            current.series.episodes.stream().filter(e -> e.number > current.number).limit(10).forEach(e -> next.add(catalog.episodeJson(e)));
            return json(next);
        });
        route("api5", "GET", "2/collection/{collection}/episode/{uuid}/next", r -> {
            Catalog.Collection c = collection(r.param(0));
            List<JsonObject> entries = catalog.entries(c);
            JsonArray next = new JsonArray();
            boolean after = false;
            for (JsonObject entry : entries) {
                JsonObject item = entry.getAsJsonObject("item");
                if (after && "Episode".equals(entry.get("item_type").getAsString())) {
                    JsonObject wrapped = new JsonObject();
                    wrapped.add("item", item);
                    wrapped.add("metadata", new JsonObject());
                    next.add(wrapped);
                }
                if (item.has("guid") && item.get("guid").getAsString().equals(r.param(1))) after = true;
            }
            return json(next);
        });
        route("api5", "GET", "1/collection-items/slug/{slug}", r -> collectionItems(r, collection(r.param(0))));
        route("api5", "GET", "1/collection-items/{id}", r -> collectionItems(r, collection(r.param(0))));
        route("api5", "GET", "1/homepage/{flavor}", r -> {
            Catalog.Collection c = catalog.collection("homepage-" + r.param(0));
            JsonObject o = new JsonObject();
            o.add("collection_items", gson.toJsonTree(catalog.entries(c != null ? c : collection(r.param(0)))));
            return json(o);
        });
        route("api5", "GET", "1/collections/slug/{slug}", r -> json(catalog.collectionJson(collection(r.param(0)))));
        route("api5", "GET", "1/collections/meta/type/{type}", r -> {
            List<JsonObject> list = catalog.collections.values().stream().filter(c -> c.type.equals(r.param(0))).map(catalog::collectionJson)
                .sorted(Catalog.orderBy(r.query.get("order_by"))).collect(Collectors.toList());
            return json(page(list, r, 20));
        });
        route("api5", "GET", "1/collections/{id}", r -> json(catalog.collectionJson(collection(r.param(0)))));
        route("api5", "GET", "consumer/{name}", r -> {
            JsonObject config = catalog.root.getAsJsonObject("consumer_config");
            String country = r.query.getOrDefault("country_code", "").toUpperCase(Locale.ROOT);
            JsonObject settings = new JsonObject();
            for (Map.Entry<String, JsonElement> e : config.getAsJsonObject("settings").entrySet()) {
                String value = e.getValue().getAsString();
                settings.addProperty(e.getKey(), e.getKey().endsWith("_url") ? r.base + value : value);
            }
            settings.addProperty("available", String.valueOf(config.getAsJsonArray("countries").contains(new com.google.gson.JsonPrimitive(country))));
            JsonObject o = new JsonObject();
            o.addProperty("name", r.param(0));
            o.addProperty("country_code", country);
            o.add("settings", settings);
            return json(o);
        });
        route("api5", "GET", "1/rights/episode/{guid}", r -> {
            Catalog.Episode e = episodeByGuid(r.param(0));
            Accounts.User u = r.user();
            checkRights(e, u);
            if (u != null) accounts.watched(u, e.videoId(), u.history.getOrDefault(e.videoId(), 0));
            return json(jwt(e, u));
        });
        route("api5", "GET", "1/video_manifest_from_jwt", r -> {
            String videoId = verifyJwt(r.header("X-Auth-JWT"));
            return json(stream(r, videoId));
        });
        route("api5", "GET", "video/{series}.{number}/stream", r -> {
            Catalog.Episode e = episode(r.intParam(0), r.intParam(1));
            checkRights(e, r.user());
            return json(stream(r, e.videoId()));
        });
        route("api5", "GET", "video/{guid}/subtitles/webvtt", r -> {
            episodeByGuid(r.param(0));
            return json(new JsonArray());
        });
        route("api5", "GET", "user/history", r -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> h : accounts.history(r.requireUser())) list.add(historyJson(h));
            return json(list);
        });
        route("api5", "GET", "1/user/history/video", r -> json(seriesHistory(r.requireUser(), r.intQuery("series_id", -1))));
        // The history of several series in one list.
        route("api5", "POST", "1/user/history/search", r -> {
            Accounts.User u = r.requireUser();
            JsonArray values = new JsonArray();
            JsonArray ids = r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("series_ids") ? r.json.getAsJsonObject().getAsJsonArray("series_ids") : new JsonArray();
            for (JsonElement id : ids) values.addAll(seriesHistory(u, id.getAsInt()));
            JsonObject o = new JsonObject();
            o.add("values", values);
            return json(o);
        });
        route("api5", "GET", "user/series/{id}", r -> {
            Catalog.Series s = series(r.intParam(0));
            JsonObject o = new JsonObject();
            o.addProperty("series_id", s.id);
            JsonArray history = seriesHistory(r.requireUser(), s.id);
            o.add("last_episode_number", history.size() > 0 ? history.get(0).getAsJsonObject().get("episode_number") : null);
            o.add("history", history);
            return json(o);
        });
        route("api5", "POST", "log", this::videoLog);
        route("videolog", "POST", "log", this::videoLog);
    }

    private Reply collectionItems(Request r, Catalog.Collection c) {
        return json(page(catalog.entries(c), r, 20));
    }

    /** Video log events: each names a series (content_id) and episode (episode_index), and its time_end is the position in seconds. */
    private Reply videoLog(Request r) throws ReplyException {
        if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("events")) {
            throw new ReplyException(error(400, "INVALID_REQUEST", "A video log needs an events list"));
        }
        Accounts.User u = r.user();
        int count = 0;
        for (JsonElement event : r.json.getAsJsonObject().getAsJsonArray("events")) {
            count++;
            JsonObject o = event.getAsJsonObject();
            Catalog.Episode e = o.has("content_id") && o.has("episode_index") && !o.get("episode_index").isJsonNull()
                ? catalog.episode(Integer.parseInt(o.get("content_id").getAsString()), o.get("episode_index").getAsInt()) : null;
            if (u != null && e != null && o.has("time_end")) accounts.watched(u, e.videoId(), o.get("time_end").getAsInt());
        }
        return simple("Success", "Logged " + count + " events");
    }

    private JsonArray seriesHistory(Accounts.User u, int seriesId) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> h : accounts.history(u)) {
            Catalog.Episode e = catalog.episodeByGuid(h.getKey());
            if (e != null && e.series.id == seriesId) list.add(historyJson(h));
        }
        return list;
    }

    private JsonObject historyJson(Map.Entry<String, Integer> h) {
        Catalog.Episode e = catalog.episodeByGuid(h.getKey());
        JsonObject o = catalog.episodeJson(e);
        o.addProperty("episode_title", e.title);
        o.addProperty("episode_thumbnail", o.get("image").getAsString());
        o.addProperty("position", h.getValue());
        o.addProperty("completed", h.getValue() >= durationSeconds(e.series.duration) * 9 / 10);
        return o;
    }

    private static int durationSeconds(String duration) {
        int seconds = 0;
        for (String part : duration.split(":")) seconds = seconds * 60 + Integer.parseInt(part);
        return seconds;
    }

    /**
     * Premium episodes need a user with an active subscription; the others are free to all. A wall is
     * a 404 whose message carries its code, as the app reads it: S07 (registration wall) for a user
     * who is not signed in, S06 (pay wall) for a signed-in user without premium.
     */
    private void checkRights(Catalog.Episode e, Accounts.User u) throws ReplyException {
        if (e.premium() && !accounts.isPremium(u)) {
            throw new ReplyException(u == null ? error(404, "REGISTRATION_REQUIRED", "S07: Sign in to watch this episode")
                : error(404, "PREMIUM_REQUIRED", "S06: This episode needs a premium subscription"));
        }
    }

    private JsonObject stream(Request r, String videoId) {
        JsonObject o = new JsonObject();
        String st = r.query.getOrDefault("st", "dash3");
        o.addProperty("video_id", videoId);
        o.addProperty("url", r.base + "media/" + videoId + "/" + st + ".mpd");
        o.addProperty("stream_type", st);
        o.addProperty("drm", r.query.getOrDefault("drm", "default"));
        o.addProperty("cdn", r.query.getOrDefault("cdn", "local"));
        return o;
    }

    private String jwt(Catalog.Episode e, Accounts.User u) throws Exception {
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", e.videoId());
        payload.addProperty("uid", u == null ? null : u.guid);
        payload.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        String unsigned = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + b64(payload.toString());
        return unsigned + "." + sign(unsigned);
    }

    /** The video id of a token that this server signed and that has not expired. */
    private String verifyJwt(String token) throws Exception {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3 || !sign(parts[0] + "." + parts[1]).equals(parts[2])) {
            throw new ReplyException(error(403, "INVALID_TOKEN", "The video token is not valid"));
        }
        JsonObject payload = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (payload.get("exp").getAsLong() < System.currentTimeMillis() / 1000) {
            throw new ReplyException(error(403, "TOKEN_EXPIRED", "The video token has expired"));
        }
        return payload.get("sub").getAsString();
    }

    private String sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    // ---- users, device codes, claims ----

    private void accountRoutes() {
        route("api5", "GET", "device/link", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("short_code", accounts.newDeviceCode());
            o.addProperty("expires_in", Accounts.CODE_LIFETIME_MILLIS / 1000);
            o.addProperty("activation_url", r.base + "activate");
            return json(o);
        });
        route("api5", "POST", "login/device", r -> {
            String code = r.field("short_code");
            Accounts.DeviceCode c = accounts.deviceCode(code);
            if (c == null) throw new ReplyException(error(400, "INVALID_CODE", "This code is unknown or has expired"));
            if (c.user == null) throw new ReplyException(error(401, "CODE_NOT_LINKED", "This code has not been confirmed yet"));
            JsonObject o = new JsonObject();
            o.addProperty("type", "Success");
            o.addProperty("secret", accounts.redeem(code, c));
            return json(o);
        });
        route("user", "POST", "login", r -> {
            Accounts.User u = accounts.check(r.field("email"), r.field("password"));
            if (u == null) throw new ReplyException(error(401, "INVALID_CREDENTIALS", "The email or password is not correct"));
            return json(loginJson(u, accounts.newToken(u)));
        });
        route("user", "POST", "register", r -> {
            try {
                Accounts.User u = accounts.register(r.field("email"), r.field("password"), "true".equalsIgnoreCase(r.field("opt_in")) || "1".equals(r.field("opt_in")));
                JsonObject o = new JsonObject();
                o.addProperty("type", "Success");
                o.addProperty("message", "Registered");
                o.add("user", userJson(u));
                return new Reply(201, "application/json", o.toString());
            } catch (Accounts.RegistrationException e) {
                JsonObject item = new JsonObject();
                item.addProperty("code", e.code);
                item.addProperty("field", e.field);
                item.addProperty("message", e.getMessage());
                JsonArray errors = new JsonArray();
                errors.add(item);
                JsonObject o = new JsonObject();
                o.addProperty("type", "Error");
                o.addProperty("code", e.code);
                o.addProperty("message", e.getMessage());
                o.add("errors", errors);
                return new Reply(e.code.equals("USER_ALREADY_EXISTS") ? 409 : 400, "application/json", o.toString());
            }
        });
        route("user", "GET", "profile", r -> json(userJson(r.requireUser())));
        route("user", "POST", "logout", r -> {
            r.requireUser();
            accounts.revoke(r.header("Authorization"));
            return simple("Success", "Logged out");
        });
        route("claims", "GET", "claims", r -> {
            JsonObject o = new JsonObject();
            o.add("premium_information", premiumInformation(r.user()));
            return json(o);
        });
        route("claims", "POST", "premium/2/claims/update", r -> {
            Accounts.User u = r.requireUser();
            String name = r.field("claim_name");
            int value = Integer.parseInt(String.valueOf(r.field("claim_value")));
            if (name == null || !name.matches("[a-z_]+")) throw new ReplyException(error(400, "INVALID_CLAIM", "Unknown claim"));
            u.claims.put(name, value);
            JsonObject data = new JsonObject();
            data.addProperty("claim_name", name);
            data.addProperty("claim_value", value);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return json(o);
        });
    }

    private JsonObject userJson(Accounts.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("user_id", u.guid);
        o.addProperty("guid", u.guid);
        o.addProperty("username", u.email);
        o.addProperty("email", u.email);
        o.addProperty("is_regular_subscriber", accounts.isPremium(u));
        return o;
    }

    /** The login answer: the session token beside the user, under both "data" and "user". */
    private JsonObject loginJson(Accounts.User u, String token) {
        JsonObject user = userJson(u);
        user.addProperty("session", token);
        JsonObject o = new JsonObject();
        o.addProperty("type", "Success");
        o.addProperty("dfs", token);
        o.add("data", user);
        o.add("user", user);
        return o;
    }

    private JsonObject premiumInformation(Accounts.User u) {
        boolean premium = accounts.isPremium(u);
        JsonObject resource = catalog.root.getAsJsonObject("upgrade").deepCopy();
        resource.addProperty("premium", premium ? "premium" : u != null ? "registered" : "anonymous");
        resource.addProperty("user_type", premium ? "premium" : u != null ? "registered" : "anonymous");
        resource.addProperty("is_premium", premium);
        resource.addProperty("has_downloads", premium);
        resource.addProperty("is_server_requesting_premium_purchases", false);
        resource.addProperty("dsr_request_do_not_sell", u == null ? 0 : u.claims.getOrDefault("dsr_request_do_not_sell", 0));
        resource.addProperty("user_request_do_not_sell", u == null ? 0 : u.claims.getOrDefault("user_request_do_not_sell", 0));
        JsonObject profile = new JsonObject();
        profile.addProperty("user_guid", u == null ? null : u.guid);
        JsonObject o = new JsonObject();
        o.addProperty("is_premium", premium);
        o.add("premium_resource", resource);
        if (u != null) o.add("premium_profile", profile);
        return o;
    }

    // ---- premium 1 and 2: catalog, subscriptions, receipts (billing answers unpaid) ----

    private void premiumRoutes() {
        route("premium", "GET", "catalog", r -> {
            String promotion = r.query.get("promotion");
            JsonArray plans = new JsonArray();
            for (JsonElement p : catalog.root.getAsJsonObject("catalog").getAsJsonArray("plans")) {
                JsonObject plan = p.getAsJsonObject();
                String planPromotion = plan.has("promotion") ? plan.get("promotion").getAsString() : null;
                if (planPromotion == null || planPromotion.equals(promotion)) plans.add(plan);
            }
            JsonObject o = new JsonObject();
            o.add("plans", plans);
            return json(o);
        });
        route("premium", "GET", "subscriptions", r -> json(gson.toJsonTree(r.requireUser().subscriptions)));
        route("premium", "GET", "subscriptions/{guid}/cancel", r -> {
            JsonObject sub = subscription(r.requireUser(), r.param(0));
            JsonObject o = new JsonObject();
            o.addProperty("subscription_guid", sub.get("guid").getAsString());
            o.addProperty("can_cancel", sub.get("premium_status_active").getAsBoolean());
            return json(o);
        });
        route("premium", "POST", "subscriptions/{guid}/cancel", r -> {
            JsonObject sub = subscription(r.requireUser(), r.param(0));
            sub.addProperty("premium_status_active", false);
            return json(sub);
        });
        // Purchases cannot be verified here: the billing stand-in answers unpaid.
        route("premium", "POST", "payment", r -> {
            r.requireUser();
            return simple("Error", "The purchase could not be verified");
        });
        route("premium", "POST", "restore", r -> {
            r.requireUser();
            return simple("Error", "No purchase to restore");
        });
        route("premium", "POST", "oldreceipts", r -> {
            Accounts.User u = r.requireUser();
            if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("receipts")) {
                u.receipts.addAll(r.json.getAsJsonObject().getAsJsonArray("receipts"));
            }
            return new Reply(204, "application/json", "");
        });
        route("premium", "POST", "log", r -> {
            if (r.field("event_name") == null) throw new ReplyException(error(400, "INVALID_REQUEST", "An event needs an event_name"));
            return simple("Success", "Logged " + r.field("event_name"));
        });
    }

    private JsonObject subscription(Accounts.User u, String guid) throws ReplyException {
        for (JsonObject s : u.subscriptions) if (s.get("guid").getAsString().equals(guid)) return s;
        throw new ReplyException(error(404, "NOT_FOUND", "No such subscription"));
    }

    // ---- art: a plain placeholder (art/KIND-SHADE.png) for each image path that the app builds ----

    private static final Pattern SERIES_ART = Pattern.compile("images/art-series/[^/]+/(\\d+)[^/]*");
    private static final Pattern EPISODE_ART = Pattern.compile("images/art-episodes/(\\d+)/(\\d+)[^/]*");
    private static final Pattern BANNER_ART = Pattern.compile("images/art-banners/(\\d+)[^/]*");
    private static final Pattern ASSET = Pattern.compile("media/asset/([^/]+)/([^/]+)/[^/]+/[^/]+");

    /**
     * The placeholder of an image path that the app builds (ImageAssetBuilder: series, episode and
     * banner art; PredictiveAssetBuilder: media/asset/MODEL/ID/KEY/TYPE), null for any other path.
     * Each kind (series, movie, episode, playlist, franchise, banner) has its colour, in three
     * shades chosen by the id, so that the neighbouring cards of a row differ.
     */
    private Reply art(String path) throws IOException {
        String kind;
        String id;
        Matcher m;
        if ((m = SERIES_ART.matcher(path)).matches()) {
            id = m.group(1);
            kind = seriesKind(id);
        } else if ((m = EPISODE_ART.matcher(path)).matches()) {
            id = m.group(1) + "00" + m.group(2);
            kind = "episode";
        } else if ((m = BANNER_ART.matcher(path)).matches()) {
            id = m.group(1);
            kind = "banner";
        } else if ((m = ASSET.matcher(path)).matches()) {
            id = m.group(2);
            Catalog.Collection c = m.group(1).equals("collection") ? catalog.collection(id) : null;
            kind = m.group(1).equals("series") ? seriesKind(id) : m.group(1).equals("episode") ? "episode"
                : c != null && c.type.equals("franchise") ? "franchise" : "playlist";
        } else {
            return null;
        }
        String digits = id.replaceAll("\\D", "");
        long key = digits.isEmpty() || digits.length() > 18 ? id.hashCode() : Long.parseLong(digits);
        try (java.io.InputStream in = LocalServer.class.getResourceAsStream("art/" + kind + "-" + (1 + Math.floorMod(key, 3)) + ".png")) {
            return new Reply("image/png", in.readAllBytes());
        }
    }

    private String seriesKind(String id) {
        Catalog.Series s = id.matches("\\d+") ? catalog.series.get(Integer.parseInt(id)) : null;
        return s != null && s.movie ? "movie" : "series";
    }

    // ---- agreements, search, privacy center, web pages ----

    private void otherRoutes() {
        route("agreements", "GET", "latest", r -> {
            JsonObject latest = catalog.root.getAsJsonObject("agreements"), o = new JsonObject();
            o.add("terms_version", latest.getAsJsonObject("terms").get("version"));
            o.add("privacy_policy_version", latest.getAsJsonObject("privacy").get("version"));
            return json(o);
        });
        for (String path : new String[]{"search.json", "engines/search.json", "search"}) route("swiftype", "POST", path, this::search);
        route("privacy", "POST", "", this::privacyCenter);
        // The app posts its privacy payload to the base URL itself.
        route("web", "POST", "", this::privacyCenter);
        route("web", "POST", "privacy", this::privacyCenter);
        route("privacy", "POST", "preference", r -> {
            Accounts.User u = r.user() != null ? r.user() : accounts.userByGuid(r.field("guid"));
            if (u == null) throw new ReplyException(html(401, "Privacy center", "<p>Sign in to change your choice.</p>"));
            u.claims.put("user_request_do_not_sell", "1".equals(r.field("do_not_sell")) ? 1 : 0);
            return html(200, "Privacy center", "<p>Saved. Do not sell my information: " + (u.claims.get("user_request_do_not_sell") == 1 ? "on" : "off") + ".</p>");
        });
        route("web", "GET", "activate", r -> html(200, "Activate your device", activateForm("")));
        route("web", "POST", "activate", r -> {
            Accounts.User u = r.user() != null ? r.user() : accounts.check(r.field("email"), r.field("password"));
            if (u == null) return html(401, "Activate your device", activateForm("<p>The email or password is not correct.</p>"));
            if (!accounts.confirmDeviceCode(r.field("code"), u)) {
                return html(400, "Activate your device", activateForm("<p>This code is unknown or has expired.</p>"));
            }
            return html(200, "Activate your device", "<p>Your device is now signed in as " + escape(u.email) + ".</p>");
        });
        for (String name : new String[]{"terms", "privacy"}) {
            route("web", "GET", name, r -> {
                JsonObject a = catalog.root.getAsJsonObject("agreements").getAsJsonObject(name);
                return html(200, a.get("title").getAsString(), "<p>Version " + a.get("version").getAsInt() + "</p><p>" + escape(a.get("text").getAsString()) + "</p>");
            });
        }
    }

    /** Swiftype search: filters each requested document type by its filters and the query, then pages it. */
    private Reply search(Request r) throws ReplyException {
        if (r.json == null || !r.json.isJsonObject()) throw new ReplyException(error(400, "INVALID_REQUEST", "A search needs a JSON body"));
        JsonObject body = r.json.getAsJsonObject();
        String query = body.has("q") ? body.get("q").getAsString() : "";
        int page = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
        int perPage = body.has("per_page") ? Math.max(1, Math.min(100, body.get("per_page").getAsInt())) : 20;
        JsonObject filters = body.has("filters") ? body.getAsJsonObject("filters") : new JsonObject();
        JsonArray records = new JsonArray();
        JsonObject info = new JsonObject();
        JsonArray types = body.has("document_types") ? body.getAsJsonArray("document_types") : new JsonArray();
        for (JsonElement typeElement : types) {
            String type = typeElement.getAsString();
            JsonObject typeFilters = filters.has(type) ? filters.getAsJsonObject(type) : new JsonObject();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : catalog.records(type)) {
                boolean keep = Catalog.matches(record, query);
                for (Map.Entry<String, JsonElement> f : typeFilters.entrySet()) {
                    keep &= record.has(f.getKey()) && record.get(f.getKey()).getAsString().equalsIgnoreCase(f.getValue().getAsString());
                }
                if (keep) found.add(record);
            }
            int pages = Math.max(1, (found.size() + perPage - 1) / perPage);
            JsonArray pageRecords = new JsonArray();
            found.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(pageRecords::add);
            records.addAll(pageRecords);
            JsonObject typeInfo = new JsonObject();
            typeInfo.addProperty("query", query);
            typeInfo.addProperty("current_page", page);
            typeInfo.addProperty("num_pages", pages);
            typeInfo.addProperty("per_page", perPage);
            typeInfo.addProperty("total_result_count", found.size());
            info.add(type, typeInfo);
        }
        // The records of all requested types in one list, with the paging of the first type on top.
        JsonObject o = types.size() > 0 ? info.getAsJsonObject(types.get(0).getAsString()).deepCopy() : new JsonObject();
        o.add("records", records);
        o.add("info", info);
        return json(o);
    }

    /** The privacy center page for the user that the app's payload names (userInfo.guid, else userInfo.userId), with the do-not-sell choice. */
    private Reply privacyCenter(Request r) {
        JsonObject info = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        JsonObject userInfo = info.has("userInfo") && info.get("userInfo").isJsonObject() ? info.getAsJsonObject("userInfo") : new JsonObject();
        Accounts.User u = userInfo.has("guid") && !userInfo.get("guid").isJsonNull() ? accounts.userByGuid(userInfo.get("guid").getAsString())
            : userInfo.has("userId") && !userInfo.get("userId").isJsonNull() ? accounts.userByGuid(userInfo.get("userId").getAsString()) : r.user();
        if (u == null) return html(200, "Privacy center", "<p>You are not signed in. Choices made here apply to this device only.</p>");
        return html(200, "Privacy center", "<p>Signed in as " + escape(u.email) + ". Do not sell my information: "
            + (u.claims.getOrDefault("user_request_do_not_sell", 0) == 1 ? "on" : "off") + ".</p>"
            + "<form method=\"post\" action=\"/privacy/preference\"><input type=\"hidden\" name=\"guid\" value=\"" + escape(u.guid) + "\">"
            + "<input name=\"do_not_sell\" value=\"1\" type=\"checkbox\"><button>Save</button></form>");
    }

    private static String activateForm(String message) {
        return message + "<form method=\"post\" action=\"/activate\">"
            + "<input name=\"code\" placeholder=\"Code\"><input name=\"email\" placeholder=\"Email\">"
            + "<input name=\"password\" type=\"password\" placeholder=\"Password\"><button>Activate</button></form>";
    }

    // ---- media: the streams that the stream answers name ----

    /**
     * The DASH manifest of an episode's stream: one static period as long as the episode (its
     * series' duration in catalog.json), one video and one audio representation. No segments are
     * served: a player with no decoder for a track (Robolectric has none) selects none, asks for
     * none and runs its clock through the period.
     */
    private void mediaRoutes() {
        route("web", "GET", "media/{video}/{type}.mpd", r -> {
            Catalog.Episode e = episodeByGuid(r.param(0));
            String duration = "PT" + durationSeconds(e.series.duration) + "S";
            String mpd = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\""
                + " minBufferTime=\"PT2S\" mediaPresentationDuration=\"" + duration + "\">\n"
                + " <Period id=\"" + e.videoId() + "\" start=\"PT0S\" duration=\"" + duration + "\">\n"
                + "  <AdaptationSet id=\"1\" contentType=\"video\" mimeType=\"video/mp4\">\n"
                + "   <Representation id=\"video\" codecs=\"avc1.64001f\" bandwidth=\"2000000\" width=\"1280\" height=\"720\"/>\n"
                + "  </AdaptationSet>\n"
                + "  <AdaptationSet id=\"2\" contentType=\"audio\" mimeType=\"audio/mp4\" lang=\"en\">\n"
                + "   <Representation id=\"audio\" codecs=\"mp4a.40.2\" bandwidth=\"128000\" audioSamplingRate=\"48000\"/>\n"
                + "  </AdaptationSet>\n"
                + " </Period>\n</MPD>\n";
            return new Reply(200, "application/dash+xml", mpd);
        });
    }

    // ---- helpers ----

    private Catalog.Series series(int id) throws ReplyException {
        Catalog.Series s = catalog.series.get(id);
        if (s == null) throw new ReplyException(error(404, "NOT_FOUND", "No series " + id));
        return s;
    }

    private Catalog.Episode episode(int seriesId, int number) throws ReplyException {
        Catalog.Episode e = catalog.episode(seriesId, number);
        if (e == null) throw new ReplyException(error(404, "NOT_FOUND", "No episode " + seriesId + "." + number));
        return e;
    }

    private Catalog.Episode episodeByGuid(String guid) throws ReplyException {
        Catalog.Episode e = catalog.episodeByGuid(guid);
        if (e == null) throw new ReplyException(error(404, "NOT_FOUND", "No episode " + guid));
        return e;
    }

    private Catalog.Collection collection(String slugOrId) throws ReplyException {
        Catalog.Collection c = catalog.collection(slugOrId);
        if (c == null) throw new ReplyException(error(404, "NOT_FOUND", "No collection " + slugOrId));
        return c;
    }

    /** One page of a list: page and page_size from the query (page 1, the given size by default). */
    private JsonObject page(List<JsonObject> all, Request r, int defaultSize) {
        int size = Math.max(1, Math.min(100, r.intQuery("page_size", defaultSize)));
        int page = Math.max(1, r.intQuery("page", 1));
        JsonArray values = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(values::add);
        JsonObject o = new JsonObject();
        o.add("values", values);
        o.addProperty("page", page);
        o.addProperty("num_pages", Math.max(1, (all.size() + size - 1) / size));
        o.addProperty("page_size", size);
        o.addProperty("total", all.size());
        return o;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private Reply json(Object body) {
        return new Reply(200, "application/json", body instanceof String ? gson.toJson(body) : body.toString());
    }

    private static Reply simple(String type, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("message", message);
        return new Reply(200, "application/json", o.toString());
    }

    static Reply error(int status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "Error");
        o.addProperty("code", code);
        o.addProperty("message", message);
        return new Reply(status, "application/json", o.toString());
    }

    private static Reply html(int status, String title, String body) {
        return new Reply(status, "text/html", "<!DOCTYPE html><html><head><title>" + escape(title) + "</title></head><body><h1>"
            + escape(title) + "</h1>" + body + "</body></html>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

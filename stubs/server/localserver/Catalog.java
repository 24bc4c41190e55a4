package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The local server's content: series with seasons and episodes, movies, collections (home rows,
 * playlists, franchises, banners, metadata), the product catalog and the consumer config, read
 * from catalog.json. Every JSON answer about content is built here from that data.
 */
final class Catalog {

    static final class Series {
        int id;
        String title, description, type, duration;
        boolean movie;
        int freeEpisodes;
        final List<Episode> episodes = new ArrayList<>();
        int seasonCount;
    }

    static final class Episode {
        Series series;
        int number, season;
        String title;

        String uuid() { return "ep-" + series.id + "-" + number; }
        String videoId() { return "vid-" + series.id + "-" + number; }
        boolean premium() { return number > series.freeEpisodes; }
    }

    static final class Collection {
        int id;
        String slug, title, type, select;
        final List<String> items = new ArrayList<>();
        JsonArray banners;
        JsonObject data;
    }

    final JsonObject root;
    final Map<Integer, Series> series = new LinkedHashMap<>();
    final Map<String, Collection> collections = new LinkedHashMap<>();

    Catalog(JsonObject root) {
        this.root = root;
        for (JsonElement e : root.getAsJsonArray("series")) {
            JsonObject o = e.getAsJsonObject();
            Series s = new Series();
            s.id = o.get("id").getAsInt();
            s.title = o.get("title").getAsString();
            s.description = o.get("description").getAsString();
            s.type = o.get("type").getAsString();
            s.duration = o.get("duration").getAsString();
            s.freeEpisodes = o.get("free_episodes").getAsInt();
            s.movie = o.has("movie") && o.get("movie").getAsBoolean();
            // A movie is a series of one episode that bears the movie's title.
            JsonArray seasons = s.movie ? new JsonArray() : o.getAsJsonArray("seasons");
            if (s.movie) {
                JsonArray only = new JsonArray();
                only.add(s.title);
                seasons.add(only);
            }
            for (JsonElement season : seasons) {
                s.seasonCount++;
                for (JsonElement title : season.getAsJsonArray()) {
                    Episode ep = new Episode();
                    ep.series = s;
                    ep.number = s.episodes.size() + 1;
                    ep.season = s.seasonCount;
                    ep.title = title.getAsString();
                    s.episodes.add(ep);
                }
            }
            series.put(s.id, s);
        }
        for (JsonElement e : root.getAsJsonArray("collections")) {
            JsonObject o = e.getAsJsonObject();
            Collection c = new Collection();
            c.id = o.get("id").getAsInt();
            c.slug = o.get("slug").getAsString();
            c.title = o.get("title").getAsString();
            c.type = o.get("type").getAsString();
            c.select = o.has("select") ? o.get("select").getAsString() : null;
            if (o.has("items")) o.getAsJsonArray("items").forEach(i -> c.items.add(i.getAsString()));
            c.banners = o.has("banners") ? o.getAsJsonArray("banners") : null;
            c.data = o.has("data") ? o.getAsJsonObject("data") : new JsonObject();
            collections.put(c.slug, c);
        }
    }

    /** Reads the catalog from a file when a path is given, else from catalog.json beside this class. */
    static Catalog load(String path) throws java.io.IOException {
        InputStream in = path != null ? Files.newInputStream(Paths.get(path)) : Catalog.class.getResourceAsStream("catalog.json");
        if (in == null) throw new java.io.FileNotFoundException("catalog.json is not on the class path");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Catalog(new JsonParser().parse(r).getAsJsonObject());
        }
    }

    Episode episode(int seriesId, int number) {
        Series s = series.get(seriesId);
        return s == null || number < 1 || number > s.episodes.size() ? null : s.episodes.get(number - 1);
    }

    /** Finds an episode by its uuid ("ep-101-3") or its video id ("vid-101-3"). */
    Episode episodeByGuid(String guid) {
        String[] parts = guid.split("-");
        if (parts.length != 3 || !(parts[0].equals("ep") || parts[0].equals("vid"))) return null;
        try {
            return episode(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Collection collection(String slugOrId) {
        Collection c = collections.get(slugOrId);
        if (c != null) return c;
        for (Collection each : collections.values()) {
            if (String.valueOf(each.id).equals(slugOrId) || ("col-" + each.id).equals(slugOrId) || ("c" + each.id).equals(slugOrId)) return each;
        }
        return null;
    }

    /** The entries of a collection as {item_type, item} objects, in order. */
    List<JsonObject> entries(Collection c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.banners != null) {
            for (JsonElement b : c.banners) out.add(entry("Banner", bannerJson(b.getAsJsonObject())));
            return out;
        }
        List<String> refs = new ArrayList<>(c.items);
        if ("shows".equals(c.select) || "movies".equals(c.select)) {
            for (Series s : series.values()) if (s.movie == "movies".equals(c.select)) refs.add("series:" + s.id);
        } else if ("playlists".equals(c.select)) {
            for (Collection p : collections.values()) if ("playlist".equals(p.type)) refs.add("collection:" + p.slug);
        }
        for (String ref : refs) {
            String kind = ref.substring(0, ref.indexOf(':'));
            String key = ref.substring(ref.indexOf(':') + 1);
            switch (kind) {
                case "series":
                case "movie":
                    out.add(entry("Series", seriesJson(series.get(Integer.parseInt(key)))));
                    break;
                case "episode":
                    String[] ids = key.split("\\.");
                    out.add(entry("Episode", episodeJson(episode(Integer.parseInt(ids[0]), Integer.parseInt(ids[1])))));
                    break;
                default:
                    out.add(entry("Collection", collectionJson(collections.get(key))));
            }
        }
        return out;
    }

    private static JsonObject entry(String type, JsonObject item) {
        JsonObject o = new JsonObject();
        o.addProperty("item_type", type);
        o.add("item", item);
        return o;
    }

    JsonObject seriesJson(Series s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("uuid", "series-" + s.id);
        o.addProperty("slug", s.title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
        o.addProperty("title", s.title);
        o.addProperty("description", s.description);
        o.addProperty("genre", s.type);
        o.addProperty("duration", s.duration);
        o.addProperty("num_seasons", s.seasonCount);
        o.addProperty("episode_count", s.episodes.size());
        o.addProperty("is_movie", s.movie);
        o.addProperty("premium", s.freeEpisodes < s.episodes.size());
        o.addProperty("image", "images/art-series/" + s.id + ".jpg");
        // the franchise that holds the series, under the app's collection id
        for (Collection c : collections.values()) {
            if ("franchise".equals(c.type) && holds(c, "series:" + s.id)) {
                JsonObject info = new JsonObject();
                info.addProperty("guid", "c" + c.id);
                o.add("collection_info", info);
                break;
            }
        }
        return o;
    }

    /** Whether the collection holds the item, directly or in one of the collections it holds. */
    private boolean holds(Collection c, String item) {
        if (c.items.contains(item)) return true;
        for (String i : c.items) {
            Collection inner = i.startsWith("collection:") ? collections.get(i.substring("collection:".length())) : null;
            if (inner != null && inner.items.contains(item)) return true;
        }
        return false;
    }

    JsonObject seasonJson(Series s, int season) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id * 100 + season);
        o.addProperty("number", season);
        o.addProperty("title", "Season " + season);
        o.addProperty("episode_count", s.episodes.stream().filter(e -> e.season == season).count());
        o.add("series", seriesJson(s));
        return o;
    }

    JsonObject episodeJson(Episode e) {
        JsonObject o = new JsonObject();
        o.addProperty("id", e.series.id * 1000 + e.number);
        o.addProperty("guid", e.uuid());
        o.addProperty("video_id", e.videoId());
        o.addProperty("series_id", e.series.id);
        o.addProperty("series_uuid", "series-" + e.series.id);
        o.addProperty("series_title", e.series.title);
        o.addProperty("season_number", e.season);
        o.addProperty("episode_number", e.number);
        o.addProperty("external_id", e.series.id + "." + e.number);
        o.addProperty("title", e.title);
        o.addProperty("description", e.series.movie ? e.series.description : e.title + ": " + e.series.description);
        o.addProperty("duration", e.series.duration);
        o.addProperty("is_free", !e.premium());
        o.addProperty("image", "images/art-episodes/" + e.series.id + "/" + e.number + ".jpg");
        return o;
    }

    JsonObject collectionJson(Collection c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(c.id));
        o.addProperty("uuid", "col-" + c.id);
        o.addProperty("slug", c.slug);
        o.addProperty("title", c.title);
        o.addProperty("collection_type", c.type);
        o.addProperty("total_count", c.banners != null ? c.banners.size() : entries(c).size());
        o.add("data", c.data);
        return o;
    }

    private JsonObject bannerJson(JsonObject b) {
        JsonObject o = b.deepCopy();
        o.addProperty("id", b.get("id").getAsString());
        o.addProperty("image", b.get("id").getAsString());
        o.addProperty("url", "");
        return o;
    }

    /** The searchable records of one Swiftype document type ("episode", "series"; "-xx" language suffixes search the same records). */
    List<JsonObject> records(String documentType) {
        String base = documentType.contains("-") ? documentType.substring(0, documentType.indexOf('-')) : documentType;
        List<JsonObject> out = new ArrayList<>();
        for (Series s : series.values()) {
            if (base.equals("series")) {
                JsonObject o = seriesJson(s);
                o.addProperty("external_id", String.valueOf(s.id));
                o.addProperty("approved", "True");
                o.addProperty("series_id", s.id);
                o.addProperty("is_episodic", s.movie ? "False" : "True");
                out.add(o);
            } else if (base.equals("episode")) {
                for (Episode e : s.episodes) {
                    JsonObject o = episodeJson(e);
                    o.addProperty("is_approved", "True");
                    o.addProperty("series_is_approved", "True");
                    o.addProperty("series_type", s.type);
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** True when every word of the query is found in the record's title, series title or description. */
    static boolean matches(JsonObject record, String query) {
        StringBuilder text = new StringBuilder();
        for (String field : new String[]{"title", "series_title", "description"}) {
            if (record.has(field)) text.append(record.get(field).getAsString()).append(' ');
        }
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!word.isEmpty() && !haystack.contains(word)) return false;
        }
        return true;
    }

    /** Orders objects by a field name, "-" first for descending; unknown fields keep the order. */
    static Comparator<JsonObject> orderBy(String field) {
        if (field == null || field.isEmpty()) return (a, b) -> 0;
        boolean descending = field.startsWith("-");
        String name = descending ? field.substring(1) : field;
        Comparator<JsonObject> c = Comparator.comparing(o -> o.has(name) ? o.get(name).getAsString().toLowerCase(Locale.ROOT) : "");
        if (name.equals("id")) c = Comparator.comparingInt(o -> o.get("id").getAsInt());
        return descending ? c.reversed() : c;
    }
}

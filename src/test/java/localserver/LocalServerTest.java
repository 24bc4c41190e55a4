package localserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The local server's rules that the app's jobs rest on, over HTTP against the server in-process. */
public class LocalServerTest {

    private static LocalServer server;
    private static String base;
    private int status;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new LocalServer();
        base = "http://localhost:" + server.start(0) + "/";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void searchKeepsOnlyRecordsMatchingQueryAndFilters() throws IOException {
        // Movies are the non-episodic series: "kettle" finds the movie, not the episodic show.
        JsonObject movies = post("swiftype/api/v1/public/engines/search.json", null,
            "{\"q\":\"kettle\",\"page\":1,\"document_types\":[\"series\"],\"filters\":{\"series\":{\"is_episodic\":\"False\",\"approved\":\"True\"}}}").getAsJsonObject();
        JsonArray found = movies.getAsJsonArray("records");
        assertEquals(1, found.size());
        assertEquals("Kettle and the Iceberg", found.get(0).getAsJsonObject().get("title").getAsString());

        // The episode filter on the series type drops the shorts that the words alone would find.
        String episodes = "{\"q\":\"fridge\",\"page\":1,\"document_types\":[\"episode\"],\"filters\":{\"episode\":%s}}";
        assertEquals(1, post("api/v1/public/engines/search.json", null, String.format(episodes, "{}"))
            .getAsJsonObject().getAsJsonArray("records").size());
        JsonObject dramaOnly = post("api/v1/public/engines/search.json", null, String.format(episodes, "{\"series_type\":\"drama\"}")).getAsJsonObject();
        assertEquals(0, dramaOnly.getAsJsonArray("records").size());
        assertEquals(0, dramaOnly.get("total_result_count").getAsInt());
    }

    @Test
    public void collectionsArePagedByPageAndPageSize() throws IOException {
        JsonObject last = get("api/5/1/collection-items/slug/top-shows?page=3&page_size=2", null).getAsJsonObject();
        assertEquals(3, last.get("num_pages").getAsInt());
        assertEquals(3, last.get("page").getAsInt());
        assertEquals(1, last.getAsJsonArray("values").size());
        // The same path answers without the service prefix; an unknown slug is a 404.
        JsonObject rows = get("1/collection-items/slug/homepage-v2?page=1", null).getAsJsonObject();
        assertEquals("top-shows", rows.getAsJsonArray("values").get(0).getAsJsonObject().getAsJsonObject("item").get("slug").getAsString());
        get("api5/1/collection-items/slug/no-such-row?page=1", null);
        assertEquals(404, status);
    }

    @Test
    public void deviceCodeAnswers401UntilConfirmedOnTheWebsite() throws IOException {
        register("couch@example.com", "sofa-time");
        String code = get("api/5/device/link", null).getAsJsonObject().get("short_code").getAsString();
        post("api/5/login/device", null, "short_code=" + code);
        assertEquals(401, status);

        postForm("activate", "code=" + code + "&email=couch@example.com&password=wrong-one");
        assertEquals(401, status);
        post("api/5/login/device", null, "short_code=" + code);
        assertEquals(401, status);

        postForm("activate", "code=" + code + "&email=couch@example.com&password=sofa-time");
        assertEquals(200, status);
        String token = post("api/5/login/device", null, "short_code=" + code).getAsJsonObject().get("secret").getAsString();
        assertEquals("couch@example.com", get("api/users/profile", token).getAsJsonObject().get("email").getAsString());
        // A code is traded for a token once only.
        post("api/5/login/device", null, "short_code=" + code);
        assertEquals(400, status);
    }

    @Test
    public void registrationAndLoginRejectBadInput() throws IOException {
        assertEquals("INVALID_EMAIL", registrationError("not-an-email", "long-enough"));
        assertEquals("VALUE_TOO_SHORT", registrationError("short@example.com", "abc"));
        register("taken@example.com", "first-pass");
        assertEquals("USER_ALREADY_EXISTS", registrationError("Taken@example.com", "other-pass"));

        post("api/users/login", null, "email=taken@example.com&password=other-pass");
        assertEquals(401, status);
        String token = post("api/users/login", null, "email=taken@example.com&password=first-pass").getAsJsonObject().get("dfs").getAsString();
        get("api/5/user/history", null);
        assertEquals(401, status);
        assertEquals(0, get("api/5/user/history", token).getAsJsonArray().size());
        post("api/users/logout", token, "");
        get("api/users/profile", token);
        assertEquals(401, status);
    }

    @Test
    public void rightsFollowThePremiumCheckAndFillTheHistory() throws IOException {
        register("viewer@example.com", "popcorn");
        String token = post("user/login", null, "email=viewer@example.com&password=popcorn").getAsJsonObject().get("dfs").getAsString();
        assertEquals("registered", get("claims/claims", token).getAsJsonObject()
            .getAsJsonObject("premium_information").getAsJsonObject("premium_resource").get("premium").getAsString());
        // Episode 3 of series 101 is past its free episodes, and nobody here has paid.
        get("api/5/1/rights/episode/vid-101-3", token);
        assertEquals(403, status);

        String jwt = get("api/5/1/rights/episode/vid-101-2", token).getAsString();
        String url = get("api/5/1/video_manifest_from_jwt?st=dash3&cdn=cloudfront&drm=widevine", null, "X-Auth-JWT", jwt)
            .getAsJsonObject().get("url").getAsString();
        assertTrue(url.contains("vid-101-2"));
        get("api/5/1/video_manifest_from_jwt?st=dash3", null, "X-Auth-JWT", jwt + "x");
        assertEquals(403, status);

        post("api/5/log/", token, "{\"events\":[{\"video_id\":\"vid-101-2\",\"position\":120}]}");
        JsonObject watched = get("api/5/user/history", token).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("ep-101-2", watched.get("guid").getAsString());
        assertEquals(120, watched.get("position").getAsInt());
        assertFalse(watched.get("completed").getAsBoolean());
    }

    private void register(String email, String password) throws IOException {
        post("api/users/register", null, "email=" + email + "&password=" + password);
        assertEquals(201, status);
    }

    private String registrationError(String email, String password) throws IOException {
        JsonObject error = post("api/users/register", null, "email=" + email + "&password=" + password).getAsJsonObject();
        assertTrue(status >= 400);
        return error.getAsJsonArray("errors").get(0).getAsJsonObject().get("code").getAsString();
    }

    private void postForm(String path, String form) throws IOException {
        request("POST", path, null, form, null, null);
    }

    private JsonElement get(String path, String token) throws IOException {
        return get(path, token, null, null);
    }

    private JsonElement get(String path, String token, String header, String value) throws IOException {
        return new JsonParser().parse(request("GET", path, token, null, header, value));
    }

    private JsonElement post(String path, String token, String body) throws IOException {
        return new JsonParser().parse(request("POST", path, token, body, null, null));
    }

    private String request(String method, String path, String token, String body, String header, String value) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Token " + token);
        if (header != null) c.setRequestProperty(header, value);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        status = c.getResponseCode();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Local stand-in for Segment's settings and batch endpoints (the analytics service cannot be
 * reached here), served by LocalServer under /segment/. It answers the project settings call with
 * the Segment integration for the write key, and keeps the messages that each batch carries, for
 * the start and the tests to read. It sends nothing on.
 */
public final class Segment {

    private final List<JsonObject> messages = new ArrayList<>();

    /** The messages (track, screen, identify, ...) of every batch received, oldest first. */
    public synchronized List<JsonObject> messages() {
        return new ArrayList<>(messages);
    }

    void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().replaceFirst("^/segment/", "");
        int status = 404;
        String body = "{}";
        if (x.getRequestMethod().equals("GET") && path.matches("v1/projects/[^/]+/settings")) {
            // The Segment integration with the library's own default API host, which the app's
            // connection factory points at this server.
            JsonObject segmentIo = new JsonObject();
            segmentIo.addProperty("apiKey", path.split("/")[2]);
            segmentIo.addProperty("apiHost", "api.segment.io/v1");
            JsonObject integrations = new JsonObject();
            integrations.add("Segment.io", segmentIo);
            JsonObject settings = new JsonObject();
            settings.add("integrations", integrations);
            settings.add("plan", new JsonObject());
            status = 200;
            body = settings.toString();
        } else if (x.getRequestMethod().equals("POST") && path.equals("v1/import")) {
            InputStream in = x.getRequestBody();
            if ("gzip".equals(x.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
            status = 400;
            try {
                JsonObject batch = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                synchronized (this) {
                    for (JsonElement message : batch.getAsJsonArray("batch")) messages.add(message.getAsJsonObject());
                }
                status = 200;
            } catch (RuntimeException e) {
                body = "{\"error\":\"A batch is a JSON object with a batch list\"}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }
}

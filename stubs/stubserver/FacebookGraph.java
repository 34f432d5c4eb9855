// Stand-in for Facebook's Graph API host (graph.facebook.com, not reachable here): a small HTTP server that answers
// `me` (id, name, email, picture) for the access tokens Facebook's sign-in gave out in this run, and Graph's
// OAuth error for any other token. Other Graph paths are not found.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class FacebookGraph {

    private final HttpServer http;
    /** Access token → the Facebook user it was given to. */
    private final Map<String, JsonObject> users = new HashMap<>();

    private FacebookGraph(HttpServer http) {
        this.http = http;
        http.createContext("/", this::serve);
    }

    public static FacebookGraph start() throws IOException {
        FacebookGraph graph = new FacebookGraph(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        graph.http.start();
        return graph;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Records that Facebook's sign-in gave the token to this user. */
    public synchronized void signedIn(String accessToken, String id, String name, String email) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        user.addProperty("email", email);
        JsonObject data = new JsonObject();
        // The picture field carries only a url here, whereas Graph's own also gives height, width
        // and is_silhouette.
        data.addProperty("url", "https://graph.facebook.com/" + id + "/picture");
        JsonObject picture = new JsonObject();
        picture.add("data", data);
        user.add("picture", picture);
        users.put(accessToken, user);
    }

    public synchronized void reset() {
        users.clear();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        int status = 200;
        JsonObject answer;
        synchronized (this) {
            JsonObject user = users.get(query.get("access_token"));
            if (!exchange.getRequestURI().getPath().matches("(/v[0-9.]+)?/me")) {
                status = 404;
                answer = error("Unsupported get request.", "GraphMethodException", 100);
            } else if (user == null) {
                status = 400;
                answer = error("Invalid OAuth access token.", "OAuthException", 190);
            } else {
                answer = new JsonObject();
                String[] fields = query.getOrDefault("fields", "id,name").split(",");
                for (String field : fields) {
                    // A requested field the user lacks is silently dropped, whereas Graph answers
                    // a nonexisting field with error code 100.
                    if (user.has(field)) answer.add(field, user.get(field));
                }
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject error(String message, String type, int code) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("type", type);
        error.addProperty("code", code);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }
}

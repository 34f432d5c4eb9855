// Stand-in for the app's REST server (not available here): a small HTTP server on this machine that answers the
// API of io.fruitful.dorsal.data.api.Api from in-memory state, seeded with a few countries, states, zones and surf
// spots. Answers are computed from the requests: accounts created by register, tokens issued at log-in and checked
// on each call, settings kept per account. Its areas MediaHost and Advertisings stand in for the media host and the
// house-ad CMS. Run it alone with `java ... stubserver.StubServer [port]`.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** A request as the handlers see it. */
    public static class Call {
        public final String method;
        public final Matcher path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] body;
        public final JsonObject account;

        Call(String method, Matcher path, Map<String, String> query, Map<String, String> headers, byte[] body,
             JsonObject account) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.account = account;
        }

        public JsonElement json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        public JsonObject object() {
            return json().getAsJsonObject();
        }

        /** Parts of a multipart body by name; a file part's bytes are kept as ISO-8859-1 text. */
        public Map<String, String> parts() {
            Map<String, String> parts = new LinkedHashMap<>();
            String type = headers.getOrDefault("content-type", "");
            int at = type.indexOf("boundary=");
            if (at < 0) return parts;
            String boundary = "--" + type.substring(at + 9).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (!name.find()) continue;
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                parts.put(name.group(1), content);
            }
            return parts;
        }

        public JsonObject jsonPart(String name) {
            String part = parts().get(name);
            return part == null ? null : JsonParser.parseString(
                    new String(part.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** An answer with an error envelope. */
    public static class Failure extends RuntimeException {
        final int status;
        final int code;

        public Failure(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.open = open;
            this.handler = handler;
        }
    }

    final Gson gson = new Gson();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private int nextId = 1000;

    final JsonArray countries = new JsonArray();
    final JsonArray states = new JsonArray();
    final JsonArray zones = new JsonArray();
    final JsonArray surfSpots = new JsonArray();
    final Map<Integer, JsonObject> accounts = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    public final ProfileReports profileReports;
    public final Accounts accountsArea;
    /** The report area, for other areas and tests that add reports. */
    public final Reports reports;
    final Submissions submissions;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        seed();
        registerRegions();
        registerAccounts();
        reports = new Reports(this);
        new Search(this);
        profileReports = new ProfileReports(this, reports);
        new Messages(this, profileReports);
        new Settings(this);
        accountsArea = new Accounts(this);
        submissions = new Submissions(this, reports);
        new Subscriptions(this);
        new MediaHost(this);
        new Advertisings(this);
        http.createContext("/", this::serve);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    private final List<Runnable> resets = new ArrayList<>();

    /** Runs the action on each reset, e.g. to clear an area's own state. */
    void onReset(Runnable action) {
        resets.add(action);
    }

    /** Forgets everything the requests changed and seeds the data anew. */
    public synchronized void reset() {
        for (Runnable action : resets) action.run();
        for (JsonArray items : new JsonArray[] {countries, states, zones, surfSpots}) {
            while (items.size() > 0) items.remove(0);
        }
        accounts.clear();
        failures.clear();
        secrets.clear();
        settings.clear();
        tokens.clear();
        lastCalls.clear();
        seed();
    }

    /** The base URL the app is given (the "dorsal.api.url" setting). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server at " + server.url());
    }

    private final Map<String, Call> lastCalls = new HashMap<>();

    /** The last request for "METHOD path" (path without the "/api/" prefix), answered or not. */
    public synchronized Call last(String methodAndPath) {
        return lastCalls.get(methodAndPath);
    }

    synchronized int newId() {
        return ++nextId;
    }

    void route(String method, String path, boolean open, Handler handler) {
        routes.add(new Route(method, path, open, handler));
    }

    // ---- seed data

    private void seed() {
        JsonObject australia = country(1, "Australia", "AU", "m", "m");
        JsonObject reunion = country(2, "Réunion", "RE", "m", "m");
        countries.add(australia);
        countries.add(reunion);
        JsonObject nsw = state(11, australia, "New South Wales", "NSW");
        JsonObject qld = state(12, australia, "Queensland", "QLD");
        JsonObject wa = state(13, australia, "Western Australia", "WA");
        JsonObject re = state(21, reunion, "Réunion", "RE");
        zone(111, nsw, "Sydney", spot("Bondi Beach", "-33.8908,151.2743"), spot("Manly", "-33.7969,151.2880"));
        zone(112, nsw, "Byron Bay", spot("The Pass", "-28.6386,153.6281"));
        zone(121, qld, "Gold Coast", spot("Snapper Rocks", "-28.1622,153.5495"));
        zone(131, wa, "Perth", spot("Cottesloe", "-31.9959,115.7513"));
        zone(211, re, "Saint-Gilles", spot("Boucan Canot", "-21.0287,55.2265"));
        zone(212, re, "Saint-Leu", spot("La Gauche de Saint-Leu", "-21.1715,55.2833"));
    }

    private JsonObject country(int id, String name, String code, String lengthMetric, String distanceMetric) {
        JsonObject country = region(id, name, code);
        country.addProperty("lengthMetric", lengthMetric);
        country.addProperty("distanceMetric", distanceMetric);
        return country;
    }

    private JsonObject region(int id, String name, String code) {
        JsonObject region = new JsonObject();
        region.addProperty("id", id);
        region.addProperty("name", name);
        region.addProperty("code", code);
        region.addProperty("image", "");
        region.addProperty("coverImage", "");
        return region;
    }

    private JsonObject state(int id, JsonObject country, String name, String code) {
        JsonObject state = region(id, name, code);
        state.addProperty("country", country.get("name").getAsString());
        state.addProperty("countryId", country.get("id").getAsInt());
        states.add(state);
        return state;
    }

    private String[] spot(String location, String coordinate) {
        return new String[] {location, coordinate};
    }

    private void zone(int id, JsonObject state, String name, String[]... spots) {
        JsonObject zone = region(id, name, state.get("code").getAsString());
        zone.addProperty("state", state.get("name").getAsString());
        zone.addProperty("stateId", state.get("id").getAsInt());
        zone.addProperty("country", state.get("country").getAsString());
        zones.add(zone);
        for (String[] spot : spots) {
            JsonObject surfSpot = new JsonObject();
            surfSpot.addProperty("id", id * 10 + surfSpots.size());
            surfSpot.addProperty("country", state.get("country").getAsString());
            surfSpot.addProperty("state", state.get("name").getAsString());
            surfSpot.addProperty("zone", name);
            surfSpot.addProperty("location", spot[0]);
            surfSpot.addProperty("coordinate", spot[1]);
            surfSpots.add(surfSpot);
        }
    }

    // ---- countries, states, zones

    private void registerRegions() {
        route("GET", "public/countries", true, call -> countries);
        route("GET", "(\\d+)/states", true, call -> statesOf("countryId", call.path.group(1)));
        route("GET", "public/([^/]+)/states", true, call -> statesOf("country", call.path.group(1)));
        route("POST", "zone/search", true, call -> {
            JsonObject query = call.object();
            return counted(page(filter(zones, zone -> matches(zone, "name", query, "zone")
                    && matches(zone, "state", query, "state") && matches(zone, "country", query, "country")), query),
                    "zone", "state");
        });
    }

    private JsonArray statesOf(String key, String value) {
        return counted(filter(states, state -> state.get(key).getAsString().equalsIgnoreCase(value)),
                "state", "country");
    }

    /** Sets each region's totalReport to the number of reports held now with its name under key, in its parent. */
    private JsonArray counted(JsonArray regions, String key, String parent) {
        for (JsonElement element : regions) {
            JsonObject region = element.getAsJsonObject();
            region.addProperty("totalReport", filter(reports.reports.values(), report ->
                    region.get("name").getAsString().equals(string(report, key))
                            && string(region, parent).equals(string(report, parent))).size());
        }
        return regions;
    }

    /** True when the query has no value for its key, or the item's value contains it (case-insensitive). */
    static boolean matches(JsonObject item, String itemKey, JsonObject query, String queryKey) {
        String wanted = string(query, queryKey);
        if (wanted == null || wanted.isEmpty()) return true;
        String value = string(item, itemKey);
        return value != null && value.toLowerCase().contains(wanted.toLowerCase());
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    interface Test {
        boolean test(JsonObject item);
    }

    static JsonArray filter(Iterable<? extends JsonElement> items, Test test) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (test.test(item.getAsJsonObject())) result.add(item);
        }
        return result;
    }

    /** The page of items that pageIndex (from 0, or from 1 when the client says so) and pageSize select. */
    static JsonArray page(JsonArray items, JsonObject query) {
        int size = query.has("pageSize") ? query.get("pageSize").getAsInt() : 0;
        if (size <= 0) return items;
        int index = query.has("pageIndex") ? query.get("pageIndex").getAsInt() : 0;
        JsonArray page = new JsonArray();
        for (int i = index * size; i < Math.min(items.size(), (index + 1) * size); i++) page.add(items.get(i));
        return page;
    }

    // ---- accounts

    private void registerAccounts() {
        route("POST", "register", true, call -> {
            JsonObject data = call.jsonPart("data");
            String email = string(data, "email");
            if (findAccount(email) != null) throw new Failure(200, 1001, "This email is already registered");
            JsonObject account = new JsonObject();
            int id = newId();
            account.addProperty("id", id);
            account.addProperty("name", string(data, "name"));
            account.addProperty("email", email);
            account.addProperty("mobile", string(data, "mobile"));
            account.addProperty("dob", 0L);
            account.addProperty("subscription", false);
            if (call.parts().containsKey("file")) {
                account.addProperty("avatar", submissions.store(call.parts().get("file"), false));
            }
            JsonObject secret = new JsonObject();
            secret.addProperty("password", string(data, "password"));
            secret.addProperty("active", false);
            secret.addProperty("activationCode", String.format("%06d", id % 1000000));
            secret.add("deviceToken", data.get("deviceToken"));
            accounts.put(id, account);
            secrets.put(id, secret);
            throw notActive(account);
        });
        route("POST", "public/account/resend_code", true, call -> {
            JsonObject secret = secrets.get(call.object().get("accountId").getAsInt());
            if (secret == null) throw new Failure(200, 1002, "Unknown account");
            secret.addProperty("activationCode", String.format("%06d", newId()));
            return true;
        });
        route("POST", "public/account/activate", true, call -> {
            JsonObject param = call.object();
            accountsArea.checkBuild(param);
            int id = param.get("accountId").getAsInt();
            JsonObject secret = secrets.get(id);
            if (secret == null || !secret.get("activationCode").getAsString().equals(string(param, "activationCode"))) {
                throw new Failure(200, 1036, "The activation code is not correct");
            }
            secret.addProperty("active", true);
            secret.add("deviceToken", param.get("deviceToken"));
            return session(accounts.get(id));
        });
        route("POST", "login", true, call -> {
            accountsArea.checkBuild(call.object());
            JsonObject account = findAccount(call.headers.get("x-auth-username"));
            if (account == null) throw new Failure(200, 1003, "This email is not registered");
            JsonObject secret = account == null ? null : secrets.get(account.get("id").getAsInt());
            if (secret == null || !secret.get("password").getAsString().equals(call.headers.get("x-auth-password"))) {
                throw new Failure(200, 1000, "Email or password is not correct");
            }
            if (!secret.get("active").getAsBoolean()) throw notActive(account);
            secret.add("deviceToken", call.object().get("deviceToken"));
            return session(account);
        });
        route("POST", "logout", false, call -> {
            tokens.remove(call.headers.get("x-auth-token"));
            return true;
        });
        route("GET", "account", false, call -> call.account);
        route("POST", "account/update", false, call -> {
            JsonObject data = call.jsonPart("data");
            for (String key : new String[] {"name", "dob", "location", "mobile", "country", "coordinate"}) {
                if (data != null && data.has(key) && !data.get(key).isJsonNull()) call.account.add(key, data.get(key));
            }
            Map<String, String> parts = call.parts();
            if (parts.containsKey("file")) {
                call.account.addProperty("avatar", submissions.store(parts.get("file"), false));
            }
            if (parts.containsKey("cover")) {
                call.account.addProperty("coverPhoto", submissions.store(parts.get("cover"), false));
            }
            return call.account;
        });
    }

    final Map<Integer, JsonObject> secrets = new HashMap<>();
    final Map<Integer, JsonObject> settings = new HashMap<>();

    /** An active account with the password, as if it had registered and activated; answers a session. */
    public synchronized JsonObject createAccount(String name, String email, String password) {
        JsonObject account = new JsonObject();
        int id = newId();
        account.addProperty("id", id);
        account.addProperty("name", name);
        account.addProperty("email", email);
        account.addProperty("dob", 0L);
        account.addProperty("subscription", false);
        JsonObject secret = new JsonObject();
        secret.addProperty("password", password);
        secret.addProperty("active", true);
        secret.addProperty("activationCode", String.format("%06d", id % 1000000));
        accounts.put(id, account);
        secrets.put(id, secret);
        return session(account);
    }

    /** Adds a country that has no states yet; answers its JSON. */
    public synchronized JsonObject addCountry(String name, String code) {
        JsonObject country = country(newId(), name, code, "m", "m");
        countries.add(country);
        return country;
    }

    private final Map<String, Failure> failures = new HashMap<>();

    /** Answers the next request for the path (e.g. "1/states") with the failure instead of handling it. */
    public synchronized void failNext(String path, Failure failure) {
        failures.put(path, failure);
    }

    /** The device token the account's app last sent (sign-up, activation or log-in), where pushes would go. */
    public synchronized String deviceToken(String email) {
        JsonElement token = secrets.get(findAccount(email).get("id").getAsInt()).get("deviceToken");
        return token == null || token.isJsonNull() ? null : token.getAsString();
    }

    /** A seeded country by name. */
    public synchronized JsonObject country(String name) {
        for (JsonElement country : countries) {
            if (country.getAsJsonObject().get("name").getAsString().equals(name)) return country.getAsJsonObject();
        }
        return null;
    }

    /** The reports submitted through the app (copies), oldest first, with their photos, videos and links. */
    public synchronized JsonArray reports() {
        JsonArray copies = new JsonArray();
        for (int id : submissions.submitted) {
            if (submissions.reports.containsKey(id)) copies.add(submissions.reports.get(id).deepCopy());
        }
        return copies;
    }

    /** The bytes stored for an uploaded file id, or null. */
    public synchronized byte[] upload(String id) {
        return submissions.uploads.get(id);
    }

    JsonObject findAccount(String email) {
        for (JsonObject account : accounts.values()) {
            if (account.get("email").getAsString().equalsIgnoreCase(email)) return account;
        }
        return null;
    }

    /** Log-in and activation answer: a new token and the account. */
    JsonObject session(JsonObject account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.get("id").getAsInt());
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.add("account", account);
        return session;
    }

    /** Error 1035, which still carries the account so the app can ask for its activation code. */
    private Failure notActive(JsonObject account) {
        Failure failure = new Failure(200, 1035, "Your account is not active yet");
        JsonObject data = new JsonObject();
        data.add("account", account);
        failureData.set(data);
        return failure;
    }

    private final ThreadLocal<JsonElement> failureData = new ThreadLocal<>();

    JsonObject setting(JsonObject account) {
        return settings.computeIfAbsent(account.get("id").getAsInt(), id -> {
            JsonObject setting = new JsonObject();
            setting.addProperty("id", id);
            setting.addProperty("allowPushNotification", false);
            setting.addProperty("pushNotificationOption", "ALL");
            setting.addProperty("pushNotificationOfficial", "ALL_PUBLIC");
            setting.add("favouriteAddresses", new JsonArray());
            setting.add("addresses", new JsonArray());
            setting.addProperty("distance", 5000);
            return setting;
        });
    }

    // ---- HTTP

    interface FileHandler {
        /** The file for the rest of the path after the context's and the query, or null when there is none. */
        byte[] handle(String rest, Map<String, String> query);
    }

    /**
     * Answers GET requests under the path with the handler's bytes as they are, not in the API's envelope: typed
     * by their first bytes where those tell (PNG, JPEG, GIF), else as the type given; 404 without a file.
     */
    void files(String path, String type, FileHandler files) {
        http.createContext(path, exchange -> {
            byte[] bytes;
            synchronized (this) {
                bytes = files.handle(exchange.getRequestURI().getPath().substring(path.length()), query(exchange));
            }
            if (bytes == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String guessed = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
            exchange.getResponseHeaders().set("Content-Type", guessed != null ? guessed : type);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/api/", "");
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((key, values) -> headers.put(key.toLowerCase(), values.get(0)));
        Map<String, String> query = query(exchange);
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        JsonObject envelope = new JsonObject();
        synchronized (this) {
            failureData.remove();
            lastCalls.put(exchange.getRequestMethod() + " " + path,
                    new Call(exchange.getRequestMethod(), null, query, headers, body, null));
            try {
                Failure planned = failures.remove(path);
                if (planned != null) throw planned;
                Route route = null;
                Matcher matcher = null;
                for (Route candidate : routes) {
                    Matcher m = candidate.path.matcher(path);
                    if (candidate.method.equals(exchange.getRequestMethod()) && m.matches()) {
                        route = candidate;
                        matcher = m;
                        break;
                    }
                }
                if (route == null) throw new Failure(404, 404, "Not found: " + path);
                Integer accountId = tokens.get(headers.get("x-auth-token"));
                JsonObject account = accountId == null ? null : accounts.get(accountId);
                if (!route.open && account == null) throw new Failure(401, 401, "Unauthorized");
                Object data = route.handler.handle(new Call(exchange.getRequestMethod(), matcher, query, headers,
                        body, account));
                envelope.add("responseData", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
                envelope.add("error", JsonNull.INSTANCE);
            } catch (Failure failure) {
                status = failure.status;
                JsonObject error = new JsonObject();
                error.addProperty("code", failure.code);
                error.addProperty("message", failure.getMessage());
                envelope.add("responseData", failureData.get() == null ? JsonNull.INSTANCE : failureData.get());
                envelope.add("error", error);
            } catch (RuntimeException e) {
                status = 400;
                JsonObject error = new JsonObject();
                error.addProperty("code", 400);
                error.addProperty("message", "Bad request: " + e);
                envelope.add("error", error);
            }
        }
        byte[] answer = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}

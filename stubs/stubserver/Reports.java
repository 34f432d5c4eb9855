// The stub server's shark reports: lists (signed-in and public) by time range, official-only flag and region, detail,
// and deletion by the owner; seeded with a few reports a region.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Reports {

    private static final long HOUR = 3600_000L;

    private final StubServer server;

    /** Every report by id. Other areas (report submission, messages) add to it through add(report). */
    final Map<Integer, JsonObject> reports = new LinkedHashMap<>();

    /** The bodies of the list requests, in order (for tests that check what the app asked for). */
    public final List<JsonObject> listQueries = new ArrayList<>();

    /** The account the seeded reports belong to (a ranger's, not one that logs in). */
    private final JsonObject ranger = new JsonObject();

    Reports(StubServer server) {
        this.server = server;
        ranger.addProperty("id", 1);
        ranger.addProperty("name", "Beach Ranger");
        ranger.addProperty("email", "ranger@sharkreports.example");
        ranger.addProperty("dob", 0L);
        ranger.addProperty("subscription", false);
        seed();
        server.onReset(() -> {
            reports.clear();
            listQueries.clear();
            seed();
        });
        server.route("POST", "report/list", false, call -> list(call.object()));
        server.route("POST", "public/report/list", true, call -> list(call.object()));
        server.route("GET", "report/(\\d+)", false, call -> find(Integer.parseInt(call.path.group(1))));
        server.route("GET", "public/report", true, call -> {
            String key = call.query.get("publicKey");
            if (key == null || key.isEmpty()) throw new StubServer.Failure(200, 401, "A public key is needed");
            return find(Integer.parseInt(call.query.get("id")));
        });
        server.route("DELETE", "report/(\\d+)", false, call -> {
            JsonObject report = find(Integer.parseInt(call.path.group(1)));
            if (ownerId(report) != call.account.get("id").getAsInt()) {
                throw new StubServer.Failure(200, 403, "Only its owner may delete a report");
            }
            reports.remove(report.get("id").getAsInt());
            return true;
        });
    }

    /** Adds a report at a seeded surf spot, owned by the account, reported at the time (ms); answers it. */
    public JsonObject add(JsonObject account, String surfSpot, long reportTime, boolean approved) {
        synchronized (server) {
            JsonObject spot = null;
            for (JsonElement candidate : server.surfSpots) {
                if (candidate.getAsJsonObject().get("location").getAsString().equals(surfSpot)) {
                    spot = candidate.getAsJsonObject();
                }
            }
            if (spot == null) throw new IllegalArgumentException("No surf spot " + surfSpot);
            JsonObject report = new JsonObject();
            for (String key : new String[] {"country", "state", "zone", "location", "coordinate"}) {
                report.add(key, spot.get(key));
            }
            report.addProperty("typeOfShark", "White");
            report.addProperty("typeOfEncounter", "Sighting");
            report.addProperty("sharkLength", "3");
            report.addProperty("distanceFromShore", "100");
            report.addProperty("weatherCondition", "Sunny");
            report.addProperty("stateOfTheSea", "Calm");
            report.addProperty("comment", "Seen from the beach at " + surfSpot);
            report.addProperty("reportTime", reportTime);
            report.addProperty("formattedReportTime",
                    new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date(reportTime)));
            report.addProperty("approved", approved);
            report.add("account", account);
            report.add("accounts", new JsonArray());
            report.add("sharkPhotos", new JsonArray());
            report.add("sharkVideos", new JsonArray());
            report.add("sharkVideoLinks", new JsonArray());
            return add(report);
        }
    }

    /** Whether the report is stored. */
    public boolean exists(int id) {
        synchronized (server) {
            return reports.containsKey(id);
        }
    }

    /** Stores a report as it is (with an id and media flags); answers it. */
    JsonObject add(JsonObject report) {
        synchronized (server) {
            if (!report.has("id")) report.addProperty("id", server.newId());
            for (String[] media : new String[][] {{"sharkPhotos", "hasPhoto"}, {"sharkVideos", "hasVideo"},
                    {"sharkVideoLinks", "hasVideoLink"}}) {
                report.addProperty(media[1], report.has(media[0]) && report.getAsJsonArray(media[0]).size() > 0);
            }
            report.addProperty("unreadMessages", 0);
            report.addProperty("unreadMessageCount", 0);
            reports.put(report.get("id").getAsInt(), report);
            return report;
        }
    }

    private void seed() {
        long now = System.currentTimeMillis();
        JsonObject withPhotos = add(ranger, "Bondi Beach", now - 2 * HOUR, false);
        JsonArray photos = new JsonArray();
        photos.add(media(server.newId(), "bondi-fin.jpg", 1));
        photos.add(media(server.newId(), "bondi-shadow.jpg", 1));
        withPhotos.add("sharkPhotos", photos);
        JsonArray videos = new JsonArray();
        videos.add(media(server.newId(), "bondi-fin.mp4", 2));
        withPhotos.add("sharkVideos", videos);
        add(withPhotos);
        add(ranger, "Manly", now - 30 * HOUR, false);
        add(ranger, "The Pass", now - 3 * 24 * HOUR, true);
        add(ranger, "Snapper Rocks", now - 20 * 24 * HOUR, false);
        add(ranger, "Cottesloe", now - 60 * 24 * HOUR, false);
        add(ranger, "Boucan Canot", now - 5 * HOUR, true);
        add(ranger, "La Gauche de Saint-Leu", now - 10 * 24 * HOUR, false);
    }

    private static JsonObject media(int id, String filename, int type) {
        JsonObject media = new JsonObject();
        media.addProperty("id", id);
        JsonObject file = new JsonObject();
        file.addProperty("filename", filename);
        media.add("media", file);
        media.addProperty("type", type);
        return media;
    }

    /** The newest first of the reports that the GetReportListParams body selects, paged. */
    private JsonArray list(JsonObject query) {
        listQueries.add(query);
        int hours = query.has("timeRange") ? query.get("timeRange").getAsInt() : 0;
        long since = hours == 0 ? Long.MIN_VALUE : System.currentTimeMillis() - hours * HOUR;
        boolean officialOnly = query.has("approved") && query.get("approved").getAsBoolean();
        return StubServer.page(newestFirst(StubServer.filter(reports.values(), report ->
                report.get("reportTime").getAsLong() >= since
                        && (!officialOnly || report.get("approved").getAsBoolean())
                        && StubServer.matches(report, "country", query, "country")
                        && StubServer.matches(report, "state", query, "state")
                        && StubServer.matches(report, "zone", query, "zone")
                        && StubServer.matches(report, "location", query, "location"))), query);
    }

    private static JsonArray newestFirst(JsonArray items) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement item : items) sorted.add(item.getAsJsonObject());
        sorted.sort((a, b) -> Long.compare(b.get("reportTime").getAsLong(), a.get("reportTime").getAsLong()));
        JsonArray result = new JsonArray();
        sorted.forEach(result::add);
        return result;
    }

    private JsonObject find(int id) {
        JsonObject report = reports.get(id);
        if (report == null) throw new StubServer.Failure(200, 1040, "This report does not exist");
        return report;
    }

    private static int ownerId(JsonObject report) {
        JsonElement account = report.get("account");
        return account == null || account.isJsonNull() ? 0 : account.getAsJsonObject().get("id").getAsInt();
    }
}

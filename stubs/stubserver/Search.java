// The stub server's searches over its seeded regions: surf spots by region or by any keyword, the nearest surf spot
// to a point, states by name, the zones of a state and the surf spot names of a zone.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Search {

    private static final double EARTH_RADIUS_METRES = 6371000;

    Search(StubServer server) {
        server.route("POST", "surfspot/search", true, call -> {
            JsonObject query = call.object();
            return StubServer.page(StubServer.filter(server.surfSpots, spot ->
                    StubServer.matches(spot, "country", query, "country")
                            && StubServer.matches(spot, "state", query, "state")
                            && StubServer.matches(spot, "zone", query, "zone")
                            && StubServer.matches(spot, "location", query, "location")), query);
        });
        server.route("POST", "surfspot/search/any", true, call -> {
            JsonObject query = call.object();
            return StubServer.page(StubServer.filter(server.surfSpots,
                    spot -> anyMatch(spot, StubServer.string(query, "keyword"))), query);
        });
        server.route("POST", "surfspot/nearest", true, call -> {
            JsonObject query = call.object();
            double lat = query.get("latitude").getAsDouble();
            double lng = query.get("longitude").getAsDouble();
            JsonObject nearest = null;
            double best = query.get("distance").getAsDouble();
            for (JsonElement element : server.surfSpots) {
                String[] point = element.getAsJsonObject().get("coordinate").getAsString().split(",");
                double metres = distance(lat, lng, Double.parseDouble(point[0]), Double.parseDouble(point[1]));
                if (metres <= best) {
                    best = metres;
                    nearest = element.getAsJsonObject().deepCopy();
                    nearest.addProperty("distance", (float) metres);
                }
            }
            if (nearest == null) throw new StubServer.Failure(200, 1050, "No surf spot nearby");
            return nearest;
        });
        server.route("POST", "state/search", true, call -> {
            JsonObject query = call.object();
            return StubServer.page(StubServer.filter(server.states, state ->
                    StubServer.matches(state, "name", query, "name")
                            && StubServer.matches(state, "country", query, "country")), query);
        });
        server.route("GET", "(\\d+)/zones", true, call -> StubServer.filter(server.zones,
                zone -> zone.get("stateId").getAsString().equals(call.path.group(1))));
        server.route("GET", "surfspot/getlocation/(.+)", true, call -> {
            JsonArray names = new JsonArray();
            for (JsonElement spot : server.surfSpots) {
                if (spot.getAsJsonObject().get("zone").getAsString().equalsIgnoreCase(call.path.group(1))) {
                    names.add(spot.getAsJsonObject().get("location"));
                }
            }
            return names;
        });
    }

    /** True when the keyword is empty or any of the spot's state, zone and location contains it. */
    private static boolean anyMatch(JsonObject spot, String keyword) {
        if (keyword == null || keyword.isEmpty()) return true;
        String wanted = keyword.toLowerCase();
        for (String key : new String[] {"state", "zone", "location"}) {
            String value = StubServer.string(spot, key);
            if (value != null && value.toLowerCase().contains(wanted)) return true;
        }
        return false;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }
}

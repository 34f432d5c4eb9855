// Stub server area: the two searches the sighting form's location step calls, surfspot/nearest and state/search,
// answered from the seeded surf spots and states (same endpoints as a general search area; keep one when merging).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SubmitLocationSearch {

    SubmitLocationSearch(StubServer s) {
        s.route("POST", "surfspot/nearest", false, call -> {
            JsonObject query = call.object();
            double lat = query.get("latitude").getAsDouble();
            double lng = query.get("longitude").getAsDouble();
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement spot : s.surfSpots) {
                String[] at = spot.getAsJsonObject().get("coordinate").getAsString().split(",");
                double metres = metres(lat, lng, Double.parseDouble(at[0]), Double.parseDouble(at[1]));
                if (metres < best) {
                    best = metres;
                    nearest = spot.getAsJsonObject();
                }
            }
            if (nearest == null || best > query.get("distance").getAsDouble()) {
                throw new StubServer.Failure(200, 1201, "No surf spot nearby");
            }
            JsonObject answer = nearest.deepCopy();
            answer.addProperty("distance", (float) best);
            return answer;
        });
        s.route("POST", "state/search", false, call -> {
            JsonObject query = call.object();
            return StubServer.page(StubServer.filter(s.states, state -> StubServer.matches(state, "name", query, "name")
                    && StubServer.matches(state, "country", query, "country")), query);
        });
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}

// Stub server area: a minimal report store for the profile's jobs (a user's reports by account, one report by id);
// reports are added by addReport as a submitted report would be. To be merged with the Reports area.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProfileReports {

    private final StubServer s;
    final Map<Integer, JsonObject> reports = new LinkedHashMap<>();

    ProfileReports(StubServer s) {
        this.s = s;
        s.onReset(reports::clear);
        s.route("POST", "report/listbyacc", false, call -> {
            JsonObject query = call.object();
            int accountId = query.get("accountId").getAsInt();
            return StubServer.page(StubServer.filter(reports.values(),
                    report -> report.getAsJsonObject("account").get("id").getAsInt() == accountId), query);
        });
        s.route("GET", "report/(\\d+)", false, call -> {
            JsonObject report = reports.get(Integer.parseInt(call.path.group(1)));
            if (report == null) throw new StubServer.Failure(200, 1100, "This report does not exist");
            return report;
        });
    }

    /** A report by the account at the seeded surf spot, made at the time (ms), as if it had been submitted. */
    public JsonObject addReport(int accountId, String surfSpot, String typeOfShark, long reportTime) {
        synchronized (s) {
            JsonObject spot = null;
            for (JsonElement item : s.surfSpots) {
                if (item.getAsJsonObject().get("location").getAsString().equals(surfSpot)) spot = item.getAsJsonObject();
            }
            JsonObject report = new JsonObject();
            int id = s.newId();
            report.addProperty("id", id);
            for (String key : new String[] {"location", "state", "zone", "coordinate"}) report.add(key, spot.get(key));
            report.addProperty("typeOfShark", typeOfShark);
            report.addProperty("typeOfEncounter", "Sighting");
            report.addProperty("comment", "");
            report.addProperty("reportTime", reportTime);
            report.addProperty("formattedReportTime", new SimpleDateFormat("dd/MM/yyyy hh:mm").format(new Date(reportTime)));
            report.addProperty("approved", true);
            report.add("account", s.accounts.get(accountId));
            for (String key : new String[] {"accounts", "sharkPhotos", "sharkVideos", "sharkVideoLinks"}) {
                report.add(key, new JsonArray());
            }
            reports.put(id, report);
            return report;
        }
    }
}

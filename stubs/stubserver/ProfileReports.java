// Stub server area: a user's own reports (report/listbyacc), over the Reports area's store; addReport adds one as a
// submitted report would be.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

public final class ProfileReports {

    private final StubServer s;
    private final Reports area;
    final Map<Integer, JsonObject> reports;

    ProfileReports(StubServer s, Reports area) {
        this.s = s;
        this.area = area;
        this.reports = area.reports;
        s.route("POST", "report/listbyacc", false, call -> {
            JsonObject query = call.object();
            int accountId = query.get("accountId").getAsInt();
            return StubServer.page(StubServer.filter(reports.values(),
                    report -> report.getAsJsonObject("account").get("id").getAsInt() == accountId), query);
        });
    }

    /** A report by the account at the seeded surf spot, made at the time (ms), as if it had been submitted. */
    public JsonObject addReport(int accountId, String surfSpot, String typeOfShark, long reportTime) {
        synchronized (s) {
            JsonObject report = area.add(s.accounts.get(accountId), surfSpot, reportTime, true);
            report.addProperty("typeOfShark", typeOfShark);
            return report;
        }
    }
}

// Stub server area: messages about a report, stored per report with their authors, and read marks per reader
// (a reader has read a report's messages up to the last one there when it marked them read).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Messages {

    private final StubServer s;
    private final ProfileReports reports;
    /** Messages of each report, oldest first. */
    private final Map<Integer, List<JsonObject>> byReport = new HashMap<>();
    /** For each report, each reader's last read message id. */
    private final Map<Integer, Map<Integer, Integer>> readUpTo = new HashMap<>();

    Messages(StubServer s, ProfileReports reports) {
        this.s = s;
        this.reports = reports;
        s.onReset(() -> {
            byReport.clear();
            readUpTo.clear();
        });
        s.route("POST", "message/list", false, call -> {
            JsonObject query = call.object();
            JsonArray newestFirst = new JsonArray();
            List<JsonObject> messages = thread(query.get("reportId").getAsInt());
            for (int i = messages.size() - 1; i >= 0; i--) newestFirst.add(messages.get(i));
            return StubServer.page(newestFirst, query);
        });
        s.route("POST", "message", false, call -> {
            JsonObject param = call.object();
            String content = StubServer.string(param, "content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Failure(200, 1200, "The message is empty");
            }
            int reportId = param.get("reportId").getAsInt();
            List<JsonObject> messages = thread(reportId);
            JsonObject message = new JsonObject();
            message.addProperty("id", s.newId());
            message.addProperty("reportId", reportId);
            message.addProperty("content", content);
            message.addProperty("createdTime", System.currentTimeMillis());
            message.add("account", call.account);
            messages.add(message);
            // The author has read the thread up to the own message.
            readUpTo.computeIfAbsent(reportId, id -> new HashMap<>())
                    .put(call.account.get("id").getAsInt(), message.get("id").getAsInt());
            return message;
        });
        s.route("PUT", "message/markAsRead", false, call -> {
            int reportId = call.object().get("reportId").getAsInt();
            List<JsonObject> messages = thread(reportId);
            if (!messages.isEmpty()) {
                readUpTo.computeIfAbsent(reportId, id -> new HashMap<>()).put(call.account.get("id").getAsInt(),
                        messages.get(messages.size() - 1).get("id").getAsInt());
            }
            return "OK";
        });
        s.route("POST", "report/unreadMessages", false, call -> {
            JsonObject counts = new JsonObject();
            for (JsonElement id : call.json().getAsJsonArray()) {
                counts.addProperty(id.getAsString(), unread(id.getAsInt(), call.account.get("id").getAsInt()));
            }
            return counts;
        });
        s.route("GET", "report/hasmessages", false, call -> {
            int me = call.account.get("id").getAsInt();
            JsonArray result = new JsonArray();
            for (Map.Entry<Integer, List<JsonObject>> entry : byReport.entrySet()) {
                JsonObject report = reports.reports.get(entry.getKey());
                if (report == null || entry.getValue().isEmpty()) continue;
                boolean mine = report.getAsJsonObject("account").get("id").getAsInt() == me;
                for (JsonObject message : entry.getValue()) {
                    mine |= message.getAsJsonObject("account").get("id").getAsInt() == me;
                }
                if (mine) result.add(report);
            }
            return result;
        });
    }

    /** The report's messages; an unknown report is an error. */
    private List<JsonObject> thread(int reportId) {
        if (!reports.reports.containsKey(reportId)) {
            throw new StubServer.Failure(200, 1100, "This report does not exist");
        }
        return byReport.computeIfAbsent(reportId, id -> new ArrayList<>());
    }

    /** Others' messages on the report after the reader's read mark. */
    private int unread(int reportId, int reader) {
        int upTo = readUpTo.getOrDefault(reportId, Map.of()).getOrDefault(reader, 0);
        int count = 0;
        for (JsonObject message : byReport.getOrDefault(reportId, List.of())) {
            if (message.get("id").getAsInt() > upTo
                    && message.getAsJsonObject("account").get("id").getAsInt() != reader) {
                count++;
            }
        }
        return count;
    }
}

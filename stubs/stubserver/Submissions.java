// Stub server area: submitting and editing sightings. Uploads (photo/video bytes kept under new ids; the seeded reports'
// media, a plain image each, under their file names), reports created and edited from Submission bodies, their
// photo/video/YouTube lists set from those ids, and the report properties.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class Submissions {

    private static final String[] SUBMISSION_KEYS = {"location", "state", "zone", "coordinate", "reportTime",
            "formattedReportTime", "typeOfShark", "typeOfEncounter", "sharkLength", "distanceFromShore",
            "weatherCondition", "comment", "userLocation", "extra", "stateOfTheSea"};

    private final StubServer s;
    /** Uploaded files by id: their bytes (as sent) and whether they came as video. */
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final Map<String, Boolean> videoUploads = new LinkedHashMap<>();
    /** Stored reports by id: the Reports area's, which lists and shows them. */
    private final Reports area;
    final Map<Integer, JsonObject> reports;
    /** The ids of the reports submitted through POST report, in order. */
    final Set<Integer> submitted = new LinkedHashSet<>();
    private final JsonArray properties = new JsonArray();

    Submissions(StubServer s, Reports area) {
        this.s = s;
        this.area = area;
        this.reports = area.reports;
        seed();
        s.onReset(() -> {
            uploads.clear();
            videoUploads.clear();
            submitted.clear();
            while (properties.size() > 0) properties.remove(0);
            seed();
        });
        s.route("POST", "upload", false, call -> upload(call, false));
        s.route("POST", "upload/video", false, call -> upload(call, true));
        s.route("GET", "report/property/list", false, call -> properties);
        s.route("POST", "report", false, call -> {
            JsonObject report = new JsonObject();
            int id = s.newId();
            report.addProperty("id", id);
            report.add("account", call.account);
            report.addProperty("approved", false);
            report.add("sharkPhotos", new JsonArray());
            report.add("sharkVideos", new JsonArray());
            JsonObject submission = call.object();
            copy(submission, report);
            setLinks(report, submission.getAsJsonArray("videoLinks"));
            submitted.add(id);
            return area.add(report);
        });
        s.route("POST", "report/edit", false, call -> {
            JsonObject submission = call.object();
            JsonObject report = own(call, StubServer.string(submission, "id"));
            copy(submission, report);
            if (submission.has("videoLinks") && submission.get("videoLinks").isJsonArray()) {
                setLinks(report, submission.getAsJsonArray("videoLinks"));
            }
            return report;
        });
        s.route("POST", "report/(\\d+)", false, call -> {
            JsonObject report = own(call, call.path.group(1));
            report.add("sharkPhotos", media(call.json().getAsJsonArray(), false));
            report.addProperty("hasPhoto", report.getAsJsonArray("sharkPhotos").size() > 0);
            return report;
        });
        s.route("POST", "report/video/(\\d+)", false, call -> {
            JsonObject report = own(call, call.path.group(1));
            JsonArray videos = new JsonArray();
            JsonArray links = new JsonArray();
            for (JsonElement item : call.json().getAsJsonArray()) {
                if (item.getAsString().startsWith("http") || item.getAsString().contains("youtu")) links.add(item);
                else videos.add(item);
            }
            report.add("sharkVideos", media(videos, true));
            report.addProperty("hasVideo", videos.size() > 0);
            setLinks(report, links);
            return report;
        });
    }

    private void seed() {
        for (String shark : new String[] {"White shark", "Tiger shark", "Bull shark", "Unknown"}) {
            property(shark, "shark");
        }
        for (String encounter : new String[] {"Sighting", "Encounter", "Bite"}) {
            property(encounter, "encounter");
        }
        // The seeded reports' photos and videos, held as uploads are, by file name: a plain image each.
        for (JsonObject report : reports.values()) {
            for (String list : new String[] {"sharkPhotos", "sharkVideos"}) {
                if (!report.has(list)) continue;
                for (JsonElement item : report.getAsJsonArray(list)) {
                    String name = item.getAsJsonObject().getAsJsonObject("media").get("filename").getAsString();
                    uploads.put(name, MediaHost.png(160, 120, name.hashCode() & 0xFFFFFF));
                    videoUploads.put(name, list.equals("sharkVideos"));
                }
            }
        }
    }

    private void property(String name, String type) {
        JsonObject property = new JsonObject();
        property.addProperty("id", properties.size() + 1);
        property.addProperty("propertyName", name);
        property.addProperty("propertyType", type);
        properties.add(property);
    }

    /** Stores the multipart body's file part; answers a list holding the new id. */
    private JsonArray upload(StubServer.Call call, boolean video) {
        String file = call.parts().get("file");
        if (file == null || file.isEmpty()) throw new StubServer.Failure(200, 1101, "No file uploaded");
        JsonArray ids = new JsonArray();
        ids.add(store(file, video));
        return ids;
    }

    /** Keeps a file part's bytes under a new id, as a video or not; answers the id. */
    String store(String file, boolean video) {
        String id = String.valueOf(s.newId());
        uploads.put(id, file.getBytes(StandardCharsets.ISO_8859_1));
        videoUploads.put(id, video);
        return id;
    }

    /** The bytes of the uploaded file, or null when there is none of that kind under the id. */
    byte[] file(String id, boolean video) {
        return video == Boolean.TRUE.equals(videoUploads.get(id)) ? uploads.get(id) : null;
    }

    /** The caller's own report by id. */
    private JsonObject own(StubServer.Call call, String id) {
        JsonObject report = id == null ? null : reports.get(Integer.parseInt(id));
        if (report == null) throw new StubServer.Failure(200, 1102, "Report not found");
        if (report.getAsJsonObject("account").get("id").getAsInt() != call.account.get("id").getAsInt()) {
            throw new StubServer.Failure(403, 403, "Not your report");
        }
        return report;
    }

    /** The submission's fields, and the country of its state, as the seeded reports have it. */
    private void copy(JsonObject submission, JsonObject report) {
        for (String key : SUBMISSION_KEYS) {
            if (submission.has(key) && !submission.get(key).isJsonNull()) report.add(key, submission.get(key));
        }
        for (JsonElement state : s.states) {
            if (state.getAsJsonObject().get("name").getAsString().equals(StubServer.string(report, "state"))) {
                report.add("country", state.getAsJsonObject().get("country"));
            }
        }
    }

    private void setLinks(JsonObject report, JsonArray links) {
        JsonArray videoLinks = new JsonArray();
        if (links != null) {
            for (JsonElement link : links) {
                JsonObject videoLink = new JsonObject();
                videoLink.addProperty("id", s.newId());
                videoLink.add("link", link);
                videoLinks.add(videoLink);
            }
        }
        report.add("sharkVideoLinks", videoLinks);
        report.addProperty("hasVideoLink", videoLinks.size() > 0);
    }

    /** SharkMedia items for uploaded file ids of the right kind; an unknown id is refused. */
    private JsonArray media(JsonArray ids, boolean video) {
        JsonArray items = new JsonArray();
        for (JsonElement id : ids) {
            if (!video == Boolean.TRUE.equals(videoUploads.get(id.getAsString()))
                    || !uploads.containsKey(id.getAsString())) {
                throw new StubServer.Failure(200, 1103, "Unknown " + (video ? "video" : "photo") + " " + id);
            }
            JsonObject file = new JsonObject();
            file.add("filename", id);
            JsonObject item = new JsonObject();
            item.addProperty("id", s.newId());
            item.add("media", file);
            item.addProperty("type", video ? 2 : 1);
            items.add(item);
        }
        return items;
    }
}

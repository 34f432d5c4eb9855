// Stand-in for the house-ad CMS (a Strapi service at data.surfreports.example, which these machines lack), an area of
// the stub server: GET /api/dorsal-advertisings answers the ads it holds in Strapi's shape ({"data": [{"id",
// "attributes": {"type", "url", media}}], "meta": {"pagination"}}), paged by pagination[page] (from 1) and
// pagination[pageSize], with the media fields that populate names; the ads' images are served under /uploads/.
// Seeded with one ad of type "App". The app is sent here by the "dorsal.ads.url" setting (App).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Advertisings {

    private static final String[] MEDIA = {"backgroundImage", "contentImage"};

    private final StubServer s;
    /** The ads as Strapi entries, their media populated. */
    private final JsonArray ads = new JsonArray();
    /** The ads' images by file name. */
    private final Map<String, byte[]> images = new HashMap<>();

    Advertisings(StubServer s) {
        this.s = s;
        seed();
        s.onReset(() -> {
            while (ads.size() > 0) ads.remove(0);
            images.clear();
            seed();
        });
        s.files("/api/dorsal-advertisings", "application/json", (rest, query) -> list(query));
        s.files("/uploads/", "image/png", (rest, query) -> images.get(rest));
    }

    private void seed() {
        add("App", "https://www.sharkreports.example/shop", MediaHost.png(320, 50, 0x01579B),
                MediaHost.png(160, 40, 0xFFB300));
    }

    /** Adds an ad of the type that opens the url, with its two images. */
    private void add(String type, String url, byte[]... media) {
        int id = ads.size() + 1;
        JsonObject attributes = new JsonObject();
        attributes.addProperty("type", type);
        attributes.addProperty("url", url);
        for (int i = 0; i < MEDIA.length; i++) {
            String name = "ad-" + id + "-" + MEDIA[i] + ".png";
            images.put(name, media[i]);
            JsonObject file = new JsonObject();
            file.addProperty("name", name);
            file.addProperty("url", URI.create(s.url()).resolve("/uploads/" + name).toString());
            JsonObject data = new JsonObject();
            data.addProperty("id", 100 * id + i);
            data.add("attributes", file);
            JsonObject image = new JsonObject();
            image.add("data", data);
            attributes.add(MEDIA[i], image);
        }
        JsonObject ad = new JsonObject();
        ad.addProperty("id", id);
        ad.add("attributes", attributes);
        ads.add(ad);
    }

    private byte[] list(Map<String, String> query) {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("pagination[page]", "1")));
        int size = Integer.parseInt(query.getOrDefault("pagination[pageSize]", "25"));
        List<String> populate = Arrays.asList(query.getOrDefault("populate", "").split(","));
        JsonObject paging = new JsonObject();
        paging.addProperty("pageIndex", page - 1);
        paging.addProperty("pageSize", size);
        JsonArray data = new JsonArray();
        for (JsonElement item : StubServer.page(ads, paging)) {
            JsonObject ad = item.getAsJsonObject().deepCopy();
            for (String media : MEDIA) {
                if (!populate.contains(media)) ad.getAsJsonObject("attributes").remove(media);
            }
            data.add(ad);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("pageSize", size);
        pagination.addProperty("pageCount", (ads.size() + size - 1) / size);
        pagination.addProperty("total", ads.size());
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("meta", meta);
        return s.gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    }
}

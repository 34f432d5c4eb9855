// Stub server area: an account's alert settings (GET/PUT account/setting) and its favourite addresses, which get
// ids when a PUT adds them and can be removed one by one (DELETE account/address/{id}).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class Settings {

    private static final List<String> KEYS = List.of("allowPushNotification", "pushNotificationOption",
            "pushNotificationOfficial", "favouriteAddresses", "distance");

    private final StubServer s;

    Settings(StubServer s) {
        this.s = s;
        s.route("GET", "account/setting", false, call -> s.setting(call.account));
        s.route("PUT", "account/setting", false, call -> {
            JsonObject setting = s.setting(call.account);
            for (Map.Entry<String, JsonElement> entry : call.object().entrySet()) {
                if (KEYS.contains(entry.getKey())) setting.add(entry.getKey(), entry.getValue());
            }
            if (call.object().has("favouriteAddresses")) storeAddresses(setting);
            return setting;
        });
        s.route("DELETE", "account/address/(\\d+)", false, call -> {
            JsonObject setting = s.setting(call.account);
            int id = Integer.parseInt(call.path.group(1));
            JsonArray kept = StubServer.filter(setting.getAsJsonArray("favouriteAddresses"),
                    address -> address.get("id").getAsInt() != id);
            if (kept.size() == setting.getAsJsonArray("favouriteAddresses").size()) {
                throw new StubServer.Failure(200, 1040, "Address not found");
            }
            setting.add("favouriteAddresses", kept);
            setting.add("addresses", kept);
            return setting;
        });
    }

    /** Gives each address sent without an id (or with 0) a new one; the account's addresses are that list. */
    private void storeAddresses(JsonObject setting) {
        JsonArray addresses = new JsonArray();
        JsonElement sent = setting.get("favouriteAddresses");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement element : sent.getAsJsonArray()) {
                JsonObject address = element.getAsJsonObject().deepCopy();
                if (!address.has("id") || address.get("id").getAsInt() <= 0) address.addProperty("id", s.newId());
                addresses.add(address);
            }
        }
        setting.add("favouriteAddresses", addresses);
        setting.add("addresses", addresses);
    }
}

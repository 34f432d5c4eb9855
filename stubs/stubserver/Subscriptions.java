// Stub server area: subscriptions and promo codes. The account's subscription flag follows the expiry date the app
// reports (subscribed while it lies in the future); promo codes are seeded, verified and each used once per account.
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class Subscriptions {

    /** Seeded promo codes. */
    static final String[] PROMO_CODES = {"DORSAL2024", "SHARKWEEK"};

    private final Map<Integer, Set<String>> usedCodes = new HashMap<>();

    Subscriptions(StubServer s) {
        s.onReset(usedCodes::clear);
        s.route("PUT", "account/subscription", false, call -> {
            long expireDate = call.object().get("expireDate").getAsLong();
            call.account.addProperty("expireDate", expireDate);
            call.account.addProperty("subscription", expireDate > System.currentTimeMillis());
            return call.account;
        });
        s.route("POST", "public/promotion/verify", true, call -> {
            check(StubServer.string(call.object(), "promoCode"), call.account);
            return true;
        });
        s.route("POST", "promotion/apply", false, call -> {
            String code = StubServer.string(call.object(), "promoCode");
            check(code, call.account);
            usedCodes.computeIfAbsent(call.account.get("id").getAsInt(), id -> new HashSet<>()).add(code.toUpperCase());
            return true;
        });
    }

    /** Fails for a code that is not seeded, or that the account (when known) has used already. */
    private void check(String code, JsonObject account) {
        boolean known = false;
        for (String promo : PROMO_CODES) known |= promo.equalsIgnoreCase(code);
        if (!known) throw new StubServer.Failure(200, 1040, "This promo code is not valid");
        if (account != null && usedCodes.getOrDefault(account.get("id").getAsInt(), Set.of()).contains(code.toUpperCase())) {
            throw new StubServer.Failure(200, 1041, "This promo code has already been used");
        }
    }
}

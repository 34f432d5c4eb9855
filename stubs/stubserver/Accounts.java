// Stub server area: Facebook log-in, forgotten and reset passwords, password change and account deletion; keeps the
// reset codes it mails and lets a run read what the server mailed (activation code, reset link).
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Accounts {

    /** The link the reset mail carries (the app's deep link, see SchemaActivity); the code follows. */
    private static final String RESET_LINK = "https://sharkreports.example/resetpassword?code=";

    private final StubServer s;
    /** Reset code → account id, until the code is used. */
    private final Map<String, Integer> resetCodes = new HashMap<>();
    /** Email → link of the last reset mail sent there. */
    private final Map<String, String> resetMails = new HashMap<>();
    /** The oldest app build (LoginParam.buildNumber) log-in and activation still accept; null: any. */
    private String minimumBuild;

    Accounts(StubServer s) {
        this.s = s;
        s.onReset(() -> {
            resetCodes.clear();
            resetMails.clear();
            minimumBuild = null;
        });
        s.route("POST", "login/facebook", true, call -> {
            JsonObject param = call.object();
            String facebookId = StubServer.string(param, "facebookId");
            String email = StubServer.string(param, "facebookUsername");
            JsonObject account = null;
            for (Map.Entry<Integer, JsonObject> secret : s.secrets.entrySet()) {
                if (facebookId.equals(StubServer.string(secret.getValue(), "facebookId"))) {
                    account = s.accounts.get(secret.getKey());
                }
            }
            if (account == null && email != null && !email.isEmpty()) account = s.findAccount(email);
            if (account == null) {
                account = new JsonObject();
                int id = s.newId();
                account.addProperty("id", id);
                account.addProperty("name", StubServer.string(param, "facebookDisplayName"));
                account.addProperty("email", email == null ? "" : email);
                account.addProperty("dob", 0L);
                account.addProperty("subscription", false);
                JsonObject secret = new JsonObject();
                secret.addProperty("password", UUID.randomUUID().toString());
                secret.addProperty("active", true);
                s.accounts.put(id, account);
                s.secrets.put(id, secret);
            }
            // A Facebook log-in vouches for the account: it is linked and active from now on.
            JsonObject secret = s.secrets.get(account.get("id").getAsInt());
            secret.addProperty("facebookId", facebookId);
            secret.addProperty("active", true);
            return s.session(account);
        });
        s.route("POST", "public/password/forgot", true, call -> {
            String email = StubServer.string(call.object(), "email");
            JsonObject account = s.findAccount(email);
            if (account == null) throw new StubServer.Failure(200, 1003, "This email is not registered");
            String code = UUID.randomUUID().toString().replace("-", "");
            resetCodes.put(code, account.get("id").getAsInt());
            resetMails.put(email.toLowerCase(), RESET_LINK + code);
            return true;
        });
        s.route("POST", "public/password/resetpass", true, call -> {
            JsonObject param = call.object();
            Integer id = resetCodes.remove(StubServer.string(param, "passCode"));
            if (id == null || !s.accounts.containsKey(id)) {
                throw new StubServer.Failure(200, 1004, "This reset link is not valid any more");
            }
            s.secrets.get(id).addProperty("password", StubServer.string(param, "password"));
            return true;
        });
        s.route("PUT", "account/password", false, call -> {
            JsonObject param = call.object();
            JsonObject secret = s.secrets.get(call.account.get("id").getAsInt());
            if (!secret.get("password").getAsString().equals(StubServer.string(param, "oldPassword"))) {
                throw new StubServer.Failure(200, 1005, "The current password is not correct");
            }
            secret.addProperty("password", StubServer.string(param, "newPassword"));
            return true;
        });
        s.route("POST", "delete/account", false, call -> {
            Integer id = call.account.get("id").getAsInt();
            s.accounts.remove(id);
            s.secrets.remove(id);
            s.settings.remove(id);
            s.tokens.values().removeIf(id::equals);
            return true;
        });
    }

    /** Error 911 (update required) when the request comes from an app build older than the server accepts. */
    void checkBuild(JsonObject param) {
        String build = StubServer.string(param, "buildNumber");
        if (minimumBuild != null && (build == null || build.compareTo(minimumBuild) < 0)) {
            throw new StubServer.Failure(200, 911, "This version of Dorsal is no longer supported. Please update.");
        }
    }

    /** From now on log-in and activation answer 911 to app builds older than this one. */
    public void requireBuild(String build) {
        synchronized (s) {
            minimumBuild = build;
        }
    }

    /** The activation code the server keeps for the account (what its activation mail carries). */
    public String activationCode(String email) {
        synchronized (s) {
            JsonObject account = s.findAccount(email);
            return account == null ? null : s.secrets.get(account.get("id").getAsInt()).get("activationCode").getAsString();
        }
    }

    /** The link of the last password-reset mail sent to the address, or null. */
    public String resetLink(String email) {
        synchronized (s) {
            return resetMails.get(email.toLowerCase());
        }
    }

    /** Ends the account's sessions, as their expiry does: its tokens are refused from now on. */
    public void expireSessions(String email) {
        synchronized (s) {
            Integer id = s.findAccount(email).get("id").getAsInt();
            s.tokens.values().removeIf(id::equals);
        }
    }

    /** True while the server honours the token. */
    public boolean hasSession(String token) {
        synchronized (s) {
            return s.tokens.containsKey(token);
        }
    }

    /** The account registered under the email, or null (e.g. once deleted). */
    public JsonObject account(String email) {
        synchronized (s) {
            return s.findAccount(email);
        }
    }
}

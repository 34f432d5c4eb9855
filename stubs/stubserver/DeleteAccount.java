// Stub server area: deleting one's own account (POST delete/account): the account, its password and settings are
// forgotten and its tokens end, so it can no longer log in.
package stubserver;

final class DeleteAccount {

    DeleteAccount(StubServer s) {
        s.route("POST", "delete/account", false, call -> {
            int id = call.account.get("id").getAsInt();
            s.accounts.remove(id);
            s.secrets.remove(id);
            s.settings.remove(id);
            s.tokens.values().removeIf(accountId -> accountId == id);
            return true;
        });
    }
}

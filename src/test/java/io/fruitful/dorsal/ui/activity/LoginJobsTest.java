/*
 * Runs the log-in flows against the stub server and Host's Facebook helper. A successful log-in
 * must leave a token the server knows, a loaded profile, and the chosen country on the account.
 * Server errors must be shown with no token kept. Logging out or an expired session must clear
 * both token and profile. Server, Facebook state, token, profile and dialog helper are all reset
 * before each test, and a request without a token gets a 401.
 */
package io.fruitful.dorsal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.adapter.rxjava.HttpException;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void resetServer() {
        Host.server().reset();
        // Facebook's test state is reset along with the server, so no signed-in profile carries
        // over.
        Host.facebook().reset();
        // the app's singletons outlive a test's application
        AccessTokenManager.getInstance().clear();
        ProfileManager.getInstance().clear();
        DialogUtils.release(); // as the last test's activities would on being destroyed
    }

    /**
     * From the drawer's "Log in" to the log-in screen, the app being started with a country chosen (until then the
     * drawer stays shut).
     */
    static Activity openLogin() {
        Host.chooseCountry("Australia");
        Activity main = Host.launch();
        Host.openMenu(main);
        Host.click(main, "Log in");
        // Returns the activity the main screen just started, here the log-in screen.
        return Host.follow(main);
    }

    static void logIn(Activity login, String email, String password) {
        ((EditText) login.findViewById(R.id.edt_email)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        // The log-in screen's own "Log in" button sends the form; the same label opened the screen
        // from the drawer.
        Host.click(login, "Log in");
    }

    @Test
    public void logInWithEmailKeepsTheTokenAndSendsItOnLaterCalls() {
        // The account exists on the server before the screen opens, so only the log-in itself is
        // exercised.
        Host.server().createAccount("Kim", "kim@example.com", "secret1");
        Activity login = openLogin();

        logIn(login, "kim@example.com", "secret1");

        Activity main = Host.follow(login);
        assertTrue(main instanceof MainActivity);
        String token = AccessTokenManager.getInstance().getToken();
        // The token kept on the device must be a session the server recognises.
        assertTrue(Host.server().accountsArea.hasSession(token));
        assertEquals("kim@example.com", ProfileManager.getInstance().getAccount().getEmail());
        Host.openMenu(main);
        // The drawer offers "Log out" once a user is signed in.
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Log out"));
        // the country chosen before logging in went to the server with the token
        assertEquals("Australia", Host.server().accountsArea.account("kim@example.com").get("country").getAsString());
    }

    @Test
    public void logInBeforeChoosingACountryGoesOnToChooseIt() {
        Host.server().createAccount("Kim", "kim@example.com", "secret1");
        // On the first start the drawer stays shut: the log-in screen comes after a reset link asked for elsewhere.
        Host.call("POST", "public/password/forgot", null, "{\"email\":\"kim@example.com\"}");
        // resetByLink sets the password to better22 through the emailed link and hands back the
        // log-in screen it ends on.
        Activity login = PasswordJobsTest.resetByLink("kim@example.com", "better22");

        logIn(login, "kim@example.com", "better22");

        Activity main = Host.follow(login);
        // With no country chosen yet, the screen after log-in is the region chooser, which lists
        // Réunion.
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Réunion"));
        assertTrue(Host.server().accountsArea.hasSession(AccessTokenManager.getInstance().getToken()));
    }

    @Test
    public void wrongPasswordAndUnknownEmailShowTheServersError() {
        Host.server().createAccount("Kim", "kim@example.com", "secret1");
        Activity login = openLogin();

        logIn(login, "kim@example.com", "wrong-one");
        Host.waitUntil(() -> Host.dialogTexts().contains("Email or password is not correct"));
        Host.clickInDialog("OK");
        Host.settle(2000); // the button takes one tap per 2 s

        // An unknown email gets its own message. Neither failure stores a token or moves on from
        // the log-in screen.
        logIn(login, "nobody@example.com", "secret1");
        Host.waitUntil(() -> Host.dialogTexts().contains("This email is not registered"));
        assertFalse(AccessTokenManager.getInstance().hasToken());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logInWithFacebookCreatesTheAccountFromTheFacebookProfile() {
        Activity login = openLogin();

        Host.click(login, "Log in with Facebook");
        // Completes Facebook sign-in with id 10001, name Sam Reef and an email, from which the
        // server creates the account.
        Host.signInWithFacebook(login, "10001", "Sam Reef", "sam@example.com");

        Activity main = Host.follow(login);
        assertTrue(main instanceof MainActivity);
        assertEquals("Sam Reef", Host.server().accountsArea.account("sam@example.com").get("name").getAsString());
        assertTrue(Host.server().accountsArea.hasSession(AccessTokenManager.getInstance().getToken()));
        assertTrue(ProfileManager.getInstance().getIsFbLogin());
    }

    @Test
    public void storedTokenIsCheckedOnStartAndTheHeaderGoesOnlyWhenLoggedIn() {
        Api api = App.getInstance().getApplicationComponent().api();
        try {
            // Without a token the profile call is refused with 401, showing that no authorisation
            // header goes out while logged out.
            api.getProfile().toBlocking().first();
            throw new AssertionError("answered without a token");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        Host.signIn("Kim", "kim@example.com", "secret1");
        // The name is changed on the server only, so seeing it in the drawer proves the app
        // fetched the profile at start.
        Host.server().accountsArea.account("kim@example.com").addProperty("name", "Kim Nguyen");
        Host.chooseCountry("Australia");

        Activity main = Host.launch();
        Host.openMenu(main);

        // the start's GET account (with the token) brings the server's profile to the drawer
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Kim Nguyen"));
        // The same Api object now gets an answer, so the token goes with its calls after sign-in.
        assertEquals("kim@example.com", api.getProfile().toBlocking().first().getData().getEmail());
    }

    @Test
    public void logOutFromTheMenuClearsTokenAndProfile() {
        Host.chooseCountry("Australia");
        Host.signIn("Kim", "kim@example.com", "secret1");
        String token = AccessTokenManager.getInstance().getToken();
        Activity main = Host.launch();

        Host.openMenu(main);
        Host.click(main, "Log out");
        // Log-out asks for confirmation first.
        Host.clickInDialog("OK");

        Host.waitUntil(() -> !AccessTokenManager.getInstance().hasToken());
        // The server drops the session as well, not only the device's copy of the token.
        assertFalse(Host.server().accountsArea.hasSession(token));
        assertNull(ProfileManager.getInstance().getAccount());
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Réunion")); // the region chooser, as on a first start
    }

    @Test
    public void anExpiredSessionLogsOut() {
        Host.chooseCountry("Australia");
        Host.signIn("Kim", "kim@example.com", "secret1");
        Activity main = Host.launch();
        // Sessions end on the server while the app still holds the token.
        Host.server().accountsArea.expireSessions("kim@example.com");

        Host.openMenu(main);
        // Opening Settings leads to a call the server refuses, and the dialog's OK then logs the
        // user out.
        Host.click(main, "Settings");

        Host.waitUntil(() -> Host.dialogTexts().contains(main.getString(R.string.error_unauthorized_message)));
        Host.clickInDialog("OK");
        Host.waitUntil(() -> !AccessTokenManager.getInstance().hasToken());
        assertNull(ProfileManager.getInstance().getAccount());
    }

    @Test
    public void termsAndPrivacyLinksOpenTheWebPages() {
        Activity login = openLogin();

        Host.click(login, "Terms and Conditions");
        Intent terms = shadowOf(login).getNextStartedActivity();
        Host.click(login, "Privacy Policy");
        Intent privacy = shadowOf(login).getNextStartedActivity();

        // Only the terms intent is launched and its page title checked; the privacy intent only
        // has to target WebActivity.
        Activity web = Host.start(terms);
        assertTrue(web instanceof WebActivity);
        assertTrue(Host.visibleTexts(web).toString(), Host.visibleTexts(web).contains("Terms and Conditions"));
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
    }
}

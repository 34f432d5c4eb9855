/*
 * Drives the password flows end to end under Robolectric against the stub server reached through
 * Host: a mailed reset link, a reset the server rejects, email checks in the forgot-password
 * dialog, a change of password from the drawer's settings, and a forced update at log-in. Before
 * every test the server is reset, the token and profile singletons are cleared and dialogs are
 * released, so no test sees an earlier one's state. Screens are reached through helpers from
 * LoginJobsTest and DeepLinkTest, and Host.follow moves to whichever activity the current one
 * started. Server replies come asynchronously, so results are awaited by polling dialog or screen
 * text with Host.waitUntil.
 */
package io.fruitful.dorsal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import io.fruitful.dorsal.data.api.params.LoginParam;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {

    @BeforeClass
    public static void startServer() {
        // Touching Host.server() once per class makes the stub server ready before any test runs;
        // each test then only resets it.
        Host.server();
    }

    @Before
    public void resetServer() {
        // The token and profile managers are singletons that outlive activities, so they are
        // cleared along with the server's accounts and queued failures.
        Host.server().reset();
        AccessTokenManager.getInstance().clear();
        ProfileManager.getInstance().clear();
        DialogUtils.release(); // as the last test's activities would on being destroyed
    }

    @Test
    public void forgotPasswordMailsALinkThatResetsIt() {
        // The account must exist before the dialog is used, because an unknown email gets an error
        // instead of a mail.
        Host.server().createAccount("Kim", "kim@example.com", "secret1");
        Activity login = LoginJobsTest.openLogin();

        Host.click(login, "Forgot password?");
        ((EditText) Host.dialog().findViewById(R.id.et_email)).setText("kim@example.com");
        Host.clickInDialog("Reset");
        // The expected text is read from the app's own string resources, so the test follows the
        // resource rather than a copy of it.
        Host.waitUntil(() -> Host.dialogTexts().contains(login.getString(R.string.forgot_password_success)));
        Host.clickInDialog("OK");

        // Logging in with the new password on the screen the reset ends on proves the server
        // stored it.
        Activity loginAgain = resetByLink("kim@example.com", "better22");
        LoginJobsTest.logIn(loginAgain, "kim@example.com", "better22");
        assertTrue(Host.follow(loginAgain) instanceof MainActivity);
    }

    /** Opens the link mailed to the email, sets the new password there; answers the log-in screen it goes on to. */
    static Activity resetByLink(String email, String password) {
        // The mailed link lands on SchemaActivity, which forwards to ResetPasswordActivity; both
        // asserts pin that two-step route.
        Activity schema = DeepLinkTest.open(Host.server().accountsArea.resetLink(email));
        assertTrue(schema instanceof SchemaActivity);
        Activity reset = Host.follow(schema);
        assertTrue(reset instanceof ResetPasswordActivity);
        ((EditText) reset.findViewById(R.id.edt_new_password)).setText(password);
        ((EditText) reset.findViewById(R.id.edt_password_retype)).setText(password);
        Host.click(reset, "Submit");
        Host.waitUntil(() -> Host.dialogTexts().contains(reset.getString(R.string.sucess_reset_password)));
        Host.clickInDialog("OK");
        // Dismissing the success dialog makes the reset screen start the log-in screen, which is
        // what the helper returns.
        return Host.follow(reset);
    }

    @Test
    public void aResetTheServerCannotTakeIsReported() {
        // The screen is opened straight from a link carrying a made-up code; no account is needed
        // because the submit is made to fail on the server.
        Activity reset = Host.follow(DeepLinkTest.open("https://sharkreports.example/resetpassword?code=A1B2"));
        // Only the next call to this path answers 500, so the submit below meets a server error
        // rather than a code check.
        Host.server().failNext("public/password/resetpass", new StubServer.Failure(500, 500, "Internal error"));
        ((EditText) reset.findViewById(R.id.edt_new_password)).setText("better22");
        ((EditText) reset.findViewById(R.id.edt_password_retype)).setText("better22");
        Host.click(reset, "Submit");
        // A 500 reply is shown as the app's generic connection error, not as the server's message.
        Host.waitUntil(() -> Host.dialogTexts().contains(reset.getString(R.string.server_connection_error)));
    }

    @Test
    public void forgotPasswordChecksTheEmailThenTheServerAnswersForUnknownOnes() {
        Host.server().createAccount("Kim", "kim@example.com", "secret1");
        Activity login = LoginJobsTest.openLogin();

        Host.click(login, "Forgot password?");
        ((EditText) Host.dialog().findViewById(R.id.et_email)).setText("kim@");
        Host.clickInDialog("Reset");
        // No waiting is needed here: the malformed address is refused in the app and the dialog is
        // already up, before any request.
        assertTrue(Host.dialogTexts().contains(login.getString(R.string.invalid_email)));
        Host.clickInDialog("OK");
        Host.settle(2000); // the link takes one tap per 2 s
        Host.click(login, "Forgot password?");
        ((EditText) Host.dialog().findViewById(R.id.et_email)).setText("nobody@example.com");
        Host.clickInDialog("Reset");
        // For an address with no account the server's own message is shown word for word.
        Host.waitUntil(() -> Host.dialogTexts().contains("This email is not registered"));
    }

    @Test
    public void changePasswordFromTheDrawersSettings() {
        Host.chooseCountry("Australia");
        // Signing in ahead of launch means the app opens straight on the main screen with a
        // session.
        Host.signIn("Kim", "kim@example.com", "secret1");
        Activity main = Host.launch();
        Host.openMenu(main);
        Host.click(main, "Settings");
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Change password"));
        Host.click(main, "Change password");

        // The change-password form loads after the settings tap, so its fields are awaited before
        // typing.
        Host.waitUntil(() -> main.findViewById(R.id.edt_old_password) != null);
        ((EditText) main.findViewById(R.id.edt_old_password)).setText("wrong-one");
        ((EditText) main.findViewById(R.id.edt_new_password)).setText("better22");
        ((EditText) main.findViewById(R.id.edt_confirm_password)).setText("better22");
        Host.click(main, "Done");
        // A wrong current password is refused by the server; the form stays open, so only the
        // old-password field is retyped for the second try.
        Host.waitUntil(() -> Host.dialogTexts().contains("The current password is not correct"));
        Host.clickInDialog("OK");
        ((EditText) main.findViewById(R.id.edt_old_password)).setText("secret1");
        Host.click(main, "Done");
        Host.waitUntil(() -> Host.dialogTexts().contains(main.getString(R.string.sucess_reset_password)));
        Host.clickInDialog("OK");

        // The form closing is the sign that the change finished.
        Host.waitUntil(() -> main.findViewById(R.id.edt_old_password) == null);
        Api api = App.getInstance().getApplicationComponent().api();
        // Logging in through the app's own Api with the new password checks the server took the
        // change; hasError being false means it was accepted.
        assertFalse(api.login("kim@example.com", "better22", new LoginParam("", "", "")).toBlocking().first().hasError());
    }

    @Test
    public void anOutdatedAppIsAskedToUpdateAtLogIn() {
        Host.server().createAccount("Kim", "kim@example.com", "secret1");
        // Requiring a build far in the future makes this app's build too old, so log-in answers
        // with the update message.
        Host.server().accountsArea.requireBuild("20990101");
        Activity login = LoginJobsTest.openLogin();

        LoginJobsTest.logIn(login, "kim@example.com", "secret1");
        Host.waitUntil(() -> Host.dialogTexts().contains("This version of Dorsal is no longer supported. Please update."));
        Host.clickInDialog("OK");

        // Robolectric records the started activity instead of opening it; its data must be the
        // store page for this very package.
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals("market://details?id=" + login.getPackageName(), store.getDataString());
    }
}

/*
 * Checks sign-up from the form through the activation-code screen to the main screen, including a
 * resent code, a log-in to an account still waiting for its code, checks the form makes on its
 * own, and the server's refusal of a taken email. As in the other job tests, every test starts
 * from a reset stub server with no token, no profile and released dialogs. openSignup reaches the
 * form from a fresh log-in screen and fill types all four fields and taps Sign up, so each fill
 * call is one submission. State is checked both in the app's singletons and in the stub server's
 * accounts area.
 */
package io.fruitful.dorsal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignupJobsTest {

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void resetServer() {
        Host.server().reset();
        AccessTokenManager.getInstance().clear();
        ProfileManager.getInstance().clear();
        DialogUtils.release(); // as the last test's activities would on being destroyed
    }

    private static Activity openSignup() {
        // Starts from a fresh log-in screen, since the form is only reachable from there.
        return openSignup(LoginJobsTest.openLogin());
    }

    private static Activity openSignup(Activity login) {
        Host.click(login, "Sign up");
        // Tapping Sign up starts the sign-up activity, which Host.follow hands back.
        return Host.follow(login);
    }

    /**
     * Password and retype are separate so a mismatch can be submitted; every call ends with the
     * tap, so a second call resubmits the same form.
     */
    private static void fill(Activity signup, String name, String email, String password, String retype) {
        ((EditText) signup.findViewById(R.id.edt_name)).setText(name);
        ((EditText) signup.findViewById(R.id.edt_email)).setText(email);
        ((EditText) signup.findViewById(R.id.edt_password)).setText(password);
        ((EditText) signup.findViewById(R.id.edt_password_retype)).setText(retype);
        Host.click(signup, "Sign up");
    }

    @Test
    public void signUpThenActivateWithTheMailedCodeAfterAResend() {
        Activity signup = openSignup();
        fill(signup, "Ari", "ari@example.com", "secret1", "secret1");

        Activity activate = Host.follow(signup);
        assertTrue(activate instanceof ActiveCodeActivity);
        // The code is read before the resend so it can be compared with the one the resend issues.
        String first = Host.server().accountsArea.activationCode("ari@example.com");
        Host.click(activate, "Resend code");
        Host.waitUntil(() -> Host.dialogTexts().contains(activate.getString(R.string.verification_resend_success)));
        Host.clickInDialog("OK");
        String mailed = Host.server().accountsArea.activationCode("ari@example.com");
        // The resend must issue a new code, not mail the same one again.
        assertNotEquals(first, mailed);

        ((EditText) activate.findViewById(R.id.text_active_code)).setText(first);
        Host.click(activate, "Submit");
        Host.waitUntil(() -> Host.dialogTexts().contains("The activation code is not correct"));
        Host.clickInDialog("OK");
        Host.settle(1000); // the button takes one tap a second
        ((EditText) activate.findViewById(R.id.text_active_code)).setText(mailed);
        Host.click(activate, "Submit");

        Activity main = Host.follow(activate);
        assertTrue(main instanceof MainActivity);
        // A successful activation stores the profile with the name from the form and a token the
        // server knows as a live session.
        assertEquals("Ari", ProfileManager.getInstance().getAccount().getName());
        assertTrue(Host.server().accountsArea.hasSession(AccessTokenManager.getInstance().getToken()));
    }

    @Test
    public void logInToAnAccountNotActiveYetAsksForTheCode() {
        Activity login = LoginJobsTest.openLogin();
        Activity signup = openSignup(login);
        fill(signup, "Ari", "ari@example.com", "secret1", "secret1");
        Host.follow(signup).finish(); // back to the log-in screen without the code
        // Both screens are closed and the profile cleared, so the log-in below starts with nothing
        // kept from sign-up.
        signup.finish();
        ProfileManager.getInstance().clear();

        LoginJobsTest.logIn(login, "ari@example.com", "secret1");

        // An account not yet activated is sent to the code screen without a token, while the
        // profile keeps its email for the activation.
        assertTrue(Host.follow(login) instanceof ActiveCodeActivity);
        assertFalse(AccessTokenManager.getInstance().hasToken());
        assertEquals("ari@example.com", ProfileManager.getInstance().getAccount().getEmail());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        Activity signup = openSignup();
        // Each row is name, email, password, retype and the expected message, each breaking one
        // rule; for example the five characters of abc12 fall one short of the six needed.
        String[][] cases = {
                {"", "ari@example.com", "secret1", "secret1", "Name must not be blank."},
                {"Ari", "", "secret1", "secret1", "Email must not be blank."},
                {"Ari", "ari@example.com", "", "", "Password must not be blank."},
                {"Ari", "ari@example.com", "abc12", "abc12", "Password must be at least 6 characters."},
                {"Ari", "ari@example.com", "secret1", "secret2", "Passwords do not match."},
        };
        for (String[] c : cases) {
            fill(signup, c[0], c[1], c[2], c[3]);
            // The loop variable is a fresh final reference each pass, so the lambda can capture
            // it.
            Host.waitUntil(() -> Host.dialogTexts().contains(c[4]));
            Host.clickInDialog("OK");
            Host.settle(2000); // the button takes one tap per 2 s
        }
        // No account on the server proves none of the five submissions was sent.
        assertNull(Host.server().accountsArea.account("ari@example.com"));
    }

    @Test
    public void anEmailAlreadyRegisteredShowsTheServersError() {
        Host.server().createAccount("Kim", "kim@example.com", "secret1");
        Activity signup = openSignup();

        fill(signup, "Kim", "kim@example.com", "secret1", "secret1");

        // The server's message is shown as is, and no token is stored for the failed sign-up.
        Host.waitUntil(() -> Host.dialogTexts().contains("This email is already registered"));
        assertFalse(AccessTokenManager.getInstance().hasToken());
    }
}

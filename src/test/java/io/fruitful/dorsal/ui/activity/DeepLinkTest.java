/*
 * Opens app links the way a browser would, resolving each URL through the manifest's intent
 * filters, and checks where each one lands. A report link goes through SchemaActivity to
 * MainActivity and the report's detail. A reset-password link carries its code to
 * ResetPasswordActivity, and a subscribe link reaches the subscription screen of a running app.
 * Other links start the splash screen or nothing at all.
 */
package io.fruitful.dorsal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.ui.fragment.ReportDetailFragment;
import io.fruitful.dorsal.ui.fragment.SubscriptionIntroFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void resetServer() {
        Host.server().reset();
        // The token store is a singleton that outlives one test's application, so it is emptied to
        // start each test logged out.
        AccessTokenManager.getInstance().clear();
    }

    /** Opens the link as the browser does: the activity the manifest declares for it. */
    static Activity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // A link that no filter matches fails here, with the link in the message. The explicit
        // class name then sends the start to the resolved activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull("nothing opens " + link, info);
        view.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return Host.start(view);
    }

    private static Intent next() {
        // Read from the application's shadow, so starts made through any context are seen; the
        // result is null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Fragment content(Activity activity) {
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void reportLinkOpensTheReportsDetail() {
        Host.chooseCountry("Australia");

        Activity schema = open("https://sharkreports.example/r/42");

        assertTrue(schema instanceof SchemaActivity);
        Activity main = Host.follow(schema);
        assertTrue(main instanceof MainActivity);
        Host.waitUntil(() -> content(main) instanceof ReportDetailFragment);
    }

    @Test
    public void resetPasswordLinkOpensTheResetScreenWithItsCode() {
        open("https://sharkreports.example/resetpassword?code=A1B2");

        Intent reset = next();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("A1B2", reset.getStringExtra("code"));
    }

    @Test
    public void subscribeLinkOpensTheSubscriptionScreen() {
        Host.chooseCountry("Australia");
        Host.signIn("Ann", "ann@example.com", "secret1");
        Activity main = Host.launch();

        open("https://sharkreports.example/subscribe");
        // Runs the services that handling the link asked to start, since Robolectric does not run
        // them on its own. The subscription screen depends on them.
        Host.startRequestedServices();

        Host.waitUntil(() -> content(main) instanceof SubscriptionIntroFragment);
    }

    @Test
    public void unknownLinkStartsTheAppAndABareReportLinkNothing() {
        open("https://sharkreports.example/somewhere/else");
        assertEquals(SplashActivity.class.getName(), next().getComponent().getClassName());

        // A report path without an id starts nothing, so next() returns null.
        open("https://sharkreports.example/r");
        assertNull(next());
    }
}

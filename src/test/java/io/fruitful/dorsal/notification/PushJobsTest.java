/*
 * Drives push handling the way the device would. FCM messages arrive as service intents, legacy
 * ones as c2dm broadcasts, and the test inspects the resulting notifications and dialogs. The
 * "type" in the "extra" JSON picks the destination: report detail, conversation or subscription. A
 * message arriving while the app is open asks through a dialog instead of posting a notification.
 * Pushes are dropped when signed out or when marked for uninstall tracking. Before each test the
 * server is reset and the access token cleared, so every test starts signed out.
 */
package io.fruitful.dorsal.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.domain.LoginManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.GcmServiceImpl;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.activity.SplashActivity;
import io.fruitful.dorsal.ui.fragment.MessageFragment;
import io.fruitful.dorsal.ui.fragment.ReportDetailFragment;
import io.fruitful.dorsal.ui.fragment.SubscriptionIntroFragment;
import io.fruitful.dorsal.App;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void resetServer() {
        Host.server().reset();
        // Clearing the stored token signs the app out; the tests that need an account sign in
        // again themselves.
        AccessTokenManager.getInstance().clear();
    }

    /**
     * The package restriction makes only this app resolve the intent. "alert" is the text the user
     * sees, and "extra" is JSON whose "type" (and "reportId") decides where a tap leads.
     */
    private static Intent push(String action, String alert, String extra) {
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("from", "1234");
        intent.putExtra("alert", alert);
        intent.putExtra("extra", extra);
        return intent;
    }

    /** Delivers an FCM message to the app as the messaging host does. */
    private static void deliver(String alert, String extra) {
        Host.startService(push("com.google.firebase.MESSAGING_EVENT", alert, extra));
        // Idling runs the queued main-thread work, so any notification or dialog exists before the
        // test looks for it.
        Host.idle();
    }

    private static List<Notification> shown() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow NotificationManager returns the notifications posted so far; the tests read
        // the first one or count them.
        return shadowOf(manager).getAllNotifications();
    }

    /** Taps the notification: the host starts what its PendingIntent holds. */
    private static void tap(Notification notification) throws PendingIntent.CanceledException {
        notification.contentIntent.send();
        // Sending the PendingIntent only records what it asks for; the Host call then runs any
        // service it requested.
        Host.startRequestedServices();
    }

    private static Fragment content(Activity activity) {
        // The fragment in R.id.content is the current screen, so its class shows where a tap or
        // dialog navigated.
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static Activity signedInMain() {
        // Country and account are set before launch, so the app starts signed in with Australia
        // chosen.
        Host.chooseCountry("Australia");
        Host.signIn("Ann", "ann@example.com", "secret1");
        return Host.launch();
    }

    @Test
    public void reportPushBecomesANotificationWhoseTapOpensTheReport() throws Exception {
        Activity main = signedInMain();

        deliver("A shark was seen near you", "{\"type\":\"report\",\"reportId\":42}");

        Notification notification = shown().get(0);
        // The notification must be posted on this channel.
        assertEquals("prism-notification-channel", notification.getChannelId());
        assertEquals("A shark was seen near you", notification.extras.getString(Notification.EXTRA_TEXT));
        tap(notification);
        // Navigation to the report happens after the tap returns, so the test polls for the
        // fragment.
        Host.waitUntil(() -> content(main) instanceof ReportDetailFragment);
    }

    @Test
    public void messagePushInAppAsksThenOpensTheConversation() {
        Activity main = signedInMain();

        deliver("New message", "{\"type\":\"message\",\"reportId\":42}");

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.visibleTexts(dialog).contains(main.getString(R.string.message_content)));
        // The empty list proves the in-app message produced only the dialog and no notification.
        assertTrue(shown().isEmpty());
        Host.click(dialog, main.getString(R.string.ok));
        Host.waitUntil(() -> content(main) instanceof MessageFragment);
    }

    @Test
    public void messagePushWithTheAppClosedIsShownAndItsTapStartsFromSplash() throws Exception {
        // No activity is launched here, so the app counts as closed when the message arrives.
        Host.chooseCountry("Australia");
        Host.signIn("Ann", "ann@example.com", "secret1");

        deliver("New message", "{\"type\":\"message\",\"reportId\":42}");
        assertEquals(1, shown().size());
        tap(shown().get(0));

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tap opens SplashActivity, not MainActivity; Host.follow then carries the start
        // through to main, which must still open the conversation.
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Host.follow(Host.start(next));
        assertTrue(main instanceof MainActivity);
        Host.waitUntil(() -> content(main) instanceof MessageFragment);
    }

    @Test
    public void subscriptionPushOpensTheSubscriptionScreen() throws Exception {
        Activity main = signedInMain();

        deliver("Go pro", "{\"type\":\"subscription\"}");
        tap(shown().get(0));

        Host.waitUntil(() -> content(main) instanceof SubscriptionIntroFragment);
    }

    @Test
    public void pushesAreIgnoredLoggedOutOrForUninstallTracking() {
        Host.chooseCountry("Australia");
        // Delivered before signIn, this push arrives while signed out and must be ignored.
        deliver("A shark was seen near you", "{\"type\":\"report\",\"reportId\":42}");
        Host.signIn("Ann", "ann@example.com", "secret1");
        Intent tracking = push("com.google.firebase.MESSAGING_EVENT", "", "{\"type\":\"report\",\"reportId\":42}");
        // With this flag the message must be ignored even though the user is now signed in.
        tracking.putExtra("af-uinstall-tracking", "true");
        Host.startService(tracking);

        assertTrue(shown().isEmpty());
    }

    @Test
    public void legacyReceiverRoutesByTypeAndIgnoresLoggedOut() {
        Activity main = signedInMain();
        String receive = "com.google.android.c2dm.intent.RECEIVE";

        // The legacy receiver routes by the same "type" as the FCM path.
        main.sendBroadcast(push(receive, "A shark was seen near you", "{\"type\":\"report\",\"reportId\":42}"));
        Host.idle();
        assertEquals(1, shown().size());
        main.sendBroadcast(push(receive, "New message", "{\"type\":\"message\",\"reportId\":42}"));
        Host.idle();
        // Inside the app the message push raises the confirm dialog, not a notification.
        Host.click(ShadowDialog.getLatestDialog(), main.getString(R.string.ok));
        Host.waitUntil(() -> content(main) instanceof MessageFragment);

        AccessTokenManager.getInstance().clear();
        main.sendBroadcast(push(receive, "Another", "{\"type\":\"report\",\"reportId\":43}"));
        Host.idle();
        // Still one: neither the message push nor the report push sent after sign-out added a
        // notification.
        assertEquals(1, shown().size());
    }

    @Test
    public void logInSendsTheFallbackDeviceTokenWhenMessagingGivesNone() {
        // The account is created directly on the server, so no sign-in UI is involved.
        Host.server().createAccount("Ann", "ann@example.com", "secret1");
        Api api = App.getInstance().getApplicationComponent().api();
        Context app = RuntimeEnvironment.getApplication();
        List<Object> answers = new ArrayList<>();

        // Both results and errors are collected, so the wait ends whether the login succeeds or
        // fails.
        new LoginManager(app, api, new GcmServiceImpl(app)).login("ann@example.com", "secret1")
                .subscribe(answers::add, answers::add);

        Host.waitUntil(() -> !answers.isEmpty());
        // The server records "AndroidGcmId" as this account's device token, since messaging
        // supplied none.
        assertEquals("AndroidGcmId", Host.server().deviceToken("ann@example.com"));
    }
}

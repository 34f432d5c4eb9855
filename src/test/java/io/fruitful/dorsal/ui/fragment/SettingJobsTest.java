/*
 * Runs the settings jobs end to end. Each test signs in with Australia chosen through start, opens
 * the settings from the drawer and acts on the screen. It then checks the result where it lands:
 * on the stub server read straight over HTTP, in the app's preferences, or in a restarted
 * activity. SettingRulesTest imports the static helpers below, so changing their waits or
 * tapSeekBar's step scale affects both classes. Waits often poll answered() as well as the server,
 * because the app shows a progress dialog for each settings request and a later step must not
 * overlap an unanswered one.
 */
package io.fruitful.dorsal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.fruitful.dorsal.Config;
import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.billing.SubscriptionStatus;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.databinding.ItemSwipeFavouriteLocationBinding;
import io.fruitful.dorsal.domain.SettingPreferenceManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.ui.activity.MainActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings jobs as a user runs them: from the app's start, signed in, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @BeforeClass
    public static void startServer() {
        // Touches the shared Host server once before the tests, so its setup is in place before
        // the first reset.
        Host.server();
    }

    @Before
    public void resetServer() {
        // Each test starts from the seeded server.
        Host.server().reset();
    }

    @Test
    public void alertSettingsAreKeptOnTheServer() {
        Activity main = start(true);
        openSettings(main);

        Host.view(main, "Push notifications").performClick();
        // Turning push on must reach the server, and its answer must be handled, before the radius
        // bar shown with the options is touched.
        Host.waitUntil(() -> serverSetting().get("allowPushNotification").getAsBoolean() && answered());
        Host.waitUntil(() -> Host.visibleTexts(main).contains("All alerts"));
        // Step 4 on the 0 to 9 scale is 5 km + 4 × 5 km = 25 km, stored in metres as 25000 and
        // shown as 25km.
        tapSeekBar(main, 4);

        Host.waitUntil(() -> serverSetting().get("distance").getAsInt() == 25000);
        Host.waitUntil(() -> Host.visibleTexts(main).contains("25km"));
    }

    @Test
    public void favouritePlaceIsAddedFromTheMapAndRemovedBySwiping() {
        Activity main = start(true);
        openSettings(main);

        Host.click(main, "Add new favourite location");
        // No GPS fix comes, so the pin goes to the country's default place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Settles after the wait so the map has placed the pin before the check action is tapped.
        Host.settle(300);
        // The check action saves the pinned place as a favourite.
        main.findViewById(R.id.action_check).performClick();
        Host.waitUntil(() -> serverSetting().getAsJsonArray("favouriteAddresses").size() == 1);
        JsonObject address = serverSetting().getAsJsonArray("favouriteAddresses").get(0).getAsJsonObject();
        // A positive id shows the server gave the stored address its own id.
        assertTrue(address.get("id").getAsInt() > 0);
        String place = address.get("location").getAsString();
        // The default place is in Sydney, so its location text begins with the state and the city.
        assertTrue(place, place.startsWith("New South Wales - Sydney"));
        Host.waitUntil(() -> Host.visibleTexts(main).contains(place));

        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The row shows the new place at once, and holds the server's copy, with the id a delete sends, once the
        // answer is in.
        Host.waitUntil(() -> ((ItemSwipeFavouriteLocationBinding) DataBindingUtil.getBinding(list.getChildAt(0)))
                .getItem().getId() > 0);
        View row = list.getChildAt(0);
        // The swipe layout is the name's parent; dragging it from near its right edge to near its
        // left, at mid height, opens it to show the delete button.
        SwipeLayout swipe = (SwipeLayout) row.findViewById(R.id.tv_country_name).getParent();
        Host.drag(swipe, swipe.getWidth() - 10, 10, swipe.getHeight() / 2f);
        assertEquals(SwipeLayout.Status.Open, swipe.getOpenStatus());
        row.findViewById(R.id.btn_delete_favourite_location).performClick();

        // The delete sends the server's id, so the server's list empties and the place leaves the
        // screen.
        Host.waitUntil(() -> serverSetting().getAsJsonArray("favouriteAddresses").size() == 0);
        Host.waitUntil(() -> !Host.visibleTexts(main).contains(place));
    }

    @Test
    public void officialReportsOnlyIsSentWithTheReportList() {
        Activity main = start(false);
        openSettings(main);

        Host.view(main, "Show official reports only").performClick();
        // The switch is stored locally at once, so no server wait is needed.
        assertTrue(SettingPreferenceManager.getInstance().isShowOfficialReportOnly());
        Host.openMenu(main);
        Host.click(main, "Home");
        Host.waitUntil(() -> Host.visibleTexts(main).contains("New South Wales"));
        Host.click(main, "New South Wales");

        // last() is null until a report list request arrives, and body would fail on null, so the
        // request is waited for first.
        Host.waitUntil(() -> Host.server().last("POST report/list") != null);
        // The report list request carries the preference as approved set to true.
        assertTrue(body("POST report/list").get("approved").getAsBoolean());
    }

    @Test
    public void frenchRestartsTheScreensInFrench() {
        Activity main = start(false);
        openSettings(main);

        Host.view(main, "Français").performClick();
        // Choosing French restarts the activity; follow answers the new activity while the old one
        // finishes.
        Activity restarted = Host.follow(main);

        assertTrue(main.isFinishing());
        Host.waitUntil(() -> Host.visibleTexts(restarted).contains("Voir tous les signalements"));
        Host.openMenu(restarted);
        assertTrue(Host.visibleTexts(restarted).contains("Paramètres"));
        // The settings request made after the restart carries the French locale header.
        Host.waitUntil(() -> "fr".equals(Host.server().last("GET account/setting").headers.get("locale")));
    }

    @Test
    public void afterSubscribingTheAppOffersToTurnAlertsOn() {
        Activity main = start(false);
        Host.openMenu(main);
        // Subscribe now opens the subscription screen, which shows a Maybe later button.
        Host.click(main, "Subscribe now");
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Maybe later"));
        // The purchase is simulated by marking the status, so leaving the screen happens as a
        // subscriber.
        subscribe(main);

        Host.click(main, "Maybe later");
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Would you like to receive shark alerts near you?"));
        // Yes opens the alert options with a Confirm button; GPS is chosen and then confirmed.
        Host.click(main, "Yes");
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Confirm"));
        Host.view(main, "Around my GPS location").performClick();
        Host.click(main, "Confirm");

        // The options close once confirmed; the server must then hold push on with the GPS option,
        // and the local flag must mark the setup as done.
        Host.waitUntil(() -> !Host.visibleTexts(main).contains("Confirm"));
        assertTrue(serverSetting().get("allowPushNotification").getAsBoolean());
        assertEquals("GPS", serverSetting().get("pushNotificationOption").getAsString());
        assertTrue(SettingPreferenceManager.getInstance().hasCompletedNotificationSetting());
    }

    @Test
    public void faqOpensFromTheDrawer() {
        Activity main = start(false);

        Host.openMenu(main);
        Host.click(main, "FAQ");

        WebView page = main.findViewById(R.id.web_view);
        // The FAQ screen's web view must have been asked to load the configured FAQ address.
        assertEquals(Config.FAQ_URL, shadowOf(page).getLastLoadedUrl());
    }

    // ---- helpers (test code only)

    /** Signed in with Australia chosen, at the main screen; subscribed when asked (billing is not paid here). */
    static Activity start(boolean subscribed) {
        Host.signIn("Ann", "ann@example.com", "secret1");
        Host.chooseCountry("Australia");
        Activity main = Host.launch();
        Host.waitUntil(() -> Host.visibleTexts(main).contains("New South Wales"));
        // Subscribing after home shows keeps the purchase off the launch path; unsubscribed tests
        // see the gated behaviour.
        if (subscribed) subscribe(main);
        return main;
    }

    /** Sets the activity's one subscription status to subscribed, as a confirmed purchase would. */
    static void subscribe(Activity main) {
        try {
            // Reads the activity's private mSubscribed field by reflection; the cast expects a
            // SubscriptionStatus there.
            Field status = MainActivity.class.getDeclaredField("mSubscribed");
            status.setAccessible(true);
            ((SubscriptionStatus) status.get(main)).markAsSubscribed(null);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once, with the reflection error as the
            // cause.
            throw new IllegalStateException(e);
        }
    }

    static void openSettings(Activity main) {
        Host.openMenu(main);
        Host.click(main, "Settings");
        // Language is the text that marks the settings screen as shown; the settle lets the screen
        // finish drawing before anything is tapped.
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Language"));
        Host.settle(500);
    }

    /** Taps the alert radius bar at the given step (0 = 5 km ... 9 = 50 km). */
    static void tapSeekBar(Activity main, int step) {
        View bar = main.findViewById(R.id.seek_bar);
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // The track, the width inside the padding, is split into nine equal parts. For example, a
        // 900 px track with 20 px left padding puts step 4 at 20 + 900 × 4 / 9 = 420.
        float x = bar.getPaddingLeft() + width * step / 9f;
        // Dragging from and to the same x acts as a tap at that point, at mid height.
        Host.drag(bar, x, x, bar.getHeight() / 2f);
    }

    /**
     * Whether the app has handled the answers to its settings requests: each shows the progress until its answer is
     * in, and an answer handled after a later one would show the older values again.
     */
    static boolean answered() {
        // True whenever the current dialog is anything but the progress dialog, including when
        // there is none.
        return !(Host.dialog() instanceof DialogUtils.ProgressDialog);
    }

    /** The account's settings as the server keeps them. */
    static JsonObject serverSetting() {
        // Asks the stub server directly with the signed-in token, bypassing the app, so the result
        // is what the server stored.
        Request request = new Request.Builder().url(Host.server().url() + "account/setting")
                .header("X-Auth-Token", AccessTokenManager.getInstance().getToken()).build();
        // try-with-resources closes the response; a failed call becomes an IllegalStateException
        // that fails the test.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Only the responseData part of the answer is returned.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("responseData");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject body(String methodAndPath) {
        // Parses the recorded body of the latest request with that method and path; it fails when
        // none has been recorded yet.
        return JsonParser.parseString(new String(Host.server().last(methodAndPath).body)).getAsJsonObject();
    }
}

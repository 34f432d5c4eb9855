/*
 * Exercises the subscription flows of MainActivity with TestPlay swapped in for its billing client
 * by reflection. signedInMain sets the country, signs in and keeps the account JSON that
 * Host.signIn returns in the static account, which the tests read for the subscription flag and
 * expiry and in one test set. Whether the app counts the user as subscribed is read through
 * TestPlay.subscribed, and the drawer's subscribe button is checked alongside it. Before each test
 * the server is reset and the settings singleton is nulled, so per-install settings such as the
 * prompt count start afresh. The cases cover a purchase with no store, a paid purchase with a
 * promo code, bad codes, purchase states, the server flag with log-out, a country without
 * subscriptions and when the automatic prompt appears.
 */
package io.fruitful.dorsal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.eventbus.LogoutEvent;
import io.fruitful.dorsal.data.eventbus.ShowSubscriptionDialogEvent;
import io.fruitful.dorsal.domain.SettingPreferenceManager;
import io.fruitful.dorsal.ui.fragment.AskNotificationFragment;
import io.fruitful.dorsal.ui.fragment.SubscriptionFragment;
import io.fruitful.dorsal.ui.fragment.SubscriptionIntroFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobsTest {

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void resetServer() throws Exception {
        Host.server().reset();
        // Each test is a fresh install: the device-settings singleton must not keep an earlier test's preferences.
        java.lang.reflect.Field settings = SettingPreferenceManager.class.getDeclaredField("sSingleton");
        // The field is private and static, so it is opened and set with a null target.
        settings.setAccessible(true);
        settings.set(null, null);
    }

    /**
     * Account record of the last signIn; the waits below see it change after a purchase, so it is
     * the server's own record, and setting its flag acts on the server.
     */
    private static JsonObject account;

    private static MainActivity signedInMain(String country) {
        Host.chooseCountry(country);
        account = Host.signIn("Ann", "ann@example.com", "secret1");
        return (MainActivity) Host.launch();
    }

    static Fragment screen(MainActivity main) {
        // The current screen is whichever fragment sits in the content container.
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static boolean drawerSubscribeShown(MainActivity main) {
        return main.findViewById(R.id.bt_subscribe).getVisibility() == View.VISIBLE;
    }

    /** The intro page comes first, once; its subscribe button leads on to the subscription screen. */
    private static void throughIntro(MainActivity main) {
        Host.waitUntil(() -> screen(main) instanceof SubscriptionIntroFragment);
        // The intro and subscription screens both use the id bt_subscribe, so the button is looked
        // up in the fragment's view rather than the activity's.
        screen(main).getView().findViewById(R.id.bt_subscribe).performClick();
        Host.waitUntil(() -> screen(main) instanceof SubscriptionFragment);
    }

    private static void subscribeWithCode(MainActivity main, String code) {
        // Looked up in the fragment's view for the same reason; an empty code means no promo.
        View screen = screen(main).getView();
        ((EditText) screen.findViewById(R.id.et_promo)).setText(code);
        screen.findViewById(R.id.bt_subscribe).performClick();
    }

    @Test
    public void subscribingEndsUnpaidWithoutAStore() throws Exception {
        MainActivity main = signedInMain("Australia");

        Host.openMenu(main);
        Host.click(main, "Subscribe now");
        throughIntro(main);
        subscribeWithCode(main, "");
        // A short settle gives any purchase step time to start before the asserts.
        Host.settle(300);

        // Play Billing finds no store here: the purchase never starts and nothing changes.
        assertFalse(TestPlay.subscribed(main));
        assertTrue(drawerSubscribeShown(main));
        assertFalse(account.get("subscription").getAsBoolean());
    }

    @Test
    public void paidPurchaseWithPromoIsAcknowledgedToldToServerAndCodeUsed() throws Exception {
        MainActivity main = signedInMain("Australia");
        // The fake is connected before idling so setup completes against it and not a real client.
        TestPlay play = TestPlay.connect(main);
        Host.idle();

        main.findViewById(R.id.btn_subscription).performClick();
        throughIntro(main);
        subscribeWithCode(main, "DORSAL2024");
        // Exactly one launchBillingFlow call means the purchase flow started once for the tap.
        Host.waitUntil(() -> play.flowsLaunched == 1);
        play.completePurchase();
        // The activity is sent away and back, as after the store's purchase screen closes.
        Host.leaveAndReturn(main);

        // The server's flag turning on shows the purchase was reported; the fake then holds
        // exactly one acknowledgement and the expiry lies ahead.
        Host.waitUntil(() -> account.get("subscription").getAsBoolean());
        assertEquals(1, play.acknowledged.size());
        assertTrue(TestPlay.subscribed(main));
        assertTrue(account.get("expireDate").getAsLong() > System.currentTimeMillis());
        // The subscription screen closes and the subscribers' notification onboarding follows.
        Host.waitUntil(() -> screen(main) instanceof AskNotificationFragment);
        assertFalse(drawerSubscribeShown(main));
        assertFalse(main.findViewById(R.id.btn_subscription).isShown());

        // The server now knows the code as used by this account.
        main.onUserClickSubscriptionButton();
        Host.waitUntil(() -> screen(main) instanceof SubscriptionFragment);
        subscribeWithCode(main, "DORSAL2024");
        Host.waitUntil(() -> Host.dialogTexts().contains("This promo code has already been used"));
        // The error dialog is dismissed through its own OK button before the test ends.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        Host.idle();
    }

    @Test
    public void unknownPromoCodeIsRefused() {
        MainActivity main = signedInMain("Australia");
        // Posting the event raises the same prompt the app shows by itself.
        EventBus.getDefault().post(new ShowSubscriptionDialogEvent());
        throughIntro(main);

        subscribeWithCode(main, "FREESHARKS");

        Host.waitUntil(() -> Host.dialogTexts().contains("This promo code is not valid"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        Host.idle();
    }

    @Test
    public void purchaseBranchesSetAndClearTheStatus() throws Exception {
        MainActivity main = signedInMain("Australia");
        TestPlay.connect(main);

        // Each update replaces the status: pending (state 4) is not subscribed, nor is
        // acknowledged but not renewing; acknowledged and renewing is, and a later non-renewing
        // update clears it again.
        main.onPurchasesUpdated(TestPlay.ok(), list(TestPlay.purchase(4, false, true)));
        assertFalse("pending", TestPlay.subscribed(main));
        main.onPurchasesUpdated(TestPlay.ok(), list(TestPlay.purchase(0, true, false)));
        assertFalse("acknowledged, not renewing", TestPlay.subscribed(main));
        main.onPurchasesUpdated(TestPlay.ok(), list(TestPlay.purchase(0, true, true)));
        assertTrue("acknowledged, renewing", TestPlay.subscribed(main));
        main.onPurchasesUpdated(TestPlay.ok(), list(TestPlay.purchase(0, true, false)));
        assertFalse("renewal stopped", TestPlay.subscribed(main));
    }

    @Test
    public void serverFlagSubscribesAndLogOutClears() throws Exception {
        MainActivity main = signedInMain("Australia");
        // The flag is set on the server's account before connecting, so the connection's checks
        // find it without any purchase.
        account.addProperty("subscription", true);

        TestPlay.connect(main);
        Host.waitUntil(() -> !drawerSubscribeShown(main));
        assertTrue(TestPlay.subscribed(main));

        // Log-out first asks for confirmation; tapping OK on that dialog completes it and clears
        // the status.
        EventBus.getDefault().post(new LogoutEvent());
        Host.idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        Host.idle();
        Host.waitUntil(() -> drawerSubscribeShown(main));
        assertFalse(TestPlay.subscribed(main));
    }

    @Test
    public void reunionUsersAreNeitherPromptedNorShownSubscribeButtons() {
        // For this country the app neither shows the prompt nor the drawer button.
        MainActivity main = signedInMain("Réunion");

        EventBus.getDefault().post(new ShowSubscriptionDialogEvent());
        Host.idle();

        assertFalse(screen(main) instanceof SubscriptionIntroFragment);
        assertFalse(drawerSubscribeShown(main));
    }

    @Test
    public void automaticPromptComesOnTheSecondOpenOnly() throws Exception {
        Host.chooseCountry("Australia");
        Host.signIn("Ann", "ann@example.com", "secret1");
        // One flag per open; each pass launches a new main screen, connects, leaves and returns,
        // records whether the intro shows, then closes it.
        boolean[] prompted = new boolean[3];
        for (int open = 0; open < 3; open++) {
            MainActivity main = (MainActivity) Host.launch();
            TestPlay.connect(main);
            Host.leaveAndReturn(main);
            prompted[open] = screen(main) instanceof SubscriptionIntroFragment;
            main.finish();
            Host.idle();
        }
        assertFalse(prompted[0]);
        assertTrue(prompted[1]);
        assertFalse(prompted[2]);
    }

    private static java.util.List<com.android.billingclient.api.Purchase> list(
            com.android.billingclient.api.Purchase purchase) {
        // List.of is immutable, so it is copied into an ArrayList before it is handed to
        // onPurchasesUpdated.
        return new java.util.ArrayList<>(java.util.List.of(purchase));
    }
}

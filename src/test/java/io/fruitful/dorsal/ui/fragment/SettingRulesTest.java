/*
 * Checks the settings rules along the same path as SettingJobsTest, reusing its start,
 * openSettings, tapSeekBar, serverSetting and answered helpers. alertsOn gives a subscribed user
 * with push alerts turned on and answered. Each check then reads the stored value from the server
 * until it matches, waiting for the app's answer before the next step so requests do not overlap.
 */
package io.fruitful.dorsal.ui.fragment;

import static io.fruitful.dorsal.ui.fragment.SettingJobsTest.answered;
import static io.fruitful.dorsal.ui.fragment.SettingJobsTest.openSettings;
import static io.fruitful.dorsal.ui.fragment.SettingJobsTest.serverSetting;
import static io.fruitful.dorsal.ui.fragment.SettingJobsTest.start;
import static io.fruitful.dorsal.ui.fragment.SettingJobsTest.tapSeekBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.LocaleHelper;
import io.fruitful.dorsal.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings rules: radius steps and bounds, the values sent per choice, the subscription gate, the language. */
@RunWith(RobolectricTestRunner.class)
public class SettingRulesTest {

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void resetServer() {
        // Each test starts from the seeded server.
        Host.server().reset();
    }

    @Test
    public void radiusGoesFrom5To50KmIn5KmSteps() {
        Activity main = alertsOn();
        View bar = main.findViewById(R.id.seek_bar);

        // Step 1 is 5 km + 1 × 5 km = 10 km, stored as 10000 metres.
        tapSeekBar(main, 1);
        Host.waitUntil(() -> distance() == 10000 && answered());
        // A tap 50 px past the right end is clamped to the top of the range, 50 km.
        Host.drag(bar, bar.getWidth() + 50, bar.getWidth() + 50, bar.getHeight() / 2f);
        Host.waitUntil(() -> distance() == 50000 && answered());
        Host.waitUntil(() -> Host.visibleTexts(main).contains("50km"));
        // A tap 50 px before the left end gives the bottom of the range, 5 km.
        Host.drag(bar, -50, -50, bar.getHeight() / 2f);
        Host.waitUntil(() -> distance() == 5000);
        Host.waitUntil(() -> Host.visibleTexts(main).contains("5km"));
    }

    @Test
    public void eachChoiceSendsItsOptionValue() {
        Activity main = alertsOn();

        // The choices run in this order because each stored value follows the state the one before
        // left behind. Official only on then off sends ONLY_OFFICIAL then ALL_PUBLIC. GPS gives
        // GPS, adding favourites gives BOTH, dropping GPS leaves FAVORITE, and All alerts sends
        // ALL.
        choose(main, "Official only", "pushNotificationOfficial", "ONLY_OFFICIAL");
        choose(main, "Official only", "pushNotificationOfficial", "ALL_PUBLIC");
        choose(main, "Around my GPS location", "pushNotificationOption", "GPS");
        choose(main, "Around my favourite locations", "pushNotificationOption", "BOTH");
        choose(main, "Around my GPS location", "pushNotificationOption", "FAVORITE");
        choose(main, "All alerts", "pushNotificationOption", "ALL");
    }

    @Test
    public void turningAlertsOnUnsubscribedOpensTheSubscriptionScreenAndSendsNothing() {
        Activity main = start(false);
        openSettings(main);

        Host.view(main, "Push notifications").performClick();

        // While unsubscribed, the switch opens the subscription intro instead of the options.
        Host.waitUntil(() -> ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.content)
                instanceof SubscriptionIntroFragment);
        // A short settle gives a late request time to show up before the server is checked for
        // none.
        Host.settle(300);
        assertNull(Host.server().last("PUT account/setting"));
        assertFalse(serverSetting().get("allowPushNotification").getAsBoolean());
        assertFalse(Host.visibleTexts(main).contains("All alerts"));
    }

    @Test
    public void languageGoesToFrenchAndBack() {
        Activity main = start(false);
        openSettings(main);
        Host.view(main, "Français").performClick();
        Activity french = Host.follow(main);
        Host.waitUntil(() -> Host.visibleTexts(french).contains("Voir tous les signalements"));
        Host.openMenu(french);
        Host.click(french, "Paramètres");
        Host.waitUntil(() -> Host.visibleTexts(french).contains("Langue"));
        Host.view(french, "English").performClick();
        Activity english = Host.follow(french);

        Host.waitUntil(() -> Host.visibleTexts(english).contains("View all reports"));
        // Back in English, both the app's stored language and the server's locale header must be
        // en.
        assertEquals("en", LocaleHelper.getLanguage(english));
        Host.waitUntil(() -> "en".equals(Host.server().last("GET account/setting").headers.get("locale")));
    }

    private static Activity alertsOn() {
        Activity main = start(true);
        openSettings(main);
        Host.view(main, "Push notifications").performClick();
        // Both the options and the handled answer are waited for, so each test starts with no
        // request pending.
        Host.waitUntil(() -> Host.visibleTexts(main).contains("All alerts") && answered());
        return main;
    }

    private static int distance() {
        // The radius in metres as the server stored it.
        return serverSetting().get("distance").getAsInt();
    }

    private static void choose(Activity main, String box, String key, String value) {
        // Taps the box, then waits until the key holds the value and the answer is handled; the
        // settle keeps the next tap apart from this one.
        Host.view(main, box).performClick();
        Host.waitUntil(() -> value.equals(serverSetting().get(key).getAsString()) && answered());
        Host.settle(200);
    }
}

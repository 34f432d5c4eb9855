/*
 * Checks when Home shows the rate prompt, driven by values the app keeps in preferences: an open
 * count, a start date, a later time and a rate type. Tests preset those values through AppUtils or
 * PrefsUtils, launch through Host and look for a RateDialog titled "Rate Dorsal". An answer
 * clicked in the dialog changes what the next launch shows.
 */
package io.fruitful.dorsal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.common.utils.AppUtils;
import io.fruitful.dorsal.common.utils.PrefsUtils;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.ui.view.RateDialog;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rate-the-app prompt Home shows after more than ten opens or five days, and its answers. */
@RunWith(RobolectricTestRunner.class)
public class RateLogicTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void returningUser() {
        Host.server().reset();
        // Also runs before each test, so a user left behind by any earlier test is cleared too.
        forgetUser();
        Host.chooseCountry("Australia");
        // The framework's clock (DateUtils.isToday) is Robolectric's; set it to the wall clock the app's own code reads.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** The profile and token are kept in singletons that outlive a test: leave none for the next one. */
    @After
    public void forgetUser() {
        ProfileManager.getInstance().clear();
        AccessTokenManager.getInstance().clear();
    }

    @Test
    public void eleventhOpenPromptsAndLaterWaitsForAnotherDay() {
        // Ten opens are counted in advance, so this launch is the eleventh: more than ten.
        opened(10);
        Host.launch();
        assertTrue(ratePromptShown());

        Host.click(Host.dialog(), "Later");
        assertEquals(AppUtils.RATE_TYPE_LATER, AppUtils.getRateType(app));
        Host.launch();
        assertFalse(ratePromptShown());

        // Moving the later time one day back lets the wait expire.
        PrefsUtils.setLong(app, "rate_later_time", daysAgo(1));
        Host.launch();
        assertTrue(ratePromptShown());
    }

    @Test
    public void tenOpensWithinFiveDaysDoNotPromptButFiveDaysDo() {
        // Nine opens plus this launch make ten, which is not more than ten.
        opened(9);
        Host.launch();
        assertFalse(ratePromptShown());

        // The open count is removed so that only the six-day-old start date, more than five days,
        // can bring the prompt.
        PrefsUtils.removeKey(app, "open_app");
        PrefsUtils.setLong(app, "start_date", daysAgo(6));
        Host.launch();
        assertTrue(ratePromptShown());
    }

    @Test
    public void rateNowOpensGooglePlayAndNeverPromptsAgain() {
        opened(10);
        Host.launch();

        Host.click(Host.dialog(), "Rate now");

        Intent play = shadowOf(app).getNextStartedActivity();
        // The Play listing is opened through the market scheme with this app's package id.
        assertEquals("market://details?id=" + app.getPackageName(), play.getDataString());
        // Even a start date 30 days back brings no prompt once Rate now has been chosen.
        PrefsUtils.setLong(app, "start_date", daysAgo(30));
        Host.launch();
        assertFalse(ratePromptShown());
    }

    private void opened(int times) {
        // Counts opens directly, without launching anything.
        for (int i = 0; i < times; i++) AppUtils.increaseOpenAppCount(app);
    }

    private static long daysAgo(int days) {
        return System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days);
    }

    private static boolean ratePromptShown() {
        // Both the dialog's type and its title text must match.
        return Host.dialog() instanceof RateDialog && Host.visibleTexts(Host.dialog()).contains("Rate Dorsal");
    }
}

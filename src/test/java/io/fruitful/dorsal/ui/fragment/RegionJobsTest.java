/*
 * Drives the app through Host against the stub server to check choosing a region. The first start
 * lists countries, and a chosen country shows its states or, for a single-state country, its
 * zones, each followed by its report count. Every test starts from a reset server with no
 * remembered profile or token, then launches the main activity. Each test polls the visible texts
 * with Host.waitUntil before asserting, because screens fill in after the server answers. A later
 * launch in a test reuses what earlier steps stored, which is how the second start is shown to
 * open home.
 */
package io.fruitful.dorsal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.ui.activity.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Choosing a region, the home tiles of its states, and the zones of a single-state country. */
@RunWith(RobolectricTestRunner.class)
public class RegionJobsTest {

    @BeforeClass
    public static void startServer() {
        // Touches the shared Host server once before any test of the class, so whatever it sets up
        // is in place before the first reset.
        Host.server();
    }

    @Before
    public void freshInstall() {
        // The reset comes before the user is forgotten, so each test starts with the server's
        // seeded data and no signed-in user, which the first-start test needs in order to see the
        // country list.
        Host.server().reset();
        // Also run before each test, not only after, so a user left by another test class is
        // cleared too.
        forgetUser();
    }

    /** The profile and token are kept in singletons that outlive a test: leave none for the next one. */
    @After
    public void forgetUser() {
        ProfileManager.getInstance().clear();
        AccessTokenManager.getInstance().clear();
    }

    @Test
    public void firstStartChoiceShowsItsStatesAndTheNextStartOpensHome() {
        Activity main = Host.launch();
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Australia"));

        Host.click(main, "Australia");
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Queensland"));
        assertTrue(Host.visibleTexts(main).containsAll(List.of("New South Wales", "Western Australia")));
        // Counts belong to each state and are read from the text just after its name; one report
        // uses the singular form, as Queensland's single seeded report shows.
        assertEquals("3 reports", after(main, "New South Wales"));
        assertEquals("1 report", after(main, "Queensland"));
        // While signed out, the screen body does not offer logging in; the entry appears only once
        // the drawer is open.
        assertFalse(Host.visibleTexts(main).contains("Log in"));
        Host.openMenu(main);
        assertTrue(Host.visibleTexts(main).contains("Log in"));

        // One more report at a spot the test expects under Queensland, so that state's count goes
        // from 1 to 2 on the next launch.
        Host.server().reports.add(new JsonObject(), "Snapper Rocks", System.currentTimeMillis(), false);
        // A second launch without choosing again: the earlier choice is kept, so home opens
        // directly instead of the country list.
        Activity next = Host.launch();
        Host.waitUntil(() -> Host.visibleTexts(next).contains("Queensland"));
        assertTrue(current(next) instanceof HomeFragment);
        assertEquals("2 reports", after(next, "Queensland"));
    }

    /** The text shown after the text, as a tile's count after its name. */
    private static String after(Activity main, String text) {
        List<String> texts = Host.visibleTexts(main);
        // indexOf gives -1 when the text is not shown, so the first visible text is then returned,
        // and a text shown last throws IndexOutOfBoundsException. For example, texts [Queensland,
        // 1 report] with Queensland give index 0 + 1, so "1 report".
        return texts.get(texts.indexOf(text) + 1);
    }

    @Test
    public void signedInUserChangesRegionFromTheDrawer() {
        // The returned account is read again at the end, where the test expects it to carry the
        // country the server stored.
        JsonObject account = Host.signIn("Ann", "ann@example.com", "secret1");
        // Choosing a country before launch makes the app open on its states rather than on the
        // country list.
        Host.chooseCountry("Australia");
        Activity main = Host.launch();
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Queensland"));

        Host.openMenu(main);
        Host.click(main, "Change region");
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Réunion"));
        Host.click(main, "Réunion");

        Host.waitUntil(() -> Host.visibleTexts(main).contains("Saint-Leu"));
        // Both the server's account and the local profile must hold the new country.
        assertEquals("Réunion", account.get("country").getAsString());
        assertEquals("Réunion", ProfileManager.getInstance().getCountry().getName());
    }

    @Test
    public void singleStateCountryListsItsZonesAndAZoneOpensItsReports() {
        Host.chooseCountry("Réunion");
        Activity main = Host.launch();
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Saint-Leu"));
        assertTrue(Host.visibleTexts(main).contains("Saint-Gilles"));
        assertEquals("1 report", after(main, "Saint-Leu"));

        // Tapping a zone opens the report list, which still names the zone.
        Host.click(main, "Saint-Leu");

        Host.waitUntil(() -> current(main) instanceof AllReportFragment);
        assertTrue(Host.visibleTexts(main).contains("Saint-Leu"));
    }

    @Test
    public void countryWithoutStatesShowsNoResults() {
        // A country added without states, so its home has nothing to list.
        Host.server().addCountry("Fiji", "FJ");
        Activity main = Host.launch();
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Fiji"));

        Host.click(main, "Fiji");

        Host.waitUntil(() -> Host.visibleTexts(main).contains("No results found"));
    }

    @Test
    public void statesThatFailToLoadShowAnErrorAndRetryLoadsThem() {
        Host.chooseCountry("Australia");
        // Only the next states request fails, so the retry reaches the server normally and loads
        // the list.
        Host.server().failNext("1/states", new StubServer.Failure(500, 500, "Internal error"));
        Activity main = Host.launch();
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Something went wrong. Tap retry to try again."));

        Host.click(main, "Retry");

        Host.waitUntil(() -> Host.visibleTexts(main).contains("Queensland"));
    }

    @Test
    public void regionTheServerRefusesShowsItsMessageAndKeepsTheOldOne() {
        JsonObject account = Host.signIn("Ann", "ann@example.com", "secret1");
        Host.chooseCountry("Australia");
        // The next account update fails with a message, so the region change is refused.
        Host.server().failNext("account/update", new StubServer.Failure(200, 1002, "Could not save the country"));
        Activity main = Host.launch();
        Host.openMenu(main);
        Host.click(main, "Change region");
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Réunion"));

        Host.click(main, "Réunion");

        // Host.dialog() stays null until a dialog shows, so this waits for the message to appear.
        Host.waitUntil(() -> Host.dialog() != null);
        assertTrue(Host.visibleTexts(Host.dialog()).contains("Could not save the country"));
        assertEquals("Australia", ProfileManager.getInstance().getCountry().getName());
        // The account never received a country, and the app stays off home instead of moving on to
        // the new region.
        assertNull(account.get("country"));
        assertFalse(current(main) instanceof HomeFragment);
    }

    private static Object current(Activity main) {
        // Reads the top fragment of the content area from the navigator; main must be a
        // MainActivity or the cast throws.
        return ((MainActivity) main).getNavigator().getCurrentFragment(R.id.content);
    }
}

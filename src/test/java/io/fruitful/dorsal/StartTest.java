/*
 * Checks end to end that a fresh install, launched against the stub server, lands on MainActivity
 * and shows the country list it fetches. The list is only checked once "Australia" is visible, and
 * it must also contain a name with an accent.
 */
package io.fruitful.dorsal;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.fruitful.dorsal.ui.activity.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        // Called only so the shared stub server exists before any test launches the app.
        Host.server();
    }

    @Before
    public void resetServer() {
        // Each test starts from a server that has none of the state earlier tests left on it.
        Host.server().reset();
    }

    @Test
    public void freshInstallReachesMainAndShowsTheServersCountries() {
        Activity main = Host.launch();

        assertTrue(main instanceof MainActivity);
        // The countries arrive asynchronously, so the test waits for one known name before it
        // reads the screen.
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Australia"));
        List<String> texts = Host.visibleTexts(main);
        // The whole visible text list is the failure message, so a failed run shows what the
        // screen held.
        assertTrue(texts.toString(), texts.contains("Réunion"));
    }
}

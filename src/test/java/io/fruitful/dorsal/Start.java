package io.fruitful.dorsal;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not one of the tests): runs the app under Robolectric against the stub server,
 * launches it as the launcher would, and prints what the user sees on the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void startServer() {
        System.out.println("Stub server at " + Host.server().url());
    }

    @Test
    public void start() {
        Activity screen = Host.launch();
        // Let the first screen load what it asks the server for.
        Host.settle(3000);
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : Host.visibleTexts(screen)) System.out.println(text);
    }
}

package io.fruitful.dorsal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import io.fruitful.dorsal.common.utils.GsonUtils;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.notification.NotificationService;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * Plays Android's part for runs and tests: the stub server on this machine as the app's API (the
 * "dorsal.api.url" setting), the launcher, starting the activities the app asks for, and reading the screen.
 */
public final class Host {

    private static StubServer server;

    private Host() {
    }

    /** The stub server, started once; call before the application is created (e.g. from @BeforeClass). */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("dorsal.api.url", server.url());
            // Segment's settings and uploads stay on this machine: Segment speaks only https, which the stub server
            // does not, so it is given a local port where nothing listens and its requests fail at once.
            System.setProperty("dorsal.segment.host", "127.0.0.1:" + closedPort());
        }
        return server;
    }

    private static int closedPort() {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the seeded country as the user's choice, as choosing it on the first start does. */
    public static void chooseCountry(String name) {
        ProfileManager.getInstance().setCurrentCountry(
                GsonUtils.getGson().fromJson(server().country(name), Country.class));
    }

    /** Signs a new active account in, as logging in does (token and profile kept); answers its JSON. */
    public static JsonObject signIn(String name, String email, String password) {
        JsonObject session = server().createAccount(name, email, password);
        AccessTokenManager.getInstance().setCurrentAccessToken(session.get("token").getAsString());
        ProfileManager.getInstance().setCurrentAccount(
                GsonUtils.getGson().fromJson(session.get("account"), Account.class));
        return session.getAsJsonObject("account");
    }

    /** Starts the launcher activity the way the launcher does, and the activities it opens, until the app rests. */
    public static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", launcher);
        Activity splash = start(launcher);
        return follow(splash);
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity start(Intent intent) {
        bindableService(NotificationService.class);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final java.util.Map<Activity, ActivityController<? extends Activity>> CONTROLLERS =
            new java.util.WeakHashMap<>();

    /** The user leaves the activity for another app's screen (e.g. Play's purchase sheet) and comes back. */
    public static void leaveAndReturn(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
        idle();
    }

    /** The texts on the dialog shown last (its own window). */
    public static List<String> dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Lets activities bind to the service as Android would: the service is created and its binder handed on. */
    public static <T extends Service> T bindableService(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        T service = Robolectric.buildService(type, intent).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                intent.getComponent(), service.onBind(intent));
        return service;
    }

    /** Waits (up to 5 s) for the activity to start another one, and starts it. */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from.getApplication()).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** Runs the main looper until the condition holds, letting background work (network) go on. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the app run for a while (real time for its background work), then returns. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs what the main looper has due, then lets one frame's time pass (layout, animations). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Taps the view that shows the text (or its nearest clickable parent), as a user would. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text + " in " + visibleTexts(activity), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a user sees on the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}

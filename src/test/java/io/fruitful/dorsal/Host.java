package io.fruitful.dorsal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.gson.JsonObject;

import io.fruitful.dorsal.common.utils.GsonUtils;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.notification.NotificationService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.FacebookGraph;
import stubserver.StubServer;

/**
 * Plays Android's part for runs and tests: the stub server on this machine as the app's API (the
 * "dorsal.api.url" setting), the launcher, starting the activities the app asks for, and reading the screen.
 */
public final class Host {

    private static StubServer server;
    private static FacebookGraph facebook;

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
        }
        return server;
    }

    /**
     * The stand-in for Facebook's Graph host, started once; https://graph.facebook.com is routed to it (other https
     * addresses go out as before).
     */
    public static synchronized FacebookGraph facebook() {
        if (facebook == null) {
            try {
                facebook = FacebookGraph.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("dorsal.facebook.graph.port", String.valueOf(facebook.port()));
            try {
                URL https = new URL("https://graph.facebook.com/");
                URLStreamHandler graph = new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL url) throws IOException {
                        if (!url.getHost().equals("graph.facebook.com")) return new URL(https, url.toString()).openConnection();
                        return new GraphConnection(url, (HttpURLConnection) new URL("http", "127.0.0.1",
                                Integer.getInteger("dorsal.facebook.graph.port"), url.getFile()).openConnection());
                    }
                };
                URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? graph : null);
            } catch (Error alreadySet) {
                // set by an earlier test class of this run; it reads the port of the current stand-in
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return facebook;
    }

    /**
     * A connection to the Graph stand-in as the SDK sees it. The SDK asks every connection for chunked streaming;
     * Android's connection then still reads a GET, the JDK's would not, so this one leaves streaming off.
     */
    private static final class GraphConnection extends HttpURLConnection {
        private final HttpURLConnection c;

        GraphConnection(URL url, HttpURLConnection c) {
            super(url);
            this.c = c;
        }

        @Override public void setChunkedStreamingMode(int chunkLength) { }
        @Override public void setRequestMethod(String method) throws ProtocolException { c.setRequestMethod(method); }
        @Override public String getRequestMethod() { return c.getRequestMethod(); }
        @Override public void setRequestProperty(String key, String value) { c.setRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return c.getRequestProperty(key); }
        @Override public void setConnectTimeout(int timeout) { c.setConnectTimeout(timeout); }
        @Override public void setReadTimeout(int timeout) { c.setReadTimeout(timeout); }
        @Override public void setDoOutput(boolean doOutput) { c.setDoOutput(doOutput); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public String getHeaderField(String name) { return c.getHeaderField(name); }
        @Override public String getContentType() { return c.getContentType(); }
        @Override public void connect() throws IOException { c.connect(); }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return c.usingProxy(); }
    }

    /**
     * Plays Facebook's sign-in screen that the activity opened through the Facebook SDK: the user signs in as this
     * Facebook user, Facebook gives an access token (known to the Graph stand-in) and the SDK's screen returns it.
     */
    public static void signInWithFacebook(Activity activity, String id, String name, String email) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("Facebook's sign-in was not opened", started);
        shadowOf(activity.getApplication()).getNextStartedActivity(); // it is Facebook's screen that answers, below
        LoginClient.Request request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)
                .getParcelable(LoginFragment.EXTRA_REQUEST);
        String token = "EAA" + UUID.randomUUID().toString().replace("-", "");
        facebook().signedIn(token, id, name, email);
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), id, request.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        Intent result = new Intent();
        result.putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.Companion.createTokenResult(request, accessToken));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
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
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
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
        click(activity.getWindow().getDecorView(), text);
    }

    /** The dialog shown last (still showing or not). */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog was shown", dialog);
        return dialog;
    }

    /** The texts the dialog shown last shows while it is showing, in layout order. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Taps the view that shows the text in the dialog shown last. */
    public static void clickInDialog(String text) {
        click(dialog().getWindow().getDecorView(), text);
    }

    private static void click(View root, String text) {
        View view = find(root, text);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        assertNotNull("no view shows " + text + " in " + texts, view);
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

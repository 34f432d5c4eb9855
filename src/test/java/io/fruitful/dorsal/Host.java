package io.fruitful.dorsal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.DimensionCalculator;
import io.fruitful.dorsal.common.utils.GsonUtils;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.Country;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.domain.SettingPreferenceManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.notification.NotificationService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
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

    private static Application process;

    /**
     * Each test is a new install in a new process: the app's singletons (and Glide's, built on the previous
     * test's application) from the previous test's process are dropped once the test's application exists
     * (Robolectric keeps static fields between tests).
     */
    private static void newProcess() {
        Application application = RuntimeEnvironment.getApplication();
        if (application == null || application == process) return;
        process = application;
        for (Class<?> type : new Class<?>[] {ProfileManager.class, AccessTokenManager.class,
                SettingPreferenceManager.class, SegmentManager.class, DimensionCalculator.class, Glide.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    try {
                        field.setAccessible(true);
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        try {
            // ButterKnife's click debounce is re-enabled by a post that an ended test's looper never ran.
            Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        freshProcess();
    }

    /**
     * The stub server, started once; call before the application is created (e.g. from @BeforeClass). The settings
     * point at it on each call: a test class in another Robolectric sandbox (e.g. another graphics mode) has its own.
     */
    public static synchronized StubServer server() {
        newProcess();
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            routeHttps();
            // Segment's settings and uploads stay on this machine: Segment speaks only https, which the stub server
            // does not, so it is given a local port where nothing listens and its requests fail at once.
            System.setProperty("dorsal.segment.host", "127.0.0.1:" + closedPort());
        }
        System.setProperty("dorsal.api.url", server.url());
        // The media host and the house-ad CMS are areas of the stub server too.
        System.setProperty("dorsal.media.port", String.valueOf(URI.create(server.url()).getPort()));
        System.setProperty("dorsal.ads.url", server.url());
        return server;
    }

    /**
     * The stand-in for Facebook's Graph host, started once; https://graph.facebook.com is routed to it.
     */
    public static synchronized FacebookGraph facebook() {
        if (facebook == null) {
            try {
                facebook = FacebookGraph.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("dorsal.facebook.graph.port", String.valueOf(facebook.port()));
            routeHttps();
        }
        return facebook;
    }

    /** Hosts these machines lack, by the setting that holds the port of their stand-in on this machine. */
    private static final Map<String, String> ROUTED = Map.of("graph.facebook.com", "dorsal.facebook.graph.port",
            "www.media-host.example", "dorsal.media.port");

    /**
     * Routes Android's https URL connections to the ROUTED hosts to their stand-ins, as a network would; other https
     * addresses go out as before.
     */
    private static void routeHttps() {
        try {
            URL https = new URL("https://graph.facebook.com/");
            URLStreamHandler routed = new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    String setting = ROUTED.get(url.getHost());
                    Integer port = setting == null ? null : Integer.getInteger(setting);
                    if (port == null) return new URL(https, url.toString()).openConnection();
                    HttpURLConnection local = (HttpURLConnection) new URL("http", "127.0.0.1", port, url.getFile())
                            .openConnection();
                    return url.getHost().equals("graph.facebook.com") ? new GraphConnection(url, local) : local;
                }
            };
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? routed : null);
        } catch (Error alreadySet) {
            // set by an earlier call of this run; it reads the ports of the current stand-ins
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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

    /**
     * Calls the stub server's API as another device of a user would: method, path under the API, the user's token
     * (or null), a JSON body (or null) and further headers as name, value pairs; answers the response envelope.
     */
    public static JsonObject call(String method, String path, String token, String json, String... headers) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server().url() + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) connection.setRequestProperty("X-Auth-Token", token);
            for (int i = 0; i < headers.length; i += 2) connection.setRequestProperty(headers[i], headers[i + 1]);
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the launcher activity the way the launcher does, and the activities it opens, until the app rests. */
    public static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", launcher);
        freshProcess();
        Activity splash = start(launcher);
        return follow(splash);
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity start(Intent intent) {
        manifestReceiverPriorities();
        bindableService(NotificationService.class);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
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

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /**
     * When no activity of this test's application runs yet, starts as a new process would: the app's static event
     * bus and cached dialogs no longer hold the activities of earlier tests (whose application is gone).
     */
    private static void freshProcess() {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get().getApplication() == RuntimeEnvironment.getApplication()) return;
        }
        started.clear();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        DialogUtils.release();
    }

    /** Closes the activities started so far (pause, stop, destroy), as leaving the app does; e.g. from @After. */
    public static void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            // Only this test's activities (an earlier test's belong to an application gone since).
            if (activity.getApplication() != RuntimeEnvironment.getApplication() || activity.isDestroyed()) continue;
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already paused, stopped or finished by the app itself
            }
        }
        started.clear();
        idle();
    }

    /**
     * Lets activities bind to the service as Android would: the service is created (or the running instance kept)
     * and its binder handed on.
     */
    public static <T extends Service> T bindableService(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        T service = type.cast(instance(intent.getComponent(), intent).get());
        bindable.add(type.getName());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                intent.getComponent(), service.onBind(intent));
        return service;
    }

    private static Application servicesApp;
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static int startId;
    private static final Set<String> bindable = new HashSet<>();

    /** The running instance of the service in this application, or a newly created one. */
    @SuppressWarnings("unchecked")
    private static ServiceController<? extends Service> instance(ComponentName component, Intent intent) {
        if (servicesApp != RuntimeEnvironment.getApplication()) {
            services.clear();
            bindable.clear();
            servicesApp = RuntimeEnvironment.getApplication();
        }
        ServiceController<? extends Service> controller = services.get(component.getClassName());
        if (controller == null) {
            try {
                controller = Robolectric.buildService(
                        (Class<? extends Service>) Class.forName(component.getClassName()), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(component.getClassName(), controller);
        }
        return controller;
    }

    /**
     * Starts the service the intent names (explicitly, or through the manifest's intent filters) as Android does:
     * the running instance gets the command, or a new one is created first; a service that stops itself is
     * destroyed. Answers the service.
     */
    public static Service startService(Intent intent) {
        manifestReceiverPriorities();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
            assertNotNull("no service declared for " + intent, info);
            component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        }
        ServiceController<? extends Service> controller = instance(component, intent);
        Service service = controller.get();
        service.onStartCommand(intent, 0, ++startId);
        if (shadowOf(service).isStoppedBySelf()) {
            controller.destroy();
            services.remove(component.getClassName());
        }
        idle();
        return service;
    }

    /**
     * Gives the receivers declared in the manifest their declared priority, by which Android orders an ordered
     * broadcast among them and the receivers registered at run time (Robolectric registers them at priority 0).
     */
    private static void manifestReceiverPriorities() {
        Application app = RuntimeEnvironment.getApplication();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            for (int i = 0; i < wrapper.intentFilter.countActions(); i++) {
                Intent intent = new Intent(wrapper.intentFilter.getAction(i)).setPackage(app.getPackageName());
                for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                    if (info.activityInfo.name.equals(wrapper.broadcastReceiver.getClass().getName())) {
                        wrapper.intentFilter.setPriority(info.priority);
                    }
                }
            }
        }
    }

    /**
     * Starts, as Android does, each service of this app the app asked to start so far (other apps' services, e.g.
     * Play services', are not here); answers them in order.
     */
    public static List<Service> startRequestedServices() {
        List<Service> started = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String target = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
            // Robolectric lists binds among the starts: a bare intent for a bindable service is an activity's bind.
            boolean bind = intent.getComponent() != null && intent.getAction() == null && intent.getExtras() == null
                    && bindable.contains(intent.getComponent().getClassName());
            if (app.getPackageName().equals(target) && !bind) started.add(startService(intent));
        }
        return started;
    }

    /** Waits (up to 5 s) for the activity to start another one, and starts it. */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from.getApplication()).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** Runs the main looper until the condition holds, letting background work (network) go on. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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

    /** Opens the main window's menu as a user does: the current screen's toolbar menu button (its navigation button). */
    public static void openMenu(Activity main) {
        Toolbar toolbar = view(main.findViewById(R.id.content), Toolbar.class);
        assertNotNull("no toolbar in " + visibleTexts(main), toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
                idle();
                return;
            }
        }
        fail("the toolbar has no menu button");
    }

    /** Taps the view under root (e.g. a popup's content) that shows the text, as a user would. */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text + " in " + visibleTexts(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Taps the view of the dialog that shows the text (or its nearest clickable parent). */
    public static void click(Dialog dialog, String text) {
        click(dialog.getWindow().getDecorView(), text);
    }

    /** Touches the view with one finger (down, then up at its centre), for views that read touches, not clicks. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /**
     * The colour at the centre of the bitmap Glide gave the image view (its cross-fade's last layer), or 0; pixels are
     * real under {@code @GraphicsMode(NATIVE)}.
     */
    public static int shownColour(View view) {
        Drawable drawable = ((ImageView) view).getDrawable();
        if (drawable instanceof TransitionDrawable) drawable = ((TransitionDrawable) drawable).getDrawable(1);
        if (drawable == null || !(drawable.getCurrent() instanceof GlideBitmapDrawable)) return 0;
        Bitmap bitmap = ((GlideBitmapDrawable) drawable.getCurrent()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The texts a user sees on the dialog, in layout order. */
    public static List<String> visibleTexts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The shown view whose text is the given one, for taps on the view itself (switches, check boxes). */
    public static View view(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text + " in " + visibleTexts(activity), view);
        return view;
    }

    /** Drags a finger across the view from (fromX, y) to (toX, y) in its own coordinates, in small steps. */
    public static void drag(View view, float fromX, float toX, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, toX, y, 0));
        idle();
    }

    /** Waits (up to 5 s) for the dialog shown last to show the text, and taps it as a user would. */
    public static void clickInDialog(String text) {
        waitUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        click(ShadowDialog.getLatestDialog(), text);
    }

    /** The first shown view of the type on the activity's window, or null. */
    public static <T extends View> T view(Activity activity, Class<T> type) {
        return view(activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T view(View view, Class<T> type) {
        if (!view.isShown()) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = view(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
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
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts a user sees under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The dialog shown last that is still on screen, or null. */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** The texts of the dialog on screen (none when no dialog shows). */
    public static List<String> dialogTexts() {
        Dialog dialog = dialog();
        return dialog == null ? new ArrayList<>() : visibleTexts(dialog);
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

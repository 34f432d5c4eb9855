/*
 * Checks when the app asks Android to start or stop BackgroundService, and what that service sends
 * to the test server. Host starts a server, signs a user in and stores their alert settings before
 * the main screen is launched. Each test then reads the intents queued on the Robolectric
 * application, the permission requests made by the activity and the server-side account record.
 * Together the tests cover GPS position upload until log out, stopping when alerts are turned off,
 * the two-step permission request, and the cases where nothing may start.
 */
package io.fruitful.dorsal.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonObject;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.api.params.AccountSettingParam;
import io.fruitful.dorsal.domain.SettingManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The server is reset and the stored access token cleared before each test, so no sign-in or
 * settings carry over from an earlier test.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

    /**
     * Coarse comes before fine, and this order matters: the permission test compares the
     * activity's request against this array as strings, element by element.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Runs once before any test; resetServer below calls Host.server() again before each test and
     * resets it.
     */
    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void resetServer() {
        Host.server().reset();
        // Without this, a token left by the previous test's sign-in would still be in place when
        // the next test launches the app.
        AccessTokenManager.getInstance().clear();
    }

    /** A signed-in user whose alerts are on (or off) around the GPS position, as the settings screen keeps them. */
    private static JsonObject signedInWithAlerts(String email, boolean on) {
        // Uses Australia as the country when the caller names none.
        return signedInWithAlerts("Australia", email, on);
    }

    /**
     * Chooses the country, signs in, then saves GPS alerts with the given on/off value through the
     * app's own SettingManager; it returns the account object that the test later polls for a
     * coordinate.
     */
    private static JsonObject signedInWithAlerts(String country, String email, boolean on) {
        Host.chooseCountry(country);
        JsonObject account = Host.signIn("Ann", email, "secret1");
        AccountSettingParam param = new AccountSettingParam();
        param.setAllowPushNotification(on);
        param.setPushNotificationOption("GPS");
        param.setPushNotificationOfficial("ALL_PUBLIC");
        param.setDistance(5000);
        param.setFavouriteAddresses(new ArrayList<>());
        // Blocks until the settings call emits, so the settings are stored before the caller
        // launches the activity; toBlocking().first() throws if the call fails or emits nothing.
        new SettingManager(App.getInstance().getApplicationComponent().api()).updateSettings(param)
                .toBlocking().first();
        return account;
    }

    /**
     * Drains the shadow application's queue of started-service intents and keeps only those whose
     * component is BackgroundService; intents with no component, or aimed at other services, are
     * dropped. Because it drains, each call sees only the intents queued since the previous call.
     */
    private static List<Intent> requestedServices() {
        List<Intent> intents = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (BackgroundService.class.getName().equals(intent.getComponent() == null ? null
                    : intent.getComponent().getClassName())) intents.add(intent);
        }
        return intents;
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void alertsAroundGpsSendThePositionUntilLogOut() {
        // All three location permissions are granted, background location included, so nothing
        // stops the service from starting at launch.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        JsonObject account = signedInWithAlerts("ann@example.com", true);
        Activity main = Host.launch();

        List<Service> started = new ArrayList<>();
        // addAll returns true only when this poll found services, so the wait ends once anything
        // has started. For example, an empty first poll gives false || false and the wait goes on;
        // a poll that returns one service gives true.
        Host.waitUntil(() -> started.addAll(Host.startRequestedServices()) || !started.isEmpty());
        assertTrue(started.get(0) instanceof BackgroundService);
        // simulateLocation only reaches listeners that are already registered, so pending work
        // runs first.
        Host.idle();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.8908);
        here.setLongitude(151.2743);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        Host.waitUntil(() -> account.has("coordinate"));
        // The account stores the fix as "latitude,longitude" with the values as given: -33.8908
        // and 151.2743 become "-33.8908,151.2743".
        assertEquals("-33.8908,151.2743", account.get("coordinate").getAsString());

        Host.openMenu(main);
        Host.click(main, main.getString(R.string.logout));
        // Log out asks for confirmation, so the OK button in the latest dialog is what actually
        // logs out.
        Host.click(ShadowDialog.getLatestDialog(), main.getString(R.string.ok));
        List<Intent> stop = new ArrayList<>();
        // Logging out only queues a stop intent, so it is collected from the queue the same way as
        // the start services above.
        Host.waitUntil(() -> stop.addAll(requestedServices()) || !stop.isEmpty());
        assertEquals(BackgroundService.ACTION_STOP, stop.get(0).getAction());
        // The stop intent is delivered by hand; afterwards no GPS location request may remain, so
        // the service must have removed its updates.
        Host.startService(stop.get(0));
        assertTrue(shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void turningAlertsOffInSettingsStopsIt() {
        // Only the two foreground location permissions are granted here, not background location,
        // and the country is Réunion.
        grant(LOCATION);
        signedInWithAlerts("Réunion", "ann@example.com", true);
        Activity main = Host.launch();
        // Waiting here also drains the start intent, so the stop intent collected below is the
        // first one queued after this point.
        Host.waitUntil(() -> !requestedServices().isEmpty());

        Host.openMenu(main);
        Host.click(main, main.getString(R.string.setting));
        // The click must wait until the switch shows the saved "on" value; clicking earlier could
        // toggle from the wrong state.
        Host.waitUntil(() -> ((SwitchCompat) main.findViewById(R.id.switch_receive_notification)).isChecked());
        main.findViewById(R.id.switch_receive_notification).performClick();

        List<Intent> stop = new ArrayList<>();
        Host.waitUntil(() -> stop.addAll(requestedServices()) || !stop.isEmpty());
        assertEquals(BackgroundService.ACTION_STOP, stop.get(0).getAction());
    }

    @Test
    public void withoutPermissionItAsksFirstAndStartsOnlyOnceAllowed() {
        // No permission is granted, so launching the app should show the app's own dialog asking
        // to share location.
        signedInWithAlerts("ann@example.com", true);
        Activity main = Host.launch();
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        List<Intent> before = requestedServices();
        // The intents are used as the failure message, so any service requested before the user
        // answers appears in the report.
        assertTrue(before.toString(), before.isEmpty());

        Host.click(ask, "Share location");
        // Both sides are turned into list strings because arrays have no value equality; this also
        // checks that coarse is requested before fine.
        assertEquals(List.of(LOCATION).toString(), List.of(shadowOf(main).getLastRequestedPermission()
                .requestedPermissions).toString());
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        // Granting in the shadow as well keeps the permission checks consistent with the result
        // passed below, which Robolectric does not deliver itself.
        grant(LOCATION);
        main.onRequestPermissionsResult(code, LOCATION,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Foreground location alone starts nothing here; instead a second request for background
        // location follows, read below.
        assertTrue(requestedServices().isEmpty());
        String[] background = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, background[0]);

        // The request code is read again each time because the activity makes a new request after
        // each answer.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, background,
                new int[] {PackageManager.PERMISSION_DENIED});
        // A denied background request still starts nothing, and the result of the next request is
        // then passed in directly.
        assertTrue(requestedServices().isEmpty());
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, background,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Only after background location is granted does the activity queue the start intent.
        assertEquals(BackgroundService.ACTION_START, requestedServices().get(0).getAction());
    }

    @Test
    public void declinedOrAlertsOffNothingStarts() {
        signedInWithAlerts("ann@example.com", true);
        Host.launch();
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Declining in the app's own dialog must not request the service at all.
        Host.click(ShadowDialog.getLatestDialog(), "No thanks");
        assertTrue(requestedServices().isEmpty());

        // Clears the latest dialog so the assertNull below only sees dialogs from the second
        // launch.
        ShadowDialog.reset();
        grant(LOCATION);
        signedInWithAlerts("bob@example.com", false);
        Host.launch();
        // Host.settle gives the second launch time to show a dialog or queue an intent before the
        // checks below.
        Host.settle(300);
        assertNull(ShadowDialog.getLatestDialog());
        // Only start intents are checked here, so a stop intent queued for the alerts-off user
        // would not fail this test.
        assertFalse(requestedServices().stream().anyMatch(i -> BackgroundService.ACTION_START.equals(i.getAction())));
    }
}

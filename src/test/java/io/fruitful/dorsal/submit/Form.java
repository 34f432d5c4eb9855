package io.fruitful.dorsal.submit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.App;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.domain.SubmitManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.ui.view.TextGroupView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What the user and the device do on the sighting form, for the tests of this package. */
final class Form {

    private Form() {
    }

    /**
     * A fresh device for each test: permissions granted, and what the process kept from the previous test's app
     * forgotten (FileProvider's roots, the EventBus still holding that app's screens, the dialogs DialogUtils keeps,
     * which the activity's onDestroy would release).
     */
    static void freshDevice() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        DialogUtils.release();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Starts the app with Australia chosen, at Home. */
    static FragmentActivity openHome() {
        Host.chooseCountry("Australia");
        FragmentActivity main = (FragmentActivity) Host.launch();
        Host.waitUntil(() -> Host.visibleTexts(main).contains("New South Wales"));
        return main;
    }

    /** Starts the app (signed in, Australia chosen) and taps Home's report button. */
    static FragmentActivity openForm() {
        FragmentActivity main = openHome();
        main.findViewById(R.id.fab_report).performClick();
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Add report"));
        return main;
    }

    /** The signed-in account gets a mobile number, as an earlier prompt would have sent and kept it. */
    static void withMobile(String mobile) {
        SubmitManager submit = ((App) RuntimeEnvironment.getApplication()).getApplicationComponent().getSubmitManager();
        ProfileManager.getInstance().setCurrentAccount(submit.updateUserPhoneNumber(mobile).toBlocking().first().getData());
    }

    /** The device's GPS reports a position. */
    static void gpsFix(Activity activity, double lat, double lng) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        Host.idle();
    }

    static void type(Activity activity, int group, String text) {
        ((TextGroupView) activity.findViewById(group)).setContent(text);
    }

    /** The required fields of a report outside Réunion. */
    static void fillRequired(FragmentActivity main) {
        pick(main, R.id.text_group_encounter, "Sighting");
        pick(main, R.id.text_group_shark_type, "White shark");
        type(main, R.id.text_group_no_shark, "1");
        type(main, R.id.text_group_bait, "No");
        type(main, R.id.text_group_informed, "Yes");
        type(main, R.id.text_group_weather, "Sunny");
        type(main, R.id.text_group_state_of_sea, "Calm");
        type(main, R.id.text_group_comment, "Dorsal fin near the rocks");
    }

    static boolean shows(Activity activity, String text) {
        return Host.visibleTexts(activity).toString().contains(text);
    }

    /** Waits until the dialog on top shows the text. */
    static Dialog dialogShowing(String text) {
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && Host.visibleTexts(ShadowDialog.getLatestDialog()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the form's save button (it takes one tap a second). */
    static void save(Activity main) {
        Host.settle(1000);
        main.findViewById(R.id.toolbar_button_save).performClick();
        Host.idle();
    }

    static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** Taps the check in the toolbar of the screen on top. */
    static void toolbarCheck(FragmentActivity activity) {
        Toolbar toolbar = top(activity).getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_check, 0);
        Host.idle();
    }

    /** Opens the picker of the form field, chooses the entry and confirms it with the toolbar's check. */
    static void pick(FragmentActivity activity, int group, String entry) {
        Host.tap(activity.findViewById(group));
        Host.waitUntil(() -> Host.visibleTexts(activity).contains(entry));
        Host.click(activity, entry);
        toolbarCheck(activity);
        Host.waitUntil(() -> Host.visibleTexts(activity).contains("Add report")
                && Host.visibleTexts(activity).contains(entry));
        Host.settle(100);
    }

    /** Add media → Take photo, and the camera app saves the bytes. */
    static void takePhoto(FragmentActivity main, byte[] bytes) throws IOException {
        Host.settle(1000); // the add button takes one tap a second
        main.findViewById(R.id.bt_add_media).performClick();
        Host.click(ShadowDialog.getLatestDialog(), "Take photo");
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        cameraWrites(main, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), bytes);
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        Host.idle();
    }

    /** What a camera app does with EXTRA_OUTPUT: writes the file the FileProvider Uri names (cache/media). */
    static File cameraWrites(Context context, Uri output, byte[] bytes) throws IOException {
        assertEquals("io.fruitful.dorsal.fileprovider", output.getAuthority());
        File file = new File(new File(context.getCacheDir(), "media"), output.getLastPathSegment());
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** The form's media strip shows the count of items, none with an upload progress bar. */
    static boolean uploaded(FragmentActivity main, int count) {
        ViewGroup medias = top(main).getView().findViewById(R.id.recycler_view);
        return medias.getChildCount() == count && !showsProgress(medias);
    }

    private static boolean showsProgress(View view) {
        if (view instanceof ProgressBar) return view.isShown();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsProgress(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Long-presses the map's marker and drags it to the place, as a finger would. */
    static void dragMarker(View mapContainer, double lat, double lng) {
        MapView mapView = mapContainer.findViewById(R.id.google_map_view);
        GoogleMap[] map = new GoogleMap[1];
        mapView.getMapAsync(m -> map[0] = m);
        Host.waitUntil(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        float[] from = screen(mapView, map[0], map[0].getMarkers().get(0).getPosition());
        float[] to = screen(mapView, map[0], new LatLng(lat, lng));
        long down = SystemClock.uptimeMillis();
        long later = down + ViewConfiguration.getLongPressTimeout() + 100;
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, later, MotionEvent.ACTION_MOVE, from[0], from[1], 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, later + 50, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, later + 100, MotionEvent.ACTION_UP, to[0], to[1], 0));
        Host.idle();
    }

    /** Where a place shows on the map view (Web Mercator around the camera's target). */
    private static float[] screen(MapView view, GoogleMap map, LatLng place) {
        LatLng target = map.getCameraPosition().target;
        double size = 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, map.getCameraPosition().zoom);
        return new float[] {(float) (view.getWidth() / 2f + (x(place.longitude) - x(target.longitude)) * size),
                (float) (view.getHeight() / 2f + (y(place.latitude) - y(target.latitude)) * size)};
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}

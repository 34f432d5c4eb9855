/*
 * Hosts a Google map inside a FrameLayout that also holds an error view, and shows the error view
 * instead when Play services are missing. The constructor inflates both views and, if services are
 * available, asks for the map asynchronously. onMapReady stores the GoogleMap, applies the stored
 * UI settings and the default camera, then notifies the listener. The camera, bounds and marker
 * helpers return early while the map is null, so they only act between onMapReady and onDestroy.
 * The host must forward its lifecycle callbacks to the matching methods here, as MapView requires.
 */
package io.fruitful.dorsal.presentation.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import io.fruitful.dorsal.Config;
import io.fruitful.dorsal.R;

public class GoogleMapView extends FrameLayout implements OnMapReadyCallback {

    /**
     * Null until onMapReady and again after onDestroy, which is why every helper checks it first.
     */
    private GoogleMap mGoogleMap;

    private View mMapErrorView;
    private MapView mMapView;

    /**
     * Kept here so that setter calls made before the map is ready still take effect in onMapReady.
     */
    private boolean mZoomControlEnabled = true;
    private boolean mButtonMyLocationVisible = true;
    private MapReadyListener mMapReadyListener;

    /**
     * Static and changeable through setGlobalDefaultZoomValue, but mZoomDefault copies it when the
     * view is built, so a global change only reaches views constructed afterwards.
     */
    private static float DEFAULT_ZOOM_VALUE = 12f;
    private float mZoomDefault = DEFAULT_ZOOM_VALUE;

    /**
     * Same rule as the zoom default: the per-view padding copies this value at construction.
     */
    private static int DEFAULT_BOUND_PADDING = 48;
    private int mBoundPaddingDefault = DEFAULT_BOUND_PADDING;

    /**
     * Starts true and is cleared by the first moveCameraToLocation call, and nothing sets it back,
     * so only the first move per view applies mZoomDefault unasked.
     */
    private boolean isZoomEnabled = true;

    public GoogleMapView(Context context) {
        this(context, null);
    }

    public GoogleMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true the layout is added to this view, so both lookups below search
        // inside it.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_map, this, true);
        mMapErrorView = v.findViewById(R.id.google_map_error_view);
        mMapView = v.findViewById(R.id.google_map_view);

        // Without Play services the map is never requested, so mGoogleMap stays null, every helper
        // does nothing, and onResume shows the error view.
        if (isGMSAvailable()) {
            MapsInitializer.initialize(context);
            mMapView.getMapAsync(this);
        }
    }

    /*region Show/hide map*/

    private void showMap(boolean visible) {
        // Exactly one of the map and the error view is visible at any time.
        mMapView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mMapErrorView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /*endregion*/

    /*region Google Map  methods*/

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mGoogleMap = googleMap;
        // Enabling the my-location layer needs either fine or coarse location permission, and the
        // call throws a SecurityException without one.
        if (checkLocationPermission()) {
            googleMap.setMyLocationEnabled(true);
        }

        googleMap
                .getUiSettings()
                .setMyLocationButtonEnabled(mButtonMyLocationVisible);

        googleMap
                .getUiSettings()
                .setZoomControlsEnabled(mZoomControlEnabled);

        // The camera uses mZoomDefault as it stands now, so setZoomDefault only changes the first
        // view if it is called before the map is ready.
        LatLng defaultLocation = Config.getDefaultLocation();

        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder()
                        .target(defaultLocation)
                        .zoom(mZoomDefault)
                        .build()
        ));

        // Runs after the map is stored and positioned, so getMap() is non-null inside the
        // callback; a listener set after this point is never called.
        if (mMapReadyListener != null) {
            mMapReadyListener.onMapReady();
        }
    }

    private boolean checkLocationPermission() {
        return ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isGMSAvailable() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        int resultCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context);

        // A required update still counts as available, so the map is requested in that state too.
        return resultCode == ConnectionResult.SUCCESS ||
                resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    public GoogleMap getMap() {
        return mGoogleMap;
    }

    public void setZoomControlEnabled(boolean zoomControlEnabled) {
        this.mZoomControlEnabled = zoomControlEnabled;
        if (mGoogleMap != null) {
            mGoogleMap
                    .getUiSettings()
                    .setZoomControlsEnabled(zoomControlEnabled);
        }
    }

    public void setButtonMyLocationVisible(boolean visible) {
        this.mButtonMyLocationVisible = visible;
        if (mGoogleMap != null) {
            mGoogleMap
                    .getUiSettings()
                    .setMyLocationButtonEnabled(visible);
        }
    }

    /**
     * Does not move the camera; it only changes the zoom used later by onMapReady and by
     * default-zoom moves.
     */
    public void setZoomDefault(float zoomDefault) {
        this.mZoomDefault = zoomDefault;
    }

    /**
     * The int is stored as a float default and only affects views constructed after the call.
     */
    public static void setGlobalDefaultZoomValue(int globalDefaultZoomValue) {
        DEFAULT_ZOOM_VALUE = globalDefaultZoomValue;
    }

    public void setDefaultBoundPadding(int padding) {
        this.mBoundPaddingDefault = padding;
    }

    public static void setGlobalDefaultBoundPadding(int padding) {
        DEFAULT_BOUND_PADDING = padding;
    }

    /**
     * Example: with default zoom 12, the first call zooms to 12; if the user then zooms to 15, a
     * later call without forceZoom keeps 15. Bearing and tilt are always reset to 0.
     */
    public void moveCameraToLocation(LatLng latLng, boolean animateTransition, boolean forceZoom) {
        if (!isGMSAvailable()) return;
        GoogleMap map = getMap();
        if (map == null) return;

        // The default zoom is applied on the first move or when forced; afterwards the current zoom is kept
        float currentZoom;
        if (forceZoom || isZoomEnabled) {
            currentZoom = mZoomDefault;
        } else {
            currentZoom = map.getCameraPosition().zoom;
        }

        // Cleared after the zoom is chosen, so this call still gets the default zoom.
        isZoomEnabled = false;
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .bearing(0)
                .tilt(0)
                .zoom(currentZoom)
                .build();

        if (animateTransition) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    public void moveCameraToLocation(LatLng latLng, boolean animateTransition) {
        moveCameraToLocation(latLng, animateTransition, false);
    }

    public void moveCameraToLocation(LatLng latLng) {
        moveCameraToLocation(latLng, true);
    }

    /**
     * The two corners can be given in any order, because the builder takes both points and builds
     * the smallest bounds containing them; padding is in pixels.
     */
    public void zoomToBound(double lat1, double lng1, double lat2, double lng2, boolean animateTransition, int padding) {
        GoogleMap map = getMap();
        if (map == null) return;

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(LatLngBounds
                .builder()
                .include(new LatLng(lat1, lng1))
                .include(new LatLng(lat2, lng2))
                .build(), padding);

        if (animateTransition) {
            map.animateCamera(cameraUpdate);
        } else {
            map.moveCamera(cameraUpdate);
        }
    }

    public void zoomToBound(double lat1, double lng1, double lat2, double lng2, boolean animateTransition) {
        zoomToBound(lat1, lng1, lat2, lng2, animateTransition, mBoundPaddingDefault);
    }

    /**
     * T is chosen by the caller and the added marker is cast to it unchecked; a wrong T fails with
     * a ClassCastException at the call site. A drawableId of 0 keeps the default marker icon.
     */
    public <T> T addMarkerToMap(double latitude, double longitude, @DrawableRes int drawableId, String title, String snippet) {
        GoogleMap map = getMap();
        if (map == null) return null;
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(latitude, longitude));

        if (drawableId != 0) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(drawableId));
        }

        if (!TextUtils.isEmpty(title)) {
            markerOptions.title(title);
        }

        if (!TextUtils.isEmpty(snippet)) {
            markerOptions.snippet(snippet);
        }

        // Centers the icon on the coordinate instead of the default bottom-center anchor.
        markerOptions.anchor(0.5f, 0.5f);

        //noinspection unchecked
        return (T) map.addMarker(markerOptions);
    }

    /**
     * Same as the resource overload, except that a null bitmap keeps the default icon.
     */
    public <T> T addMarkerToMap(double latitude, double longitude, Bitmap iconImage, String title, String snippet) {
        GoogleMap map = getMap();
        if (map == null) return null;

        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(latitude, longitude));

        if (iconImage != null) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconImage));
        }

        if (!TextUtils.isEmpty(title)) {
            markerOptions.title(title);
        }

        if (!TextUtils.isEmpty(snippet)) {
            markerOptions.snippet(snippet);
        }

        markerOptions.anchor(0.5f, 0.5f);

        //noinspection unchecked
        return (T) map.addMarker(markerOptions);
    }

    /**
     * Returns null until the map is ready.
     */
    public LatLng getCenterOfMap() {
        GoogleMap map = getMap();
        if (map == null) return null;
        return map.getCameraPosition().target;
    }

    /*endregion*/

    /*region Map lifecycle methods*/

    public final void onDestroyView() {

    }

    /**
     * MapView expects its onCreate before any other lifecycle call is forwarded.
     */
    public final void onCreate(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
    }

    public final void onResume() {
        // Availability is checked again on each resume to choose between the map and the error
        // view.
        showMap(isGMSAvailable());
        mMapView.onResume();
    }

    public final void onPause() {
        mMapView.onPause();
    }

    public final void onStart() {
        mMapView.onStart();
    }

    public final void onStop() {
        mMapView.onStop();
    }

    public final void onDestroy() {
        mMapView.onDestroy();
        // Dropping the reference makes all helpers return early after destruction.
        this.mGoogleMap = null;
    }

    public final void onLowMemory() {
        mMapView.onLowMemory();
    }

    public final void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
    }

    /*endregion*/

    /*region Map listeners*/

    public void setMapReadyListener(MapReadyListener listener) {
        // Holds one listener; setting another replaces the previous one.
        this.mMapReadyListener = listener;
    }

    /*endregion*/
}

/*
 * Adds a GoogleMapView to LocationFragment. onViewCreated looks up the view with id map_view,
 * restores its nested saved state and registers this fragment as its ready listener. Each
 * lifecycle callback is then forwarded to the view. The public map methods delegate camera, bound
 * and marker calls to the view. Every method that uses mMapView without a null check relies on
 * onViewCreated having found it.
 */
package io.fruitful.dorsal.ui.fragment.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.presentation.map.GoogleMapView;
import io.fruitful.dorsal.presentation.map.MapReadyListener;
import io.fruitful.navigator.Navigator;

public abstract class MapFragment extends LocationFragment implements MapReadyListener {
    ///////////////////////////////////////////////////////////////////////////
    // Config
    ///////////////////////////////////////////////////////////////////////////
    private static final String BUNDLE_MAP_STATE = "mapViewSaveState";
    /**
     * Padding offered to subclasses. The zoomToBound overload without padding leaves the choice to
     * the map view.
     */
    protected static final int DEFAULT_ZOOM_TO_BOUND_PADDING = 50;

    ///////////////////////////////////////////////////////////////////////////
    // Views
    ///////////////////////////////////////////////////////////////////////////
    protected GoogleMapView mMapView;

    ///////////////////////////////////////////////////////////////////////////
    // Life Circle.
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        retrieveMapView(view);
        // Null on first creation, so the map view then starts without saved state.
        Bundle mapState = savedInstanceState != null ? savedInstanceState.getBundle(BUNDLE_MAP_STATE) : null;
        // Fails fast if the layout lacks the view. Subclasses can override retrieveMapView to
        // locate it another way.
        if (mMapView == null) {
            throw new IllegalArgumentException("Make sure GoogleMapView with @+id/map_view is in your fragment layout!!!");
        }
        mMapView.onCreate(mapState);
        mMapView.setMapReadyListener(this);
    }

    protected void retrieveMapView(View view) {
        mMapView = (GoogleMapView) view.findViewById(R.id.map_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onPause() {
        // Updates are removed on every pause. LocationFragment.onResume requests them again while
        // the client stays connected.
        stopLocationUpdates();
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Starts as a copy of outState. The map view adds its own entries, and the result is
        // stored under BUNDLE_MAP_STATE before the superclass saves its Icepick fields.
        Bundle mapState = new Bundle(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(mapState);
            outState.putBundle(BUNDLE_MAP_STATE, mapState);
        }
        super.onSaveInstanceState(outState);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Map APIs
    ///////////////////////////////////////////////////////////////////////////
    public GoogleMap getMap() {
        return mMapView.getMap();
    }

    /**
     * @deprecated
     * @see {@link #setZoomDefault(float)}
     * @param zoomLevel default zoom level for map view.
     */
    @Deprecated
    public void setZoom(float zoomLevel) {
        // Behaves exactly like setZoomDefault.
        mMapView.setZoomDefault(zoomLevel);
    }
    public void setZoomDefault(float zoomLevel) {
        mMapView.setZoomDefault(zoomLevel);
    }
    public void moveCameraToLocation(LatLng latLng, boolean animate, boolean useZoomDefault) {
        mMapView.moveCameraToLocation(latLng, animate, useZoomDefault);
    }
    public void moveCameraToLocation(LatLng latLng, boolean animate) {
        // Keeps the current zoom, because useZoomDefault is false.
        moveCameraToLocation(latLng, animate, false);
    }
    public void moveCameraToLocation(LatLng latLng) {
        // Animated move that keeps the current zoom.
        moveCameraToLocation(latLng, true);
    }
    public void zoomToBound(double minLat, double minLng, double maxLat, double maxLng, boolean animate, int padding) {
        mMapView.zoomToBound(minLat, minLng, maxLat, maxLng, animate, padding);
    }
    public void zoomToBound(double minLat, double minLng, double maxLat, double maxLng, boolean animate) {
        mMapView.zoomToBound(minLat, minLng, maxLat, maxLng, animate);
    }
    public <T> T addMarkerToMap(double lng, double lat, int iconRes, String title, String snippet) {
        // Longitude comes before latitude here; T is inferred from the caller's assignment.
        return mMapView.addMarkerToMap(lng, lat, iconRes, title, snippet);
    }
    public <T> T addMarkerToMap(double lng, double lat, Bitmap iconBitMap, String title, String snippet) {
        return mMapView.addMarkerToMap(lng, lat, iconBitMap, title, snippet);
    }
    public LatLng getCenterOfMap() {
        return mMapView.getCenterOfMap();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Callback MapView
    ///////////////////////////////////////////////////////////////////////////
    @Override public void onMapReady() {}
    void onClickErrorMapView() {
        // Opens the Google Play listing for the Google Play services package through Navigator.
        Navigator.openGooglePlay(getActivity(), "com.google.android.gms");
    }
}

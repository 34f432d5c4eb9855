// Stand-in for Google Maps (Play services, not available here): a map that draws nothing but keeps its
// markers and camera, and calls the app's listeners for camera changes and for taps and drags on its
// MapView. Only the members this app calls, plus getMarkers() so a run can read the map.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** The world is one 256 dp tile wide at zoom 0. */
    static final int TILE_SIZE_DP = 256;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    /** Half the side of the square around a marker's point that a tap must land in. */
    private static final int MARKER_HIT_DP = 24;

    private final MapView mView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> mMarkers = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCameraPosition;
    private boolean mMyLocationEnabled;

    private OnMapClickListener mOnMapClickListener;
    private OnCameraMoveListener mOnCameraMoveListener;
    private OnCameraIdleListener mOnCameraIdleListener;
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnInfoWindowClickListener mOnInfoWindowClickListener;
    private OnMarkerDragListener mOnMarkerDragListener;

    // State of the touch gesture in progress.
    private float mLastX;
    private float mLastY;
    private Marker mPressedMarker;
    private boolean mDragging;
    private boolean mPanning;

    GoogleMap(MapView view, CameraPosition cameraPosition) {
        mView = view;
        mCameraPosition = cameraPosition;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.change.apply(mCameraPosition, mView));
    }

    /**
     * Nothing is drawn, so the animation ends at once: the camera is at its destination on return,
     * and the move and idle listeners run afterwards.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers);
        mMarkers.add(marker);
        return marker;
    }

    /**
     * Stand-in only: the markers on the map, in the order they were added.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }

    public void clear() {
        mMarkers.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        mOnCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        mOnCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /**
     * Kept only: no info window is ever drawn here to be tapped.
     */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mOnInfoWindowClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        mOnMarkerDragListener = listener;
    }

    /**
     * There are no tiles to load, so the map counts as loaded and the callback runs on the main
     * thread right after.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            mMainHandler.post(callback::onMapLoaded);
        }
    }

    private void setCamera(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        mCameraPosition = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        mMainHandler.post(() -> {
            if (mOnCameraMoveListener != null) mOnCameraMoveListener.onCameraMove();
            if (mOnCameraIdleListener != null) mOnCameraIdleListener.onCameraIdle();
        });
    }

    /** Stops pending listener calls once the map view is destroyed. */
    void destroy() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /*region Touch: tap a marker or the map, long-press and drag a draggable marker, drag to pan*/

    boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressedMarker = markerAt(x, y);
                mDragging = false;
                mPanning = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    mPressedMarker.setPosition(fromScreen(x, y));
                    if (mOnMarkerDragListener != null) mOnMarkerDragListener.onMarkerDrag(mPressedMarker);
                } else if (mPressedMarker != null && mPressedMarker.isDraggable()
                        && event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                    mDragging = true;
                    mPressedMarker.setPosition(fromScreen(x, y));
                    if (mOnMarkerDragListener != null) mOnMarkerDragListener.onMarkerDragStart(mPressedMarker);
                } else if (mPanning || Math.hypot(x - mLastX, y - mLastY)
                        > ViewConfiguration.get(mView.getContext()).getScaledTouchSlop()) {
                    mPanning = true;
                    LatLng target = fromScreen(mView.getWidth() / 2f + mLastX - x, mView.getHeight() / 2f + mLastY - y);
                    setCamera(new CameraPosition(target, mCameraPosition.zoom, mCameraPosition.tilt,
                            mCameraPosition.bearing));
                } else {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    if (mOnMarkerDragListener != null) mOnMarkerDragListener.onMarkerDragEnd(mPressedMarker);
                } else if (!mPanning) {
                    onTap(x, y);
                }
                mPressedMarker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPressedMarker = null;
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    /**
     * A marker tap goes to the marker click listener; unless it returns true, the camera then
     * centers on the marker, as the real map does. A tap elsewhere goes to the map click listener.
     */
    private void onTap(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker == null) {
            if (mOnMapClickListener != null) mOnMapClickListener.onMapClick(fromScreen(x, y));
            return;
        }
        if (mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker)) return;
        // The listener may have removed the marker or cleared the map.
        if (mMarkers.contains(marker)) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), mCameraPosition.zoom));
        }
    }

    /** The topmost (last added) marker whose point is near the given view coordinates. */
    private Marker markerAt(float x, float y) {
        float hit = MARKER_HIT_DP * density();
        for (int i = mMarkers.size() - 1; i >= 0; i--) {
            Marker marker = mMarkers.get(i);
            float[] point = toScreen(marker.getPosition());
            if (Math.abs(point[0] - x) <= hit && Math.abs(point[1] - y) <= hit) return marker;
        }
        return null;
    }

    /*endregion*/

    /*region Web Mercator projection (bearing and tilt are not drawn, so they are ignored)*/

    /** x of a longitude as a fraction of the world width, 0 at -180. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** y of a latitude as a fraction of the world height, 0 at the top. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private float density() {
        return mView.getResources().getDisplayMetrics().density;
    }

    private double worldSize() {
        return TILE_SIZE_DP * density() * Math.pow(2, mCameraPosition.zoom);
    }

    private float[] toScreen(LatLng latLng) {
        LatLng target = mCameraPosition.target;
        double dx = mercatorX(latLng.longitude) - mercatorX(target.longitude);
        if (dx > 0.5) dx -= 1;
        if (dx < -0.5) dx += 1;
        double dy = mercatorY(latLng.latitude) - mercatorY(target.latitude);
        double size = worldSize();
        return new float[]{(float) (mView.getWidth() / 2f + dx * size), (float) (mView.getHeight() / 2f + dy * size)};
    }

    private LatLng fromScreen(float x, float y) {
        LatLng target = mCameraPosition.target;
        double size = worldSize();
        double worldX = mercatorX(target.longitude) + (x - mView.getWidth() / 2f) / size;
        double worldY = mercatorY(target.latitude) + (y - mView.getHeight() / 2f) / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
        return new LatLng(latitude, worldX * 360 - 180);
    }

    /*endregion*/
}

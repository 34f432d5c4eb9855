// Stand-in for Google Maps (Play services, not available here): a view holding a GoogleMap stand-in.
// It hands the map to getMapAsync callbacks on the main thread once onCreate has run, keeps the
// camera across onSaveInstanceState/onCreate, and passes touches to the map. Only the members this
// app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private static final String STATE_CAMERA = "com.google.android.gms.maps.MapView.camera";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> mPendingCallbacks = new ArrayList<>();
    private GoogleMap mMap;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
    }

    /**
     * The callback runs on the main thread after onCreate has made the map; a call before onCreate
     * waits for it.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mMap == null) {
            mPendingCallbacks.add(callback);
        } else {
            GoogleMap map = mMap;
            mMainHandler.post(() -> callback.onMapReady(map));
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0, 0);
        double[] saved = savedInstanceState != null ? savedInstanceState.getDoubleArray(STATE_CAMERA) : null;
        if (saved != null) {
            camera = new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], (float) saved[3],
                    (float) saved[4]);
        }
        mMap = new GoogleMap(this, camera);
        for (OnMapReadyCallback callback : mPendingCallbacks) {
            getMapAsync(callback);
        }
        mPendingCallbacks.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mMap == null) return;
        CameraPosition camera = mMap.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA, new double[]{camera.target.latitude, camera.target.longitude,
                camera.zoom, camera.tilt, camera.bearing});
    }

    // Nothing is drawn or fetched here, so there is nothing to start, pause or free.

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        mMainHandler.removeCallbacksAndMessages(null);
        mPendingCallbacks.clear();
        if (mMap != null) {
            mMap.destroy();
            mMap = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMap == null) return super.onTouchEvent(event);
        return mMap.onTouchEvent(event);
    }
}

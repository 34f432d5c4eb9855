/*
 * Base fragment that gets the device location from the Google Play services fused provider and
 * tells subclasses when no fix arrives in time. onActivityCreated builds a GoogleApiClient and
 * LocationRequest only when supportLocationService returns true, and onStart connects the client.
 * onConnected, or onResume on an already connected client, starts a 3-second timeout and requests
 * updates, asking for fine-location permission until a first answer comes back. onLocationChanged
 * stores the fix and cancels the timeout; otherwise LocationCheckerHandler calls
 * onMyLocationNotFound. onStop disconnects and cancels the timeout.
 */
package io.fruitful.dorsal.ui.fragment.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.tbruyelle.rxpermissions.RxPermissions;

import icepick.Icepick;

import io.fruitful.dorsal.common.utils.LocationUtils;
import io.fruitful.dorsal.common.utils.log.HLog;
import io.fruitful.dorsal.presentation.BaseFragment;

import java.lang.ref.WeakReference;

public abstract class LocationFragment extends BaseFragment
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
                   LocationListener {
    ///////////////////////////////////////////////////////////////////////////
    // Config
    ///////////////////////////////////////////////////////////////////////////
    private static final int SMALLEST_DISTANCE = 100;
    /**
     * Milliseconds (3 s) to wait for a fix before onMyLocationNotFound is called.
     */
    private static final int DELAY_MY_LOCATION_FOUND = 3 * 1000;
    /**
     * Message id posted to mHandler for the timeout; only its what value is used.
     */
    private static final int MSG_MY_LOCATION_NOT_FOUND = 1000;

    ///////////////////////////////////////////////////////////////////////////
    // Class Private
    ///////////////////////////////////////////////////////////////////////////
    private RxPermissions mRxPermission;
    /**
     * Set when any answer to the permission request arrives, granted or not. After that,
     * startLocationUpdates no longer asks again when the permission is missing.
     */
    boolean isRevokedPermission; // control the permission dialog shown once time only.
    /**
     * Smallest displacement in metres passed to the LocationRequest. It is read only in
     * onActivityCreated, so setSmallestDistance must be called before then to have any effect.
     */
    private int mSmallestDistance = SMALLEST_DISTANCE;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Latest fix. It is null until onLocationChanged runs and is reset to null in onResume before
     * updates restart.
     */
    private LatLng mCurrentLocation;
    private Handler mHandler;

    ///////////////////////////////////////////////////////////////////////////
    // Life Circle
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new LocationCheckerHandler(this);
        // Created from the activity here, so it exists before startLocationUpdates is reached from
        // onConnected or onResume.
        mRxPermission = new RxPermissions(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only on a client that is already connected. A connect started in onStart completes
        // asynchronously and is handled by onConnected instead.
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected())
            return;

        if (supportLocationService()) {
            HLog.w("startLocationUpdates");
            // Cleared so getCurrentLocation does not return a fix from before the pause.
            mCurrentLocation = null; // reset.
            // With GPS on, wait up to 3 s for a fix. With GPS off, report not found at once but
            // still request updates.
            if (LocationUtils.isGPSEnable(getContext())) startCheckMyLocationFound();// start countDown listener
            else onMyLocationNotFound();
            startLocationUpdates();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
        // Without location support no client is built. onStart, onStop and stopLocationUpdates
        // then skip their client work, and onConnected never fires.
        if (!supportLocationService()) return;

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity()).addConnectionCallbacks(this)
                                                                                    .addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        mGoogleApiClient = builder.build();
        // Example with defaults: one update (getNumUpdate returns 1), requested every 20 s but
        // accepted as often as every 10 s. It fires only after a move of at least 100 m and uses
        // high accuracy. After the single update the provider sends no further fixes.
        mLocationRequest = LocationRequest.create()
                                          .setNumUpdates(getNumUpdate())
                                          .setInterval(20000)
                                          .setFastestInterval(10000)
                                          .setSmallestDisplacement(mSmallestDistance)
                                          .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        // stop location service
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }

        // stop check my location.
        stopCheckMyLocationFound();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Action
    ///////////////////////////////////////////////////////////////////////////
    protected final void startCheckMyLocationFound() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Removing the pending message first means repeated calls restart the 3-second window
        // rather than queue several callbacks.
        mHandler.removeMessages(MSG_MY_LOCATION_NOT_FOUND);
        mHandler.sendEmptyMessageDelayed(MSG_MY_LOCATION_NOT_FOUND, DELAY_MY_LOCATION_FOUND);
    }

    protected final void stopCheckMyLocationFound() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_MY_LOCATION_NOT_FOUND);
        }
    }

    protected void startLocationUpdates() {
        // With the grant already in place, updates go straight to this fragment's
        // onLocationChanged.
        if (mRxPermission.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
        else if (!isRevokedPermission) {
            // The answer arrives asynchronously. Updates are requested only when it is true, and
            // the flag is set in either case, so this instance does not ask again after a denial.
            mRxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION)
                         .subscribe(aBoolean -> {
                             isRevokedPermission = true;
                             if (!aBoolean) return;
                             LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
                         });
        }
    }

    protected void stopLocationUpdates() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // Returns without removing anything when fine-location permission is not currently
            // granted.
            int permission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Utils
    ///////////////////////////////////////////////////////////////////////////
    public boolean isGMSAvailable() {
        FragmentActivity activity = getActivity();
        if (activity == null) return false;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        // An installed Play services that only needs an update still counts as available; any
        // other non-success code gives false.
        return resultCode == ConnectionResult.SUCCESS ||
               resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Icepick
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Getter
    ///////////////////////////////////////////////////////////////////////////
    protected GoogleApiClient getGoogleApiClient() {
        // Null when supportLocationService returned false or before onActivityCreated.
        return mGoogleApiClient;
    }
    protected LatLng getCurrentLocation() {
        return mCurrentLocation;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Setter
    ///////////////////////////////////////////////////////////////////////////
    protected void setSmallestDistance(int smallestDistance) {
        this.mSmallestDistance = smallestDistance;
    }

    ///////////////////////////////////////////////////////////////////////////
    // DataSource listener.
    ///////////////////////////////////////////////////////////////////////////
    protected abstract boolean supportLocationService();
    /**
     * Number of fixes the request asks for, read once in onActivityCreated; override to ask for
     * more than one.
     */
    protected int getNumUpdate() {
        return 1;
    }

    ///////////////////////////////////////////////////////////////////////////
    // CLIENT API
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onConnected(Bundle bundle) {
        HLog.i("MapFragment GoogleClientApi onConnected");
        // Ignored once the fragment is no longer added, since the steps below need its context.
        if (!isAdded()) return;

        // Same steps as onResume, except mCurrentLocation is not reset here.
        if (supportLocationService()) {
            if (LocationUtils.isGPSEnable(getContext())) startCheckMyLocationFound();
            else onMyLocationNotFound(); // gps is disabled.
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        HLog.w("MapFragment GoogleClientApi onConnectionSuspended. Try to reconnecting . . .");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only logs. onConnected never runs for this attempt, so no timeout starts and
        // onMyLocationNotFound is not called either.
        HLog.e("Map Fragment GoogleClientApi onConnectionFailed: " + connectionResult);
    }

    ///////////////////////////////////////////////////////////////////////////
    // LOCATION_CHANGE
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onLocationChanged(Location location) {
        // Each fix overwrites mCurrentLocation and cancels a pending timeout. Example: with GPS
        // on, a first fix at 2 s removes the 3-second message, so onMyLocationNotFound is skipped;
        // with no fix by 3 s, the handler calls it.
        mCurrentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        stopCheckMyLocationFound();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Check my location.
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Called when no location update has arrived within
     * DELAY_MY_LOCATION_FOUND, or right away when gps is disabled.
     */
    protected void onMyLocationNotFound() {

    }

    ///////////////////////////////////////////////////////////////////////////
    // Handler.
    ///////////////////////////////////////////////////////////////////////////
    static class LocationCheckerHandler extends Handler {
        /**
         * Weak reference, so a pending delayed message does not keep a destroyed fragment in
         * memory.
         */
        private WeakReference<LocationFragment> fragment;
        LocationCheckerHandler(LocationFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LocationFragment fragment = this.fragment.get();
            // Drops the message when the fragment was collected or is no longer added.
            if (fragment == null || !fragment.isAdded()) return;

            switch (msg.what) {
                case MSG_MY_LOCATION_NOT_FOUND: {
                    HLog.d("MSG_MY_LOCATION_NOT_FOUND");
                    fragment.onMyLocationNotFound();
                }
                default:
                    break;
            }
        }
    }
}

// Stand-in for Google Play services location (not available here): the fused location API served by
// Android's LocationManager. Updates come from the GPS and network providers (network only unless
// high accuracy is asked for) on the requesting thread's looper. Only the members this app calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new LocationManagerFusedApi();

    private LocationServices() {
    }

    private static final class LocationManagerFusedApi implements FusedLocationProviderApi {

        /** The LocationManager listener forwarding to each app listener. */
        private final Map<LocationListener, android.location.LocationListener> mForwarders = new HashMap<>();

        /**
         * A new request for a listener replaces its previous one. After numUpdates locations the
         * request ends by itself; locations closer together in time than the fastest interval are
         * dropped.
         */
        @Override
        public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                        LocationListener listener) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            removeLocationUpdates(client, listener);
            LocationManager manager = locationManager(client);
            android.location.LocationListener forwarder = new android.location.LocationListener() {
                private int mDelivered;
                private long mLastTime = Long.MIN_VALUE;

                @Override
                public void onLocationChanged(Location location) {
                    if (mLastTime != Long.MIN_VALUE && location.getTime() - mLastTime < request.getFastestInterval()) {
                        return;
                    }
                    mLastTime = location.getTime();
                    if (++mDelivered >= request.getNumUpdates()) {
                        manager.removeUpdates(this);
                        synchronized (LocationManagerFusedApi.this) {
                            mForwarders.remove(listener, this);
                        }
                    }
                    listener.onLocationChanged(location);
                }
            };
            mForwarders.put(listener, forwarder);
            String[] providers = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                    ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                    : new String[]{LocationManager.NETWORK_PROVIDER};
            for (String provider : providers) {
                if (manager.getAllProviders().contains(provider)) {
                    manager.requestLocationUpdates(provider, request.getInterval(),
                            request.getSmallestDisplacement(), forwarder, Looper.myLooper());
                }
            }
        }

        @Override
        public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener forwarder = mForwarders.remove(listener);
            if (forwarder != null) {
                locationManager(client).removeUpdates(forwarder);
            }
        }

        private static LocationManager locationManager(GoogleApiClient client) {
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }
}

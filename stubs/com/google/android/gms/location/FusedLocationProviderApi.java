// Stand-in for Google Play services location (not available here): the fused location API, here
// backed by Android's LocationManager (see LocationServices). Only the members this app calls; they
// return nothing instead of the real PendingResult, which the app never reads.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {

    void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

    void removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}

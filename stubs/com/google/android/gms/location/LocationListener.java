// Stand-in for Google Play services location (not available here): receives fused location updates.
// Only the members this app calls.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}

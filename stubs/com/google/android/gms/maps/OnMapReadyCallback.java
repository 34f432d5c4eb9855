// Stand-in for Google Maps (Play services, not available here): told when a MapView's map is ready.
// Only the members this app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}

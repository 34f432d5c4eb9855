// Stand-in for Google Maps (Play services, not available here): options for a MapView built in code.
// The app sets none, so this carries nothing.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
}

// Stand-in for Google Maps (Play services, not available here): a camera change, worked out against
// the current camera and the map view's size when the map applies it. Only the members this app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition current, MapView view);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}

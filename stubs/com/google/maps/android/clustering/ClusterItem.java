// Stand-in for android-maps-utils (Google Maps, not available here): an item a ClusterManager groups.
// Only the members this app calls.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {

    LatLng getPosition();

    String getTitle();

    String getSnippet();
}

// Stand-in for android-maps-utils (Google Maps, not available here): draws a ClusterManager's clusters.
// Only the members this app and the ClusterManager stand-in call; onMarkerClick takes the place of the
// real library's marker collections.
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {

    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener);

    void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener);

    void setAnimation(boolean animate);

    /**
     * Calls the cluster or item click listener if the marker is one this renderer drew; returns what
     * the listener returned, or false.
     */
    boolean onMarkerClick(Marker marker);
}

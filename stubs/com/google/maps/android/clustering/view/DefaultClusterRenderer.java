// Stand-in for android-maps-utils (Google Maps, not available here): draws clusters as markers on the
// map stand-in, a numbered icon for a cluster and one marker per item otherwise, reusing the marker of
// a cluster or item that was already drawn. Only the members this app calls or overrides.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.ui.IconGenerator;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Unlike android-maps-utils, this stub draws markers at once on the calling thread and never
 * animates them. The library renders in the background and, by default, animates markers as
 * clusters split and merge, while here setAnimation only stores the flag. The cluster icon shows
 * the exact item count, where the library rounds larger clusters down to buckets such as 10+. The
 * ClusterManager passed to the constructor is ignored.
 */
public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {

    private static final int MIN_CLUSTER_SIZE = 4;

    private final GoogleMap mMap;
    private final IconGenerator mIconGenerator;
    private Map<Cluster<T>, Marker> mClusterMarkers = new HashMap<>();
    private Map<T, Marker> mItemMarkers = new HashMap<>();
    private final Map<Marker, Cluster<T>> mMarkerToCluster = new HashMap<>();
    private final Map<Marker, T> mMarkerToItem = new HashMap<>();
    private ClusterManager.OnClusterClickListener<T> mClickListener;
    private ClusterManager.OnClusterItemClickListener<T> mItemClickListener;
    /** Kept as given; markers are placed without animation here either way. */
    private boolean mAnimate = true;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        mMap = map;
        mIconGenerator = new IconGenerator(context);
    }

    /**
     * Markers of clusters and items that are still shown are kept; the rest are removed.
     */
    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        Map<Cluster<T>, Marker> oldClusterMarkers = mClusterMarkers;
        Map<T, Marker> oldItemMarkers = mItemMarkers;
        mClusterMarkers = new HashMap<>();
        mItemMarkers = new HashMap<>();
        mMarkerToCluster.clear();
        mMarkerToItem.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                Marker marker = oldClusterMarkers.remove(cluster);
                if (marker == null) {
                    MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                    onBeforeClusterRendered(cluster, options);
                    marker = mMap.addMarker(options);
                } else {
                    onClusterUpdated(cluster, marker);
                }
                mClusterMarkers.put(cluster, marker);
                mMarkerToCluster.put(marker, cluster);
            } else {
                for (T item : cluster.getItems()) {
                    Marker marker = oldItemMarkers.remove(item);
                    if (marker == null) {
                        MarkerOptions options = new MarkerOptions().position(item.getPosition());
                        onBeforeClusterItemRendered(item, options);
                        marker = mMap.addMarker(options);
                    }
                    mItemMarkers.put(item, marker);
                    mMarkerToItem.put(marker, item);
                }
            }
        }
        for (Marker marker : oldClusterMarkers.values()) marker.remove();
        for (Marker marker : oldItemMarkers.values()) marker.remove();
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= MIN_CLUSTER_SIZE;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        markerOptions.title(item.getTitle());
        markerOptions.snippet(item.getSnippet());
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        markerOptions.icon(getDescriptorForCluster(cluster));
    }

    /** Called instead of onBeforeClusterRendered when the cluster's marker is already on the map. */
    protected void onClusterUpdated(Cluster<T> cluster, Marker marker) {
        marker.setIcon(getDescriptorForCluster(cluster));
    }

    /** An icon showing the number of items. */
    protected BitmapDescriptor getDescriptorForCluster(Cluster<T> cluster) {
        return BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(String.valueOf(cluster.getSize())));
    }

    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener) {
        mClickListener = listener;
    }

    @Override
    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    @Override
    public void setAnimation(boolean animate) {
        mAnimate = animate;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = mMarkerToCluster.get(marker);
        if (cluster != null) {
            return mClickListener != null && mClickListener.onClusterClick(cluster);
        }
        T item = mMarkerToItem.get(marker);
        return item != null && mItemClickListener != null && mItemClickListener.onClusterItemClick(item);
    }
}

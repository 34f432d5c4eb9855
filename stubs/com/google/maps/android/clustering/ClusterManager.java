// Stand-in for android-maps-utils (Google Maps, not available here): keeps items, groups those within
// 100 dp of each other at the camera's zoom, and has its renderer draw the groups as markers on the
// map stand-in. Marker clicks reach the app's cluster and item click listeners. Only the members this
// app calls.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    /** Items closer than this on screen share a cluster, as in the real default algorithm. */
    private static final int MAX_DISTANCE_DP = 100;
    private static final int TILE_SIZE_DP = 256;

    private final GoogleMap mMap;
    private final Set<T> mItems = new LinkedHashSet<>();
    private ClusterRenderer<T> mRenderer;
    private OnClusterClickListener<T> mOnClusterClickListener;
    private OnClusterItemClickListener<T> mOnClusterItemClickListener;
    private float mPreviousZoom = Float.NaN;

    public ClusterManager(Context context, GoogleMap map) {
        mMap = map;
        mRenderer = new DefaultClusterRenderer<>(context, map, this);
    }

    /**
     * The previous renderer's markers are removed, and the new renderer draws the current clusters.
     */
    public void setRenderer(ClusterRenderer<T> renderer) {
        mRenderer.setOnClusterClickListener(null);
        mRenderer.setOnClusterItemClickListener(null);
        mRenderer.onClustersChanged(Collections.<Cluster<T>>emptySet());
        mRenderer = renderer;
        mRenderer.setOnClusterClickListener(mOnClusterClickListener);
        mRenderer.setOnClusterItemClickListener(mOnClusterItemClickListener);
        cluster();
    }

    public void setAnimation(boolean animate) {
        mRenderer.setAnimation(animate);
    }

    public boolean addItems(Collection<T> items) {
        return mItems.addAll(items);
    }

    public void clearItems() {
        mItems.clear();
    }

    /**
     * Regroups the items for the current zoom and redraws them. Done at once on the calling thread.
     */
    public void cluster() {
        mRenderer.onClustersChanged(group(mMap.getCameraPosition().zoom));
    }

    /**
     * Each item not yet taken starts a cluster at its own position, which takes every free item in
     * the square of MAX_DISTANCE_DP around it.
     */
    private Set<Cluster<T>> group(float zoom) {
        double span = MAX_DISTANCE_DP / (TILE_SIZE_DP * Math.pow(2, zoom));
        List<T> items = new ArrayList<>(mItems);
        Set<T> taken = new HashSet<>();
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (T candidate : items) {
            if (taken.contains(candidate)) continue;
            StaticCluster<T> cluster = new StaticCluster<>(candidate.getPosition());
            double x = x(candidate.getPosition());
            double y = y(candidate.getPosition());
            for (T item : items) {
                if (!taken.contains(item) && Math.abs(x(item.getPosition()) - x) <= span / 2
                        && Math.abs(y(item.getPosition()) - y) <= span / 2) {
                    cluster.mItems.add(item);
                    taken.add(item);
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    private static double x(LatLng latLng) {
        return (latLng.longitude + 180) / 360;
    }

    private static double y(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mOnClusterClickListener = listener;
        mRenderer.setOnClusterClickListener(listener);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mOnClusterItemClickListener = listener;
        mRenderer.setOnClusterItemClickListener(listener);
    }

    /** Groups again when the zoom has changed since the last time. */
    @Override
    public void onCameraIdle() {
        float zoom = mMap.getCameraPosition().zoom;
        if (zoom != mPreviousZoom) {
            mPreviousZoom = zoom;
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return mRenderer.onMarkerClick(marker);
    }

    /** No cluster info-window listeners can be set through this stand-in, so there is no one to tell. */
    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng mCenter;
        private final Set<T> mItems = new LinkedHashSet<>();

        StaticCluster(LatLng center) {
            mCenter = center;
        }

        @Override
        public LatLng getPosition() {
            return mCenter;
        }

        @Override
        public Collection<T> getItems() {
            return mItems;
        }

        @Override
        public int getSize() {
            return mItems.size();
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof StaticCluster)) return false;
            StaticCluster<?> other = (StaticCluster<?>) o;
            return mCenter.equals(other.mCenter) && mItems.equals(other.mItems);
        }

        @Override
        public int hashCode() {
            return mCenter.hashCode() + mItems.hashCode();
        }
    }
}

/*
 * Draws map markers for MyClusterViewModel items. Groups of two or more are drawn as clusters, and
 * each single item gets a fixed report icon with its own title. An IconGenerator is also set up
 * with a small ImageView as its content.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.viewmodel.MyClusterViewModel;

public class MarkerClusterRenderer extends DefaultClusterRenderer<MyClusterViewModel> {
    private static final int MARKER_DIMENSION = 12;

    private final IconGenerator iconGenerator;
    private final ImageView markerImageView;

    public MarkerClusterRenderer(Context context, GoogleMap map,
                                 ClusterManager<MyClusterViewModel> clusterManager) {
        super(context, map, clusterManager);

        iconGenerator = new IconGenerator(context);
        markerImageView = new ImageView(context);
        // Layout params are in pixels, so the image is 12 by 12 raw pixels at any screen density.
        markerImageView.setLayoutParams(new ViewGroup.LayoutParams(MARKER_DIMENSION, MARKER_DIMENSION));
        iconGenerator.setContentView(markerImageView);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<MyClusterViewModel> cluster) {
        // A single item is drawn as its own marker; a size of 2 or more becomes a cluster marker.
        return cluster.getSize() > 1;
    }

    @Override
    protected void onBeforeClusterItemRendered(MyClusterViewModel myClusterViewModel, MarkerOptions markerOptions) {
        // Runs before each single-item marker is added, so every item gets the same icon and shows
        // its own title in the info window.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_report_marker));
        markerOptions.title(myClusterViewModel.getTitle());

    }

    @Override
    protected void onClusterUpdated(Cluster<MyClusterViewModel> cluster, Marker marker) {
        try{
            // Exceptions from the base update are printed to standard output and swallowed instead
            // of being thrown on.
            super.onClusterUpdated(cluster, marker);
        }catch (Exception e){
            System.out.println(e);
        }

    }

}

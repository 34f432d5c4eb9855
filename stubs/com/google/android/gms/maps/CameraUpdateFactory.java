// Stand-in for Google Maps (Play services, not available here): builds camera updates. Only the
// members this app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((current, view) -> cameraPosition);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, view) ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    /**
     * Centers the bounds and takes the largest zoom at which they fit the map view less padding
     * (pixels) on each side. Like the real one, it throws when the map has not been laid out.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, view) -> {
            int width = view.getWidth();
            int height = view.getHeight();
            if (width == 0 || height == 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size "
                        + "can't be 0. Most likely, layout has not yet occured for the map view.  Either wait "
                        + "until layout has occurred or use newLatLngBounds(LatLngBounds, int, int, int) which "
                        + "allows you to specify the map's dimensions.");
            }
            int innerWidth = width - 2 * padding;
            int innerHeight = height - 2 * padding;
            if (innerWidth <= 0 || innerHeight <= 0) {
                throw new IllegalStateException("View size is too small after padding is applied.");
            }
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) lngSpan += 360;
            double worldWidth = GoogleMap.TILE_SIZE_DP * view.getResources().getDisplayMetrics().density;
            double zoomX = log2(innerWidth / (worldWidth * lngSpan / 360));
            double zoomY = log2(innerHeight / (worldWidth * (GoogleMap.mercatorY(bounds.southwest.latitude)
                    - GoogleMap.mercatorY(bounds.northeast.latitude))));
            return new CameraPosition(bounds.getCenter(), (float) Math.min(zoomX, zoomY), 0, 0);
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}

package io.fruitful.dorsal.data.api.params;

/**
 * Nearest surf spot to a point, in decimal degrees, within distance metres.
 */
public class FindNearestSurfSpotParams {
    private double latitude;
    private double longitude;
    private int distance;

    public FindNearestSurfSpotParams(double latitude, double longitude, int distance) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }
}

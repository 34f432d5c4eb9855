/*
 * Request body holding one latitude and longitude pair as doubles, with no range checks.
 */
package io.fruitful.dorsal.data.api.params;

public class SubmitParam {
    private double latitude;
    private double longitude;

    public SubmitParam(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

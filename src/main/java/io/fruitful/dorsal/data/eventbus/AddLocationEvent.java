/*
 * Event bus payload that carries a chosen surf spot and a coordinate together with an int request
 * code. All three are plain mutable fields, set in the constructor and readable or replaceable
 * through getters and setters.
 */
package io.fruitful.dorsal.data.eventbus;

import io.fruitful.dorsal.data.entity.Coordinate;
import io.fruitful.dorsal.data.entity.SurfSpot;

/**
 * Add location event
 *
 */
public class AddLocationEvent {
    private SurfSpot surfSpot;
    private Coordinate coordinate;
    /**
     * Carried through unchanged; this class gives no meaning to any value.
     */
    private int requestCode;

    public AddLocationEvent(int requestCode, SurfSpot surfSpot, Coordinate coordinate) {
        this.requestCode = requestCode;
        this.surfSpot = surfSpot;
        this.coordinate = coordinate;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public SurfSpot getSurfSpot() {
        return surfSpot;
    }

    public void setSurfSpot(SurfSpot surfSpot) {
        this.surfSpot = surfSpot;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }
}

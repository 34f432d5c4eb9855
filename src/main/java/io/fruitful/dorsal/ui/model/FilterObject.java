package io.fruitful.dorsal.ui.model;

import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.entity.Zone;

/**
 * The state, zone and surf spot chosen in the filter tabs. Each may be null, meaning not chosen;
 * an item with id 0 is the "all" entry.
 */
public class FilterObject {

    private State state;
    private Zone zone;
    private SurfSpot surfSpot;

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public Zone getZone() {
        return zone;
    }

    public void setZone(Zone zone) {
        this.zone = zone;
    }

    public SurfSpot getSurfSpot() {
        return surfSpot;
    }

    public void setSurfSpot(SurfSpot surfSpot) {
        this.surfSpot = surfSpot;
    }

    /**
     * Null when no state is chosen.
     */
    public String getStateName() {
        return state != null ? state.getName() : null;
    }

    public String getZoneName() {
        return zone != null ? zone.getName() : null;
    }

    /**
     * The surf spot's location name, or null when no surf spot is chosen.
     */
    public String getSurfSpotName() {
        return surfSpot != null ? surfSpot.getLocation() : null;
    }
}

/*
 * Holds a place chosen down a country, state, zone and surf spot hierarchy, where the deeper
 * levels may be null. getName, getImage and getTotalReport report on the deepest of zone or state
 * that is set. The four levels are parceled as nested Parcelables in a fixed order that the Parcel
 * constructor reads back.
 */
package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CountryStateZone implements Parcelable {
    private Country country;
    private State state;
    private Zone zone;
    private SurfSpot surfSpot;
    public CountryStateZone(Country country) {
        this.country = country;
    }

    public CountryStateZone(Country country, State state) {
        this.country = country;
        this.state = state;
    }

    public CountryStateZone(Country country, State state, Zone zone) {
        this.country = country;
        this.state = state;
        this.zone = zone;
    }

    public CountryStateZone(Country country, State state, Zone zone, SurfSpot surfSpot) {
        this.country = country;
        this.state = state;
        this.zone = zone;
        this.surfSpot = surfSpot;
    }

    @Override
    public CountryStateZone clone() {
        return new CountryStateZone(this.country, this.state, this.zone, this.surfSpot);
    }

    public Country getCountry() {
        return country;
    }

    public State getState() {
        return state;
    }

    public Zone getZone() {
        return zone;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setZone(Zone zone) {
        this.zone = zone;
    }
    /**
     * The surf spot is exposed under the name location.
     */
    public SurfSpot getLocation() {
        return surfSpot;
    }
    public void setLocation(SurfSpot surfSpot) {
        this.surfSpot = surfSpot;
    }


    /**
     * The zone name wins over the state name; when zone is null, state must be non-null or this
     * throws NullPointerException.
     */
    public String getName() {
        if (zone != null) {
            return zone.getName();
        }
        return state.getName();
    }

    /**
     * Never returns null: a set zone gives its image or empty text without falling back to the
     * state image, and only when zone is null is the state image tried.
     */
    public String getImage() {
        if (zone != null) {
            return !TextUtils.isEmpty(zone.getImage()) ? zone.image : "";
        } else if (state != null && !TextUtils.isEmpty(state.getImage())) {
            return state.image;
        }
        return "";
    }

    /**
     * Same zone-then-state order as the other getters; with neither set the total is 0.
     */
    public int getTotalReport() {
        if (zone != null) {
            return zone.totalReport;
        } else if (state != null) {
            return state.totalReport;
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any level may be null; writeParcelable records that, and readParcelable then returns
        // null for it.
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.state, flags);
        dest.writeParcelable(this.zone, flags);
        dest.writeParcelable(this.surfSpot, flags);
    }

    protected CountryStateZone(Parcel in) {
        // Reads in write order, using each class's loader to find its CREATOR.
        this.country = in.readParcelable(Country.class.getClassLoader());
        this.state = in.readParcelable(State.class.getClassLoader());
        this.zone = in.readParcelable(Zone.class.getClassLoader());
        this.surfSpot = in.readParcelable(SurfSpot.class.getClassLoader());
    }

    public static final Creator<CountryStateZone> CREATOR = new Creator<CountryStateZone>() {
        @Override
        public CountryStateZone createFromParcel(Parcel source) {
            return new CountryStateZone(source);
        }

        @Override
        public CountryStateZone[] newArray(int size) {
            return new CountryStateZone[size];
        }
    };
}

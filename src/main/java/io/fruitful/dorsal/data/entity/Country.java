/*
 * Region subtype that adds length and distance metric names and parcels them after the fields
 * Region writes.
 */
package io.fruitful.dorsal.data.entity;

import android.os.Parcel;

public class Country extends Region {

    private String lengthMetric;
    private String distanceMetric;

    /**
     * Both metrics start null and are filled in afterwards through their setters.
     */
    public Country(int id, String name, String image, String code) {
        super(id, name, image, code);
    }

    public String getLengthMetric() {
        return lengthMetric;
    }

    public String getDistanceMetric() {
        return distanceMetric;
    }

    public void setDistanceMetric(String distanceMetric) {
        this.distanceMetric = distanceMetric;
    }

    public void setLengthMetric(String lengthMetric) {
        this.lengthMetric = lengthMetric;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, then the two metrics; the Parcel constructor must call
        // super(in) first and read the metrics in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.lengthMetric);
        dest.writeString(this.distanceMetric);
    }

    protected Country(Parcel in) {
        super(in);
        this.lengthMetric = in.readString();
        this.distanceMetric = in.readString();
    }

    /**
     * Own CREATOR, so unparcelling builds a Country and reads the two metrics as well.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}

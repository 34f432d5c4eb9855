package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A favourite location of the account. id is 0 until the server has stored it. Equality uses
 * location and coordinate only, so a new address equals a stored one at the same place; ordering
 * is by location text, ignoring case.
 */
public class Address implements Parcelable, Comparable<Address> {

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    private int id;
    private String location;
    /**
     * "lat,lng" text, see Coordinate.
     */
    private String coordinate;

    public Address() {
    }

    public int getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    /**
     * A null location sorts before any text.
     */
    @Override
    public int compareTo(Address another) {
        if (location == null) {
            return another.location == null ? 0 : -1;
        }
        if (another.location == null) {
            return 1;
        }
        return location.compareToIgnoreCase(another.location);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Address)) return false;

        Address address = (Address) o;

        return TextUtils.equals(location, address.location)
                && TextUtils.equals(coordinate, address.coordinate);
    }

    @Override
    public int hashCode() {
        int result = location != null ? location.hashCode() : 0;
        result = 31 * result + (coordinate != null ? coordinate.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.location);
        dest.writeString(this.coordinate);
    }

    protected Address(Parcel in) {
        this.id = in.readInt();
        this.location = in.readString();
        this.coordinate = in.readString();
    }
}

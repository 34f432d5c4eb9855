package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * A point as the server writes it: "lat,lng" in decimal degrees, for example
 * "-33.8688,151.2093". toString gives the same form back, so it can be sent as a coordinate field.
 */
public class Coordinate implements Parcelable {

  public static final Parcelable.Creator<Coordinate> CREATOR = new Parcelable.Creator<Coordinate>() {
    @Override
    public Coordinate createFromParcel(Parcel source) {
      return new Coordinate(source);
    }

    @Override
    public Coordinate[] newArray(int size) {
      return new Coordinate[size];
    }
  };

  private static final String SEPARATOR = ",";

  public double lat;
  public double lng;

  public Coordinate(double lat, double lng) {
    this.lat = lat;
    this.lng = lng;
  }

  /**
   * Parses "lat,lng". Spaces around either number are allowed. Text that is not two numbers
   * separated by a comma throws NumberFormatException or ArrayIndexOutOfBoundsException.
   */
  public Coordinate(String coordinate) {
    String[] parts = coordinate.split(SEPARATOR);
    this.lat = Double.parseDouble(parts[0].trim());
    this.lng = Double.parseDouble(parts[1].trim());
  }

  /**
   * Readable form shown in place of a location name, rounded to 5 decimals (about a metre), for
   * example "-33.86880, 151.20930".
   */
  public String display() {
    return String.format(Locale.US, "%.5f, %.5f", lat, lng);
  }

  @Override
  public String toString() {
    return lat + SEPARATOR + lng;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(this.lat);
    dest.writeDouble(this.lng);
  }

  protected Coordinate(Parcel in) {
    this.lat = in.readDouble();
    this.lng = in.readDouble();
  }
}

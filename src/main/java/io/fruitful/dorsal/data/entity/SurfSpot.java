/*
 * A surf spot with its place names, a coordinate string and an optional distance, carried between
 * components as a Parcelable. The display methods choose their wording from the distance. No
 * distance, no coordinate, or a distance under 10 shows the plain place names. Distances under
 * 10000 add a "near" word before the location, and larger distances switch to the coordinate's own
 * display text. getTextSearchDisplay builds a Coordinate from the stored string and feeds it to
 * displayLocation.
 */
package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;

public class SurfSpot implements Parcelable {
  public static final Parcelable.Creator<SurfSpot> CREATOR = new Parcelable.Creator<SurfSpot>() {
    @Override
    public SurfSpot createFromParcel(Parcel source) {
      return new SurfSpot(source);
    }

    @Override
    public SurfSpot[] newArray(int size) {
      return new SurfSpot[size];
    }
  };
  private int id;
  private String country;
  private String state;
  private String zone;
  private String location;
  private String coordinate;
  /**
   * Boxed so null can mean no distance known; parcelled with writeValue so the null survives.
   */
  private Float distance;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getZone() {
    return zone;
  }

  public void setZone(String zone) {
    this.zone = zone;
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

  public Float getDistance() {
    return distance;
  }

  public void setDistance(Float distance) {
    this.distance = distance;
  }

  /**
   * This has four tiers, one more than displayLocation. With distance 5000, state "NSW", zone
   * "North", location "Bondi" and leftSideNearSpot "near", it gives "NSW - North -  near Bondi".
   * With 50000 it gives "NSW - North - " plus the coordinate text, and at 100000 or more only the
   * coordinate text.
   */
  public String display(Coordinate coordinate, String leftSideNearSpot) {
    StringBuilder builder = new StringBuilder();
    if (coordinate == null || distance == null || distance < 10) { // not found
      if (!TextUtils.isEmpty(state)) {
        builder.append(state + " - ");
      }

      if (!TextUtils.isEmpty(zone)) {
        builder.append(zone + " - ");
      }

      if (!TextUtils.isEmpty(location)) {
        builder.append(location);
      }
    } else if (distance < 10000) { // near user but not spot
      if (!TextUtils.isEmpty(state)) {
        builder.append(state + " - ");
      }

      if (!TextUtils.isEmpty(zone)) {
        builder.append(zone + " - ");
      }

      if (!TextUtils.isEmpty(location)) {
        builder.append(" " + leftSideNearSpot + " " + location);
      }
    } else if (distance < 100000) { // near user largely
      if (!TextUtils.isEmpty(state)) {
        builder.append(state + " - ");
      }

      if (!TextUtils.isEmpty(zone)) {
        builder.append(zone + " - ");
      }

      // The coordinate is known to be non-null here, because a null one is caught by the first
      // branch.
      builder.append(coordinate.display());

    } else { //far away
      builder.append(coordinate.display());
    }
    return builder.toString();
  }

  public String displayLocation(Coordinate coordinate, String rightSideNearSpot) {
    // A null near word also counts as not found, so the plain location is returned.
    if (coordinate == null || distance == null || distance < 10 || rightSideNearSpot == null) { // not found
      return location;
    } else if (distance < 10000) { // near user but not spot
      return rightSideNearSpot + " " + location;
    } else { //far away
      return coordinate.display();
    }
  }

  public String displayLocation(Coordinate coordinate) {
    if (coordinate == null || distance == null || distance < 10) { // not found
      return location;
    } else if (distance < 10000) { // near user but not spot
      // Same tiers as the overload above, but the near word comes from the app's string resources.
      return App.getInstance().getApplicationContext().getString(R.string.near) + " " + location;
    } else { //far away
      return coordinate.display();
    }
  }

  public String getTextSearchDisplay() {
    StringBuilder builder = new StringBuilder();
    // State is appended without a check, so a null state appears as the text "null".
    builder.append(state);

    if (!TextUtils.isEmpty(zone)) {
      builder.append(" - ").append(zone);
    }
    if (!TextUtils.isEmpty(location)) {
      Coordinate coordinate = null;
      // Without a stored coordinate string, a null Coordinate is passed, and displayLocation
      // returns the plain location.
      if (!TextUtils.isEmpty(this.coordinate)) {
        coordinate = new Coordinate(this.coordinate);
      }
      builder.append(" - ").append(displayLocation(coordinate));
    }
    return builder.toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.country);
    dest.writeString(this.state);
    dest.writeString(this.zone);
    dest.writeString(this.location);
    dest.writeString(this.coordinate);
    dest.writeValue(this.distance);
  }

  public SurfSpot() {
  }

  /**
   * Only id and location are set, so the display methods output only the location.
   */
  public SurfSpot(int id, String location) {
    this.id = id;
    this.location = location;
  }

  protected SurfSpot(Parcel in) {
    this.id = in.readInt();
    this.country = in.readString();
    this.state = in.readString();
    this.zone = in.readString();
    this.location = in.readString();
    this.coordinate = in.readString();
    this.distance = (Float) in.readValue(Float.class.getClassLoader());
  }

  @Override
  public String toString() {
    return this.location;
  }
}

/*
 * The flat set of report fields put together for a submission and carried between components as a
 * Parcelable. All fields are public and filled directly, with no validation. The Parcel
 * constructor reads them in the exact order writeToParcel writes them. Here typeOfShark comes
 * before typeOfEncounter, unlike Report, so each class must match only its own constructor.
 */
package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Submission implements Parcelable {

  public static final Parcelable.Creator<Submission> CREATOR = new Parcelable.Creator<Submission>() {
    @Override
    public Submission createFromParcel(Parcel source) {
      return new Submission(source);
    }

    @Override
    public Submission[] newArray(int size) {
      return new Submission[size];
    }
  };
  /**
   * Boxed so it can be null; it is parcelled with writeValue to keep that null.
   */
  public Integer id;
  public String location;
  public String state;
  public String zone;
  public String coordinate;
  /**
   * A primitive long, so an unset time is 0, not null.
   */
  public long reportTime;
  public String formattedReportTime;
  public String typeOfShark;
  public String typeOfEncounter;
  public String sharkLength;
  public String distanceFromShore;
  public String weatherCondition;
  public String comment;
  public String userLocation;
  public Extra extra;
  public String stateOfTheSea;
  /**
   * Parcelled with writeStringList; a null list comes back as null from createStringArrayList.
   */
  public ArrayList<String> videoLinks;

  public Submission() {
  }

  @Override
  public int describeContents() {
    return 0;
  }
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.id);
    dest.writeString(this.location);
    dest.writeString(this.state);
    dest.writeString(this.zone);
    dest.writeString(this.coordinate);
    dest.writeLong(this.reportTime);
    dest.writeString(this.formattedReportTime);
    dest.writeString(this.typeOfShark);
    dest.writeString(this.typeOfEncounter);
    dest.writeString(this.sharkLength);
    dest.writeString(this.distanceFromShore);
    dest.writeString(this.weatherCondition);
    dest.writeString(this.comment);
    dest.writeString(this.userLocation);
    dest.writeParcelable(this.extra, flags);
    dest.writeString(this.stateOfTheSea);
    dest.writeStringList(this.videoLinks);
  }

  protected Submission(Parcel in) {
    this.id = (Integer) in.readValue(Integer.class.getClassLoader());
    this.location = in.readString();
    this.state = in.readString();
    this.zone = in.readString();
    this.coordinate = in.readString();
    this.reportTime = in.readLong();
    this.formattedReportTime = in.readString();
    this.typeOfShark = in.readString();
    this.typeOfEncounter = in.readString();
    this.sharkLength = in.readString();
    this.distanceFromShore = in.readString();
    this.weatherCondition = in.readString();
    this.comment = in.readString();
    this.userLocation = in.readString();
    this.extra = in.readParcelable(Extra.class.getClassLoader());
    this.stateOfTheSea = in.readString();
    this.videoLinks = in.createStringArrayList();
  }
}

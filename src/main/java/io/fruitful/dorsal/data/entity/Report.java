/*
 * Holds one shark sighting report and carries it between Android components as a Parcelable,
 * ordered by report time. writeToParcel and the Parcel constructor must write and read fields in
 * exactly the same sequence, so any new field goes at the same position in both. Display helpers
 * build text from the raw fields: getFullLocation joins the place parts, and
 * getSharkLength(Context) adds the length unit from the current profile's country. Equality and
 * hashing use only the id, so two copies of the same report compare equal even if their contents
 * differ.
 */
package io.fruitful.dorsal.data.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.domain.login.ProfileManager;

import java.util.ArrayList;
import java.util.List;

public class Report implements Parcelable, Comparable<Report> {

  private static final String TIME_FORMAT_CLIENT = "hh:mm dd/MM/yyyy";
  private static final String TIME_FORMAT_SERVER = "dd/MM/yyyy hh:mm";

  /**
   * Rebuilds a Report through the protected Parcel constructor, which reads fields in
   * writeToParcel's order.
   */
  public static final Parcelable.Creator<Report> CREATOR = new Parcelable.Creator<Report>() {
    @Override
    public Report createFromParcel(Parcel source) {
      return new Report(source);
    }

    @Override
    public Report[] newArray(int size) {
      return new Report[size];
    }
  };
  private int id;
  private String location;
  private String state;
  private String zone;
  private String coordinate;
  private String comment;
  private String typeOfEncounter;
  private String sharkLength;
  private String distanceFromShore;
  private String weatherCondition;
  private String formattedReportTime;
  private String stateOfTheSea;
  private Extra extra;
  private Long reportTime;
  private boolean approved;
  private int unreadMessages;
  private Account account;
  private int unreadMessageCount;
  /**
   * The media lists start empty, so a Report built with the no-arg constructor reports no media
   * from the isHas methods instead of failing on a null list.
   */
  private List<Account> accounts = new ArrayList<>();
  private ArrayList<SharkMedia> sharkPhotos = new ArrayList<>();
  private ArrayList<SharkMedia> sharkVideos = new ArrayList<>();
  private ArrayList<SharkVideoLink> sharkVideoLinks = new ArrayList<>();
  /**
   * These flags only cache the last result of the matching isHas method; each call recomputes them
   * from the list sizes.
   */
  private boolean hasPhoto;
  private boolean hasVideo;
  private boolean hasVideoLink;

  public Report() {
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }

  public String getLocation() {
    return location;
  }

  public String getState() {
    return state;
  }

  public String getZone() {
    return zone;
  }

  public String getCoordinate() {
    return coordinate;
  }

  public Long getReportTime() {
    return reportTime;
  }

  public String getFormattedReportTime() {
    return formattedReportTime;
  }

  /**
   * Adds the " - " separator only when something is already in the builder, so empty parts leave
   * no dangling dash. For example, state "NSW", an empty zone and location "Bondi" give "NSW -
   * Bondi", and all three empty give "".
   */
  public String getFullLocation() {
    StringBuilder builder = new StringBuilder();
    if (!TextUtils.isEmpty(state)) {
      builder.append(state);
    }
    if (!TextUtils.isEmpty(zone)) {
      if (!TextUtils.isEmpty(builder)) {
        builder.append(" - ");
      }
      builder.append(zone);
    }

    if (!TextUtils.isEmpty(location)) {
      if (!TextUtils.isEmpty(builder)) {
        builder.append(" - ");
      }
      builder.append(location);
    }
    return builder.toString();
  }

  public boolean isHasPhoto() {
    hasPhoto = sharkPhotos.size() > 0;
    return hasPhoto;
  }

  public boolean isHasVideo() {
    hasVideo = sharkVideos.size() > 0;
    return hasVideo;
  }

  public boolean isHasVideoLink() {
    hasVideoLink = sharkVideoLinks.size() > 0;
    return hasVideoLink;
  }

  public String getStateOfTheSea() {
    return stateOfTheSea;
  }

  public String getTypeOfEncounter() {
    return typeOfEncounter;
  }

  public String getTypeOfShark() {
    return typeOfShark;
  }

  /**
   * Null or empty length gives the localized unknown text. Otherwise the value and the unit are
   * put into the format string, with the unit read from the profile's country at call time, so it
   * follows the user's current country rather than anything stored on the report.
   */
  public String getSharkLength(Context context){
    if(TextUtils.isEmpty(sharkLength)){
      return context.getString(R.string.shark_length_unknown);
    }else {
      return String.format(context.getString(R.string.shark_length_detail), sharkLength, ProfileManager.getInstance().getCountry().getLengthMetric());
    }
  }

  public String getSharkLength() {
    return sharkLength;
  }

  public String getDistanceFromShore() {
    return distanceFromShore;
  }

  public String getWeatherCondition() {
    return weatherCondition;
  }

  public String getComment() {
    return comment;
  }

  public boolean isApproved() {
    return approved;
  }

  public int getUnreadMessages() {
    return unreadMessages;
  }

  public Account getAccount() {
    return account;
  }

  public Extra getExtra() {
    return extra;
  }

  public void setExtra(Extra extra) {
    this.extra = extra;
  }

  /**
   * Declared here but parcelled between typeOfEncounter and sharkLength.
   */
  private String typeOfShark;

  public List<Account> getAccounts() {
    return accounts;
  }

  public ArrayList<SharkMedia> getSharkPhotos() {
    return sharkPhotos;
  }

  public ArrayList<SharkMedia> getSharkVideos() {
    return sharkVideos;
  }

  public void setSharkPhotos(ArrayList<SharkMedia> sharkPhotos) {
    this.sharkPhotos = sharkPhotos;
  }

  public void setSharkVideos(ArrayList<SharkMedia> sharkVideos) {
    this.sharkVideos = sharkVideos;
  }

  public ArrayList<SharkVideoLink> getSharkVideoLinks() {
    return sharkVideoLinks;
  }

  public void setSharkVideoLinks(ArrayList<SharkVideoLink> sharkVideoLinks) {
    this.sharkVideoLinks = sharkVideoLinks;
  }

  public int getUnreadMessageCount() {

    return unreadMessageCount;
  }

  public void setUnreadMessageCount(int unreadMessageCount) {
    this.unreadMessageCount = unreadMessageCount;
  }

  @Override
  public int compareTo(Report report) {
    Long otherTime = report.getReportTime();
    if (reportTime == null || otherTime == null) {
      return reportTime == null ? (otherTime == null ? 0 : -1) : 1;
    }
    long diff = reportTime - otherTime;
    if (diff > 0) {
      return 1;
    } else if (diff < 0) {
      return -1;
    } else {
      return 0;
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.location);
    dest.writeString(this.state);
    dest.writeString(this.zone);
    dest.writeString(this.coordinate);
    // writeValue is used instead of writeLong so that a null Long survives the round trip.
    dest.writeValue(this.reportTime);
    dest.writeString(this.formattedReportTime);
    dest.writeString(this.typeOfEncounter);
    dest.writeString(this.typeOfShark);
    dest.writeString(this.sharkLength);
    dest.writeString(this.distanceFromShore);
    dest.writeString(this.weatherCondition);
    dest.writeString(this.comment);
    dest.writeInt(this.unreadMessages);
    // A Parcel has no boolean writer here, so approved travels as one byte, 1 or 0.
    dest.writeByte(this.approved ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.account, flags);
    dest.writeInt(this.unreadMessageCount);
    dest.writeString(this.stateOfTheSea);
    dest.writeParcelable(this.extra, flags);
    dest.writeTypedList(this.accounts);
    dest.writeTypedList(this.sharkPhotos);
    dest.writeTypedList(this.sharkVideos);
    dest.writeTypedList(this.sharkVideoLinks);
  }

  protected Report(Parcel in) {
    this.id = in.readInt();
    this.location = in.readString();
    this.state = in.readString();
    this.zone = in.readString();
    this.coordinate = in.readString();
    // The cast matches the writeValue above; a null written there comes back as null.
    this.reportTime = (Long) in.readValue(Long.class.getClassLoader());
    this.formattedReportTime = in.readString();
    this.typeOfEncounter = in.readString();
    this.typeOfShark = in.readString();
    this.sharkLength = in.readString();
    this.distanceFromShore = in.readString();
    this.weatherCondition = in.readString();
    this.comment = in.readString();
    this.unreadMessages = in.readInt();
    this.approved = in.readByte() != 0;
    this.account = in.readParcelable(Account.class.getClassLoader());
    this.unreadMessageCount = in.readInt();
    this.stateOfTheSea = in.readString();
    this.extra = in.readParcelable(Extra.class.getClassLoader());
    // These replace the empty default lists with whatever the Parcel holds.
    this.accounts = in.createTypedArrayList(Account.CREATOR);
    this.sharkPhotos = in.createTypedArrayList(SharkMedia.CREATOR);
    this.sharkVideos = in.createTypedArrayList(SharkMedia.CREATOR);
    this.sharkVideoLinks = in.createTypedArrayList(SharkVideoLink.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Report)) return false;

    Report report = (Report) o;

    return getId() == report.getId();

  }

  @Override
  public int hashCode() {
    return id;
  }
}

/*
 * A stored shark photo or video: an id, a Media object and a nullable type code, carried between
 * components as a Parcelable. The video flag is not parcelled, so it is false on any copy rebuilt
 * from a Parcel.
 */
package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SharkMedia implements Parcelable {

  public static final Parcelable.Creator<SharkMedia> CREATOR = new Parcelable.Creator<SharkMedia>() {
    @Override
    public SharkMedia createFromParcel(Parcel source) {
      return new SharkMedia(source);
    }

    @Override
    public SharkMedia[] newArray(int size) {
      return new SharkMedia[size];
    }
  };
  private int id;
  private Media media;
  private Integer type;
  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public Media getMedia() {
    return media;
  }

  public void setMedia(Media media) {
    this.media = media;
  }

  /**
   * Transient and absent from writeToParcel, so it must be set again after unparcelling.
   */
  private transient boolean isVideo;

  public boolean isVideo() {
    return isVideo;
  }

  public void setVideo(boolean video) {
    isVideo = video;
  }

  public SharkMedia() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeParcelable(this.media, flags);
    // writeValue keeps a null type null on the other side.
    dest.writeValue(this.type);
  }

  protected SharkMedia(Parcel in) {
    this.id = in.readInt();
    this.media = in.readParcelable(Media.class.getClassLoader());
    this.type = (Integer) in.readValue(Integer.class.getClassLoader());
  }
}

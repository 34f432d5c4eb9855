/*
 * A link to a video attached to a report, with an id, parcelled as the id followed by the link and
 * read back in that order by the Parcel constructor.
 */
package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SharkVideoLink implements Parcelable {
  /**
   * Package-private and without setters for the id, so only code in this package or the Parcel
   * constructor fills it.
   */
  int id;
  String link;

  public String getLink() {
    return link;
  }

  public void setLink(String link) {
    this.link = link;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.link);
  }

  public SharkVideoLink() {
  }

  protected SharkVideoLink(Parcel in) {
    this.id = in.readInt();
    this.link = in.readString();
  }

  public static final Parcelable.Creator<SharkVideoLink> CREATOR = new Parcelable.Creator<SharkVideoLink>() {
    @Override
    public SharkVideoLink createFromParcel(Parcel source) {
      return new SharkVideoLink(source);
    }

    @Override
    public SharkVideoLink[] newArray(int size) {
      return new SharkVideoLink[size];
    }
  };
}

package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The stored file behind a SharkMedia. filename is the server's id or URL of the file.
 */
public class Media implements Parcelable {

  public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
    @Override
    public Media createFromParcel(Parcel source) {
      return new Media(source);
    }

    @Override
    public Media[] newArray(int size) {
      return new Media[size];
    }
  };
  private String filename;

  public String getFilename() {
    return filename;
  }

  public Media() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.filename);
  }

  protected Media(Parcel in) {
    this.filename = in.readString();
  }
}

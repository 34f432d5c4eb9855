/*
 * A named property with an id and a type, passed between components as a Parcelable.
 * getTextChanged gives a callback that writes each text value it receives into propertyName, and
 * toString returns that name. The Parcel constructor reads id, name and type in the same order
 * writeToParcel writes them.
 */
package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import rx.functions.Action1;

public class ReportProperty implements Parcelable {
  public static final Parcelable.Creator<ReportProperty> CREATOR =
      new Parcelable.Creator<ReportProperty>() {
        @Override
        public ReportProperty createFromParcel(Parcel source) {
          return new ReportProperty(source);
        }

        @Override
        public ReportProperty[] newArray(int size) {
          return new ReportProperty[size];
        }
      };
  public int getId() {
    return id;
  }
  /**
   * String.valueOf turns a null CharSequence into the text "null" instead of storing null.
   */
  private Action1<CharSequence> textChanged = val -> setPropertyName(String.valueOf(val));
  private int id;
  private String propertyName;
  private String propertyType;

  public String getPropertyName() {
    return propertyName;
  }

  public String getPropertyType() {
    return propertyType;
  }

  public void setPropertyName(String name) {
    this.propertyName = name;
  }

  public ReportProperty() {

  }

  protected ReportProperty(Parcel in) {
    this.id = in.readInt();
    this.propertyName = in.readString();
    this.propertyType = in.readString();
  }

  /**
   * Leaves id at 0 and the type null; only the name is set.
   */
  public ReportProperty(String name) {
    this.propertyName = name;
  }

  public Action1<CharSequence> getTextChanged() {
    return textChanged;
  }

  @Override
  public String toString() {
    return propertyName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.propertyName);
    dest.writeString(this.propertyType);
  }
}

/*
 * A RegionWithReports subtype whose constructors pass straight to the superclass and whose own
 * CREATOR makes unparcelling yield a Zone rather than the base type.
 */
package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Zone extends RegionWithReports {
  public Zone(Parcel in) {
    super(in);
  }

  public Zone(int id, String name, String countryCode, String lengthMetric, int reportCount) {
    super(id, name, countryCode, lengthMetric, reportCount);
  }

  public static final Parcelable.Creator<Zone> CREATOR = new Parcelable.Creator<Zone>() {
    @Override
    public Zone createFromParcel(Parcel source) {
      return new Zone(source);
    }

    @Override
    public Zone[] newArray(int size) {
      return new Zone[size];
    }
  };
}

package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class State extends RegionWithReports {
  public State(Parcel in) {
    super(in);
  }

  public State(int id, String name, String image, String code, int totalReport) {
    super(id, name, image, code, totalReport);
  }

  /**
   * A creator of its own makes unparceling yield a State rather than the base type. All fields are
   * read by the superclass.
   */
  public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
    @Override
    public State createFromParcel(Parcel source) {
      return new State(source);
    }

    @Override
    public State[] newArray(int size) {
      return new State[size];
    }
  };
}

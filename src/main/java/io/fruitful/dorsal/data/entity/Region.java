package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common shape of the server's countries, states and zones. Subclasses write these fields first
 * and then their own, and each subclass has its own CREATOR.
 */
public abstract class Region implements Parcelable {

    protected int id;
    protected String name;
    protected String image;
    protected String code;
    /**
     * Not set by the constructors; it only comes from the server JSON or a parcel.
     */
    protected String coverImage;

    public Region(int id, String name, String image, String code) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getCode() {
        return code;
    }

    public String getCoverImage() {
        return coverImage;
    }

    /**
     * The name, which is what filter lists show and match the current selection against.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the same fields in the same order.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.code);
        dest.writeString(this.coverImage);
    }

    protected Region(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
        this.code = in.readString();
        this.coverImage = in.readString();
    }
}

/*
 * Carries the account from the server between Android components as a Parcelable. writeToParcel
 * writes each field in turn, and CREATOR rebuilds the object through the protected Parcel
 * constructor, which reads them back in the same sequence. Only name, dob, location and mobile
 * have setters; id, email, avatar, coverPhoto and subscription are filled only by deserialisation
 * or a parcel.
 */
package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user as the server returns it. avatar and coverPhoto are image ids or URLs for
 * MediaHelper.imageUrl, dob is epoch milliseconds with 0 meaning unset, and subscription is the
 * server-side entitlement flag. Parcel order is the field order below.
 */
public class Account implements Parcelable {

    /**
     * Unparceling uses this creator, so the result is an Account built by the Parcel constructor.
     */
    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            // Returns an array of nulls of the requested length.
            return new Account[size];
        }
    };

    private int id;
    private String name;
    private String email;
    private String avatar;
    private String coverPhoto;
    private long dob;
    private String location;
    private String mobile;
    private boolean subscription;

    /**
     * Leaves every field at its default: 0, null or false.
     */
    public Account() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public long getDob() {
        return dob;
    }

    public void setDob(long dob) {
        this.dob = dob;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isSubscription() {
        return subscription;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any added field must be written here and read in the Parcel constructor at the same
        // position. A mismatch shifts every later read onto the wrong value.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.avatar);
        dest.writeString(this.coverPhoto);
        dest.writeLong(this.dob);
        dest.writeString(this.location);
        dest.writeString(this.mobile);
        // Parcel writes the boolean as one byte, 1 for true and 0 for false.
        dest.writeByte(this.subscription ? (byte) 1 : (byte) 0);
    }

    protected Account(Parcel in) {
        // The reads mirror writeToParcel one for one: int, four strings, long, two strings, then
        // the byte.
        this.id = in.readInt();
        this.name = in.readString();
        this.email = in.readString();
        this.avatar = in.readString();
        this.coverPhoto = in.readString();
        this.dob = in.readLong();
        this.location = in.readString();
        this.mobile = in.readString();
        // Any nonzero byte reads back as true.
        this.subscription = in.readByte() != 0;
    }
}

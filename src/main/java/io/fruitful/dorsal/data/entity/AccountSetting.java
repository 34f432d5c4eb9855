/*
 * Per-account settings: profile fields, push-notification choices, saved and favourite address
 * lists, a distance value and a subscription flag, passed between Android components as a
 * Parcelable. Push choices are stored as strings, and the two nested enums turn such text into
 * constants through their from methods, which fall back to a default on unknown input.
 * writeToParcel and the Parcel constructor must list the fields in the same order and with the
 * same encodings, or every later field reads wrong. createDefaultSetting builds a fresh instance
 * with empty address lists, distance 5000 and push option ALL.
 */
package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class AccountSetting implements Parcelable {

    public enum PushNotificationOfficial{
        ALL_PUBLIC,
        ONLY_OFFICIAL;

        /**
         * Matches key against the constant names ignoring case, so "all_public" gives ALL_PUBLIC;
         * null, empty or unmatched keys give ONLY_OFFICIAL.
         */
        public static PushNotificationOfficial from(String key) {
            if(!TextUtils.isEmpty(key)) {
                for (PushNotificationOfficial value : PushNotificationOfficial.values()) {
                    if (key.equalsIgnoreCase(value.toString())) {
                        return value;
                    }
                }
            }
            return ONLY_OFFICIAL ;
        }

    }
    public static final Creator<AccountSetting> CREATOR = new Creator<AccountSetting>() {
        @Override
        public AccountSetting createFromParcel(Parcel in) {
            return new AccountSetting(in);
        }

        @Override
        public AccountSetting[] newArray(int size) {
            return new AccountSetting[size];
        }
    };

    private int id;
    private String name;
    private String avatar;
    private String coverPhoto;
    private String email;
    private long lastLogin;
    private boolean allowPushNotification;
    private String pushNotificationOption;          //value from PushNotificationOption
    private String pushNotificationOfficial;
    private ArrayList<Address> addresses;
    private ArrayList<Address> favouriteAddresses;
    private int distance;
    private boolean subscription = true; //default true

    public AccountSetting() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(long lastLogin) {
        this.lastLogin = lastLogin;
    }

    public boolean isAllowPushNotification() {
        return allowPushNotification;
    }

    public void setAllowPushNotification(boolean allowPushNotification) {
        this.allowPushNotification = allowPushNotification;
    }

    public String getPushNotificationOption() {
        return pushNotificationOption;
    }

    public void setPushNotificationOption(String pushNotificationOption) {
        this.pushNotificationOption = pushNotificationOption;
    }

    public String getPushNotificationOfficial() {
        return pushNotificationOfficial;
    }

    public void setPushNotificationOfficial(String pushNotificationOfficial) {
        this.pushNotificationOfficial = pushNotificationOfficial;
    }

    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<Address> addresses) {
        this.addresses = addresses;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public ArrayList<Address> getFavouriteAddresses() {
        return favouriteAddresses;
    }

    public void setFavouriteAddresses(ArrayList<Address> favouriteAddresses) {
        this.favouriteAddresses = favouriteAddresses;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.coverPhoto);
        dest.writeString(this.email);
        dest.writeLong(this.lastLogin);
        // The boolean is written as one byte, 1 or 0, and the constructor reads any nonzero byte
        // as true.
        dest.writeByte(this.allowPushNotification ? (byte) 1 : (byte) 0);
        dest.writeString(this.pushNotificationOption);
        dest.writeString(this.pushNotificationOfficial);
        // Written as typed lists of Address; createTypedArrayList on the read side rebuilds them
        // with Address.CREATOR, and a null list comes back null.
        dest.writeTypedList(this.addresses);
        dest.writeTypedList(this.favouriteAddresses);
        dest.writeInt(this.distance);
        // Unlike allowPushNotification, this flag is written as an int, and the read side treats
        // only 1 as true.
        dest.writeInt(this.subscription ? 1 : 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; the field initializer sets
     * subscription to true first, and the parceled value then overwrites it.
     */
    protected AccountSetting(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.avatar = in.readString();
        this.coverPhoto = in.readString();
        this.email = in.readString();
        this.lastLogin = in.readLong();
        this.allowPushNotification = in.readByte() != 0;
        this.pushNotificationOption = in.readString();
        this.pushNotificationOfficial = in.readString();
        this.addresses = in.createTypedArrayList(Address.CREATOR);
        this.favouriteAddresses = in.createTypedArrayList(Address.CREATOR);
        this.distance = in.readInt();
        this.subscription = in.readInt() == 1 ? true : false;
    }

    /**
     * Starts from the no-arg constructor, so subscription is true, allowPushNotification false and
     * id 0; the lists are empty rather than null, so callers can add to them at once.
     */
    public static AccountSetting createDefaultSetting() {
        AccountSetting accountSetting = new AccountSetting();
        accountSetting.setAddresses(new ArrayList<>());
        accountSetting.setFavouriteAddresses(new ArrayList<>());
        accountSetting.setDistance(5000); //5k default
        // Stored as the enum name text "ALL", the same form PushNotificationOption.from parses.
        accountSetting.setPushNotificationOption(PushNotificationOption.ALL.toString());
        return accountSetting;
    }

    public enum PushNotificationOption {
        ALL,
        BOTH,
        FAVORITE,
        GPS,
        EMPTY;

        /**
         * Case-insensitive name match, so "gps" gives GPS; null, empty or unknown codes give ALL,
         * so EMPTY comes back only when it is named.
         */
        public static PushNotificationOption from(String code) {
            if(!TextUtils.isEmpty(code)) {
                for (PushNotificationOption item : PushNotificationOption.values()) {
                    if (code.equalsIgnoreCase(item.toString())) {
                        return item;
                    }
                }
            }
            return ALL ;
        }
    }

}

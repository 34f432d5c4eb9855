/*
 * A nullable id plus public text fields, copied through a Parcel in a fixed order. The nested
 * classes hold string constants whose names match the finType, finMovement and tailFinMovement
 * fields.
 */
package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Extra implements Parcelable {

    public Integer id;
    public String bfdbPresent;
    public String lpInformed;
    public String finType;
    public String finMovement;
    public String tailFinMovement;
    public String numberOfShark;
    public String directionHeaded;

    public Extra() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because id is a nullable Integer; it records a type tag so that
        // readValue can restore either null or the number.
        dest.writeValue(this.id);
        dest.writeString(this.bfdbPresent);
        dest.writeString(this.lpInformed);
        dest.writeString(this.finType);
        dest.writeString(this.finMovement);
        dest.writeString(this.tailFinMovement);
        dest.writeString(this.numberOfShark);
        dest.writeString(this.directionHeaded);
    }

    protected Extra(Parcel in) {
        // Reads back with readValue and a cast, then the strings in the same order writeToParcel
        // wrote them.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bfdbPresent = in.readString();
        this.lpInformed = in.readString();
        this.finType = in.readString();
        this.finMovement = in.readString();
        this.tailFinMovement = in.readString();
        this.numberOfShark = in.readString();
        this.directionHeaded = in.readString();
    }

    public static final Creator<Extra> CREATOR = new Creator<Extra>() {
        @Override
        public Extra createFromParcel(Parcel source) {
            return new Extra(source);
        }

        @Override
        public Extra[] newArray(int size) {
            return new Extra[size];
        }
    };

    /**
     * Inner classes used only as constant holders, referenced as Extra.FinType.SHARK and so on.
     */
    public class FinType {
        public static final String DOLPHIN = "dolphin";
        public static final String SHARK = "shark";
    }

    public class FinMovement {
        public static final String STRAIGHT = "straight";
        public static final String CURVE = "curve";
    }

    public class TailFinMovement {
        public static final String LR = "lr";
        public static final String UD = "ud";
    }
}

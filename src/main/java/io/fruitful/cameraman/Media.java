package io.fruitful.cameraman;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A captured or picked file: the Uri it was delivered as, a readable file path, and its type.
 */
public class Media implements Parcelable {

    /**
     * Same values as Cameraman.generateFileName: 1 for an image, 2 for a video.
     */
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;

    private Uri uri;
    private String filePath;
    private int type;

    public Media(Uri uri, String filePath, int type) {
        this.uri = uri;
        this.filePath = filePath;
        this.type = type;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Path of a local file holding the media, suitable for reading or uploading.
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * TYPE_PHOTO or TYPE_VIDEO.
     */
    public int getType() {
        return type;
    }

    /**
     * A separate Media with the same values, so the receiver can keep it without sharing state
     * with Cameraman.
     */
    @Override
    public Media clone() {
        return new Media(uri, filePath, type);
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in Media(Parcel) must match.
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.filePath);
        dest.writeInt(this.type);
    }

    protected Media(Parcel in) {
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.filePath = in.readString();
        this.type = in.readInt();
    }
}

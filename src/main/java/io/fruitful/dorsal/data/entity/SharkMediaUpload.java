/*
 * One photo or video being attached to a report. It is either a local capture in localMedia or an
 * item already on the server in serverUrl. As a data-binding observable, views follow
 * uploadProgress and showProgress. Progress shows while serverUrl is empty, so giving it a URL
 * through setServerUrl hides the progress. getImage prefers the local URI and otherwise asks
 * MediaHelper for a YouTube thumbnail, a server video thumbnail or an image URL.
 */
package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.common.utils.MediaHelper;

public class SharkMediaUpload extends BaseObservable implements Parcelable {
  public io.fruitful.cameraman.Media localMedia;
  public String serverUrl;
  public boolean isVideo;
  /**
   * Writing this public field directly skips the change notification; setUploadProgress is the
   * path that updates bound views.
   */
  @Bindable public int uploadProgress;

  public SharkMediaUpload(io.fruitful.cameraman.Media localMedia, String serverUrl, boolean isVideo) {
    this.localMedia = localMedia;
    this.serverUrl = serverUrl;
    this.isVideo = isVideo;
  }

  /**
   * With no local media, a video URL that MediaHelper recognizes as YouTube gets a YouTube
   * thumbnail, any other video gets a server thumbnail, and a photo gets its image URL.
   */
  public String getImage() {
    if (localMedia == null) {
      if (isVideo) {
        if(MediaHelper.isYoutubeURL(serverUrl)){
          return MediaHelper.getYoutubeVideoThumbUrl(serverUrl);
        }else {
          return MediaHelper.videoThumb(serverUrl);
        }
      } else {
        return MediaHelper.imageUrl(serverUrl);
      }
    } else {
      return localMedia.getUri().toString();
    }
  }

  /**
   * True only for a video that has a local media object with a URI, not for server-only items.
   */
  public boolean isVideoUri() {
    return isVideo && localMedia != null && localMedia.getUri() != null;
  }

  public void setUploadProgress(int uploadProgress){
    this.uploadProgress = uploadProgress;
    notifyPropertyChanged(BR.uploadProgress);
  }

  public void setServerUrl(String serverUrl) {
    this.serverUrl = serverUrl;
    // Notifies showProgress, not serverUrl, because isShowProgress is derived from the URL.
    notifyPropertyChanged(BR.showProgress);
  }

  @Bindable
  public boolean isShowProgress() {
    return TextUtils.isEmpty(serverUrl);
  }

  public static final Parcelable.Creator<SharkMediaUpload> CREATOR = new Parcelable.Creator<SharkMediaUpload>() {
    @Override
    public SharkMediaUpload createFromParcel(Parcel source) {
      return new SharkMediaUpload(source);
    }

    @Override
    public SharkMediaUpload[] newArray(int size) {
      return new SharkMediaUpload[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.localMedia, flags);
    dest.writeString(this.serverUrl);
    dest.writeInt(this.uploadProgress);
    // isVideo is written last, and the Parcel constructor reads it last as well.
    dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
  }

  protected SharkMediaUpload(Parcel in) {
    this.localMedia = in.readParcelable(io.fruitful.cameraman.Media.class.getClassLoader());
    this.serverUrl = in.readString();
    this.uploadProgress = in.readInt();
    this.isVideo = in.readByte() != 0;
  }
}

/*
 * Binds MediaActivity's ten view fields by resource id from a source view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the source, so it must run
 * after the content view has been set. Every lookup is required and fails if the id is missing
 * from the layout. After unbind the target reference is dropped, so a second unbind throws.
 */
package io.fruitful.dorsal.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.fruitful.dorsal.R;

public class MediaActivity_ViewBinding implements Unbinder {
  private MediaActivity target;

  @UiThread
  public MediaActivity_ViewBinding(MediaActivity target) {
    // Finds views in the whole window rather than in a given subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaActivity_ViewBinding(MediaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type; the quoted string
    // names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mPhotoContainer = Utils.findRequiredView(source, R.id.photo_view_container, "field 'mPhotoContainer'");
    target.mVideoContainer = Utils.findRequiredView(source, R.id.video_view_container, "field 'mVideoContainer'");
    target.mYoutubePlayerContainer = Utils.findRequiredView(source, R.id.youtube_player_container, "field 'mYoutubePlayerContainer'");
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.mProgress = Utils.findRequiredView(source, R.id.progressbar, "field 'mProgress'");
    target.mBtnDelete = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.btnClose = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
  }

  @Override
  public void unbind() {
    MediaActivity target = this.target;
    // Guards against a double unbind: target is nulled below, so the second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPhotoContainer = null;
    target.mVideoContainer = null;
    target.mYoutubePlayerContainer = null;
    target.mPhotoView = null;
    target.mVideoView = null;
    target.youTubePlayerView = null;
    target.mProgress = null;
    target.mBtnDelete = null;
    target.btnClose = null;
  }
}

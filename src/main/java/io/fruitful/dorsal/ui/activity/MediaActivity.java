/*
 * Shows a list of media uploads, each a photo, a video file or a YouTube link, and previews
 * whichever one is selected in a horizontal thumbnail strip. The list, an edit flag and the
 * starting index arrive as Intent extras. Each selection goes through onMediaItemSelected, which
 * shows one of three containers: a Glide image, the ExoMedia VideoView or the YouTube player view.
 * selectedPosition is shared state that the player listeners, the download path and the delete
 * result all read. In editable mode the delete button finishes with RESULT_OK and the chosen
 * index; the save path downloads the current item through DownloadManager, asking for storage
 * permission first when needed.
 */
package io.fruitful.dorsal.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.jakewharton.rxbinding.view.RxView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.MediaHelper;
import io.fruitful.dorsal.data.entity.SharkMediaUpload;
import io.fruitful.dorsal.presentation.component.recyclerview.SimpleRecyclerAdapter;
import io.fruitful.dorsal.ui.component.recyclerview.itemdecoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain Activity whose views are filled by ButterKnife.bind in onCreate, so every view field is
 * null until that call.
 */
public class MediaActivity extends Activity {
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.photo_view_container)
  View mPhotoContainer;
  @BindView(R.id.video_view_container)
  View mVideoContainer;
  @BindView(R.id.youtube_player_container)
  View mYoutubePlayerContainer;
  @BindView(R.id.photo_view)
  ImageView mPhotoView;
  @BindView(R.id.video_view)
  VideoView mVideoView;
  @BindView(R.id.youtube_player_view)
  YouTubePlayerView youTubePlayerView;

  @BindView(R.id.progressbar)
  View mProgress;
  @BindView(R.id.btn_delete)
  View mBtnDelete;
  @BindView(R.id.btn_close)
  View btnClose;

  /**
   * Set to true when a video completes, after which onPrepared no longer auto-starts playback;
   * nothing in this class sets it back to false.
   */
  private boolean videoPlayed = false;
  /**
   * Null until the YouTube library calls onReady, and cleared again in onDestroy; every use checks
   * for null first.
   */
  private YouTubePlayer youtubePlayer;

  private MediaAdapter adapter;

  private ArrayList<SharkMediaUpload> mMediaList;
  private boolean editable;
  /**
   * Index into mMediaList of the item on screen; the YouTube onReady callback, onPrepared,
   * download and delete all read it instead of taking a parameter.
   */
  private int selectedPosition;

  /**
   * The extra keys written here ("editEnable", "medias", "position") must match the ones onCreate
   * reads; a plain start returns no result, so deleting only closes the screen.
   */
  public static void openActivity(Context ctx, ArrayList<SharkMediaUpload> mediaList,
                                  boolean editable, int selectedMedia) {
    Intent intent = new Intent(ctx, MediaActivity.class);
    intent.putExtra("editEnable", editable);
    intent.putParcelableArrayListExtra("medias", mediaList);
    intent.putExtra("position", selectedMedia);
    ctx.startActivity(intent);
  }

  /**
   * Request code matched in onRequestPermissionsResult to resume the download after the user
   * answers the storage prompt.
   */
  private static final int PERMISSION_STORAGE_CODE = 20201015;

  /**
   * Always opens in editable mode; the int named resultCode is passed as the request code, so the
   * fragment receives the delete result under that code.
   */
  public static void openActivityForResult(Fragment fragment, ArrayList<SharkMediaUpload> mediaList,
                                           int selectedMedia, int resultCode) {
    Intent intent = new Intent(fragment.getContext(), MediaActivity.class);
    intent.putExtra("editEnable", true);
    intent.putParcelableArrayListExtra("medias", mediaList);
    intent.putExtra("position", selectedMedia);
    fragment.startActivityForResult(intent, resultCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_media);
    ButterKnife.bind(this);

    final Intent intent = getIntent();
    // The "medias" extra is required: without it the list is null and the first mMediaList.get
    // call throws.
    mMediaList = intent.getParcelableArrayListExtra("medias");
    editable = intent.getBooleanExtra("editEnable", false);

    // Defaults to 0 and must be a valid index into the list, because onMediaItemSelected reads
    // that item directly.
    selectedPosition = intent.getIntExtra("position", 0);
    // initViews runs before the first selection so the VideoView listeners exist before playVideo
    // hands it a media URI.
    initViews();
    RxView.clicks(btnClose).subscribe((aVoid) -> {
      finish();
    });
    RxView.clicks(mBtnDelete).subscribe((aVoid) -> {
      onClickBtnDelete();
    });

    // Shows the starting item, which also sets selectedPosition again to the same value.
    onMediaItemSelected(selectedPosition);
  }

  /**
   * On API 23 and above the storage permission is checked at run time; if it is denied, the
   * request is made and the download resumes in onRequestPermissionsResult. On older versions the
   * install-time grant is enough.
   */
  public void onClickSave(){
    SharkMediaUpload s = mMediaList.get(selectedPosition);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_STORAGE_CODE);
      } else {
        startDownloading(s);
      }
    } else {
      startDownloading(s);
    }
  }
  /**
   * Downloads only server-hosted items: local media and YouTube links return early. Videos use the
   * MediaHelper stream URL and images use its image URL, and the file lands in the public
   * Downloads folder.
   */
  public void startDownloading(SharkMediaUpload s) {
    String url = "";
   // An item with localMedia set is already on the device, so nothing is downloaded.
   if(s.localMedia != null) return;
   else {
     String baseUrl = "";
     if(s.isVideo) {
       if(MediaHelper.isYoutubeURL(s.serverUrl)) {
         return;
       }
       baseUrl = MediaHelper.videoStream(mMediaList.get(selectedPosition).serverUrl);
     } else {
       baseUrl = MediaHelper.imageUrl(s.serverUrl);
     }
     url = baseUrl;
   }

   if(url != null) {
     DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
     request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
             DownloadManager.Request.NETWORK_MOBILE);
     request.setTitle("Download");
     request.setDescription("Downloading file.......");
     // Asks the media scanner to index the finished file so it shows up in gallery apps.
     request.allowScanningByMediaScanner();
     request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
     // The file is named from the current epoch milliseconds, with .mp4 for videos and .png for
     // images, whatever the server's actual format.
     if(s.isVideo) {
       request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "" + System.currentTimeMillis() + ".mp4");
     }else {
       request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "" + System.currentTimeMillis() + ".png");
     }

     DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
     manager.enqueue(request);
   }
  }

  /**
   * Shows the delete button only in editable mode, builds the strip with fixed spacing, and routes
   * thumbnail taps to onMediaItemSelected.
   */
  private void initViews() {
    mBtnDelete.setVisibility(editable ? View.VISIBLE : View.GONE);

    final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
      LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);
    // Safe here because the list is never added to or removed from while the screen is open.
    recyclerView.setHasFixedSize(true);
    adapter = new MediaAdapter(mMediaList);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener((holder, s, position) -> onMediaItemSelected(position));
    recyclerView.addItemDecoration(new SpacingItemDecoration(
      getResources().getDimensionPixelSize(R.dimen.padding_xsmall),
      getResources().getDimensionPixelSize(R.dimen.padding_xsmall)
    ));
    setUpVideoView();
    initializeYoutubePlayer();
  }

  /**
   * The player arrives asynchronously. If the user picked a YouTube item before onReady fired,
   * playYoutubeVideo did nothing, so onReady looks up the current selection again and starts it.
   */
  private void initializeYoutubePlayer(){
    youTubePlayerView.initialize(new YouTubePlayerListener() {
      @Override
      public void onReady(@NonNull YouTubePlayer youTubePlayer) {
        MediaActivity.this.youtubePlayer = youTubePlayer;
        String serverUrl = mMediaList.get(selectedPosition).serverUrl;
        if(MediaHelper.isYoutubeURL(serverUrl)){
          youTubePlayer.cueVideo(MediaHelper.getYoutubeVideoId(serverUrl), 0);
          // cueVideo only prepares the clip, while loadVideo then starts it from second 0.
          playYoutubeVideo(MediaHelper.getYoutubeVideoId(mMediaList.get(selectedPosition).serverUrl));
        }
      }

      @Override
      public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {

      }

      @Override
      public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {

      }

      @Override
      public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {

      }

      @Override
      public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {
        // Any player error shows the same notice dialog, built with the application context.
        DialogUtils.showNoticeDialog(getApplicationContext(), getString(R.string.oops), getString(R.string.youtube_init_failed), null);
      }

      @Override
      public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {

      }

      @Override
      public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {
      }

      @Override
      public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float v) {

      }

      @Override
      public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {

      }

      @Override
      public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {

      }
    });
  }

  /**
   * Auto-start is decided in onPrepared rather than in playVideo, because setMedia prepares
   * asynchronously; playback begins only if the current item is a video and no video has completed
   * yet.
   */
  private void setUpVideoView() {
    // Lets the view free its player when it leaves the window, alongside the explicit stop in
    // onDestroy.
    mVideoView.setReleaseOnDetachFromWindow(true);
    mVideoView.setOnPreparedListener(new OnPreparedListener() {
      @Override
      public void onPrepared() {
        if (mMediaList.get(selectedPosition).isVideo && !videoPlayed) {
          mVideoView.start();
        }
      }
    });
    mVideoView.setOnErrorListener(new OnErrorListener() {
      @Override
      public boolean onError(Exception e) {
        return false;
      }
    });
    mVideoView.setOnCompletionListener(new OnCompletionListener() {
      @Override
      public void onCompletion() {
        // reload the finished video; it is not started again automatically
        videoPlayed = true;
        playVideo(mVideoView.getMediaItem().getUri());
      }
    });
  }

  /**
   * Exactly one of the three containers is left visible; any player that is not being shown is
   * paused so its audio stops.
   */
  private void onMediaItemSelected(int position) {
    selectedPosition = position;
    final SharkMediaUpload s = mMediaList.get(position);
    if (s.isVideo) {
      if(MediaHelper.isYoutubeURL(s.serverUrl)) {
        mPhotoContainer.setVisibility(View.GONE);
        mVideoContainer.setVisibility(View.GONE);
        mYoutubePlayerContainer.setVisibility(View.VISIBLE);
        // If the player is not ready yet this call does nothing, and onReady later starts the
        // video using the selectedPosition set above.
        playYoutubeVideo(MediaHelper.getYoutubeVideoId(s.serverUrl));
        return;
      }

      pauseYoutubePlayer();
      mPhotoContainer.setVisibility(View.GONE);
      mVideoContainer.setVisibility(View.VISIBLE);
      mYoutubePlayerContainer.setVisibility(View.GONE);
      // A locally attached file is preferred over the server stream, so media not yet uploaded can
      // still be previewed.
      playVideo(s.localMedia == null
        ? Uri.parse(MediaHelper.videoStream(mMediaList.get(position).serverUrl)): s.localMedia.getUri());
    } else {
      /** pause the video first	 **/
      if (mVideoView.isPlaying()) mVideoView.pause();
      // pauseYoutubePlayer is a no-op before onReady.
      pauseYoutubePlayer();

      mPhotoContainer.setVisibility(View.VISIBLE);
      mYoutubePlayerContainer.setVisibility(View.GONE);
      mVideoContainer.setVisibility(View.GONE);

      // Same choice for photos: local URI first, otherwise MediaHelper's image URL for the server
      // path.
      final Uri uri = s.localMedia == null
        ? Uri.parse(MediaHelper.imageUrl(mMediaList.get(position).serverUrl))
        : s.localMedia.getUri();
      Glide.with(this)
        .load(uri)
        .into(mPhotoView);
    }
  }

  private void pauseYoutubePlayer(){
    if(youtubePlayer != null) youtubePlayer.pause();
  }

  /**
   * Before onReady has delivered a player, nothing is loaded here. The video then starts from
   * onReady.
   */
  private void playYoutubeVideo(String videoId){
    if(youtubePlayer != null) youtubePlayer.loadVideo(videoId, 0);
  }

  /**
   * setMedia starts preparation; starting playback is left to the onPrepared listener, so calling
   * this after completion reloads the clip without replaying it.
   */
  private void playVideo(Uri uri) {
    mVideoView.setMedia(uri);
    mVideoView.requestFocus();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops playback, releases the YouTube player view and drops the YouTube player reference,
    // so later calls find no player.
    if(mVideoView.isPlaying()) mVideoView.stop();
    if(youtubePlayer != null){
      youtubePlayer.pause();
      youtubePlayer = null;
    }
    youTubePlayerView.release();
  }

  /**
   * The list is not changed here: only the index of the current item goes back to the caller with
   * RESULT_OK, and acting on it is left to the caller.
   */
  void onClickBtnDelete() {
    final Intent data = new Intent();
    data.putExtra("position", selectedPosition);
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  /**
   * Only one permission is ever requested with this code, so only grantResults[0] is checked; an
   * empty array (a cancelled prompt) or a denial does nothing.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case PERMISSION_STORAGE_CODE: {
        if (grantResults.length > 0
          && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startDownloading(mMediaList.get(selectedPosition));
        }
        break;
      }
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Inner adapter that only supplies the item_media layout and the list; click delivery comes from
   * SimpleRecyclerAdapter's listener, set in initViews.
   */
  class MediaAdapter extends SimpleRecyclerAdapter<SharkMediaUpload> {
    public MediaAdapter(List<SharkMediaUpload> mediaList) {
      super(R.layout.item_media);
      setItems(mediaList);
    }
  }

}

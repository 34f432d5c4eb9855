/*
 * Builds addresses for images, video thumbnails and video streams on the app's media service, and
 * makes thumbnails from local videos. It also offers a media-source picker dialog and recognises
 * YouTube links. The picker inflates a button layout and hides the video and YouTube entries when
 * they are disabled. Each click dismisses the dialog, then goes to a ButtonCallbacks
 * implementation. YouTube handling rests on one shared pattern whose first group is the video id.
 * That pattern is used both to test a link and to pull out the id for a thumbnail address.
 */
package io.fruitful.dorsal.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import io.fruitful.dorsal.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaHelper {

    /**
     * The id is appended as is, without URL encoding. The same applies to the thumbnail and stream
     * builders.
     */
    public static String imageUrl (String imageId) {
        return "https://www.media-host.example/api/image/" + imageId;
    }

    public static String videoThumb(String videoId) {
        return "https://www.media-host.example/api/public/video/thumb/" + videoId;
    }

    /**
     * Lets the platform pick a frame and produce a micro-size thumbnail from a file path. It may
     * return null when no frame can be read.
     */
    public static Bitmap localVideoThumb(String localVideoPath) {

        return ThumbnailUtils.createVideoThumbnail(localVideoPath, MediaStore.Images.Thumbnails.MICRO_KIND);
    }

    /**
     * mediaThumbMediumSc takes a MediaStore thumbnail kind. MINI_KIND caps the longer side at 512
     * and MICRO_KIND gives 96x96, while any other value returns the frame at its decoded size. The
     * method returns null when the source cannot be opened or yields no frame.
     */
    public static Bitmap localVideoThumb(Context context, Uri videoUri, int mediaThumbMediumSc) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // Any RuntimeException from opening or reading the source is swallowed and leaves
            // bitmap null.
            retriever.setDataSource(context, videoUri);
            //  Gets bitmap from MetaDataRetriever
            bitmap = retriever.getFrameAtTime(-1);
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally {
            // release() runs on every path, and its own failures are ignored so they cannot
            // replace the result.
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        if (bitmap == null) return null;

        if (mediaThumbMediumSc == MediaStore.Images.Thumbnails.MINI_KIND) {

            final int TARGET_SIZE_MINI_THUMBNAIL = 512;

            // scale the frame down so its longer side is at most 512
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > TARGET_SIZE_MINI_THUMBNAIL) {
                // For example, a 1920x1080 frame gives scale 512/1920 ≈ 0.267, so the result is
                // 512x288. Frames whose longer side is already 512 or less are kept unchanged.
                float scale = TARGET_SIZE_MINI_THUMBNAIL / (float) max;
                bitmap = Bitmap.createScaledBitmap(bitmap,
                        Math.round(width * scale), Math.round(height * scale), true);
            }
        } else if (mediaThumbMediumSc == MediaStore.Images.Thumbnails.MICRO_KIND) {
            // Scale down the bitmaps to 96 x 96
            final int mMicroThumbSize = 96;
            // extractThumbnail centre-crops to the 96x96 square. OPTIONS_RECYCLE_INPUT recycles
            // the full frame, so only the small bitmap remains.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, mMicroThumbSize, mMicroThumbSize,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    public static String videoStream(String videoStream) {
        return "https://www.media-host.example/api/public/video/" + videoStream;
    }

    /**
     * enableVideos and enableYoutubeLinks hide those buttons together with their dividers.
     * multichoice is not used by the dialog itself but is passed on to the gallery and photo
     * callbacks, and enableVideos is also passed to the gallery one.
     */
    public static void showCameramanOptions(final Context context,
                                            final boolean enableVideos,
                                            final boolean enableYoutubeLinks,
                                            final boolean multichoice,
                                            final ButtonCallbacks buttonCallbacks) {

        final View inflatedContent = LayoutInflater.from(context)
                .inflate(R.layout.dialog_pick_media, null);
        final View btVideo = inflatedContent.findViewById(R.id.btVideo);
        final View btPhoto = inflatedContent.findViewById(R.id.btPhoto);
        final View btGallery = inflatedContent.findViewById(R.id.btGallery);
        final View btYoutubeLink = inflatedContent.findViewById(R.id.btYoutubeLink);

        if (!enableVideos) {
            btVideo.setVisibility(View.GONE);
            inflatedContent.findViewById(R.id.btVideoDivider).setVisibility(View.GONE);
        }

        if (!enableYoutubeLinks) {
            btYoutubeLink.setVisibility(View.GONE);
            inflatedContent.findViewById(R.id.btYoutubeDivider).setVisibility(View.GONE);
        }

        // The custom view is not wrapped in a scroll view, and the dialog sets no action buttons
        // of its own.
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.title_pictures_option)
                .customView(inflatedContent, false)
                .build();

        dialog.show();

        // One listener serves all four buttons and switches on the view id. Each branch dismisses
        // the dialog before calling back, and with a null buttonCallbacks a click only closes the
        // dialog.
        View.OnClickListener btnListeners = (View view) -> {
            switch (view.getId()) {
                case R.id.btGallery:
                    dialog.dismiss();
                    if (buttonCallbacks != null)
                        buttonCallbacks.onGalleryClick(enableVideos, multichoice);
                    break;

                case R.id.btPhoto:
                    dialog.dismiss();
                    if (buttonCallbacks != null)
                        buttonCallbacks.onTakePhotoClick(multichoice);
                    break;

                case R.id.btVideo:
                    dialog.dismiss();
                    if (buttonCallbacks != null)
                        buttonCallbacks.onTakeVideoClick();
                    break;

                case R.id.btYoutubeLink:
                    dialog.dismiss();
                    if (buttonCallbacks != null)
                        buttonCallbacks.onAddYoutubeVideoClick();
                    break;
            }
        };

        // Hidden buttons still get the listener, but views set to GONE receive no clicks.
        btVideo.setOnClickListener(btnListeners);
        btPhoto.setOnClickListener(btnListeners);
        btGallery.setOnClickListener(btnListeners);
        btYoutubeLink.setOnClickListener(btnListeners);
    }

    // Group 1 holds the 11-character video id
    private static Pattern youtubeLinkPattern =
            Pattern.compile("^(?:https?:\\/\\/)?(?:www\\.)?(?:m\\.)?(?:youtu\\.be\\/|youtube\\.com\\/(?:embed\\/|v\\/|watch\\?v=|watch\\?.+&v="
                    + "))((\\w|-){11})(?:\\S+)?$", Pattern.CASE_INSENSITIVE);

    public static boolean isYoutubeURL(String urlString)
    {
        if (TextUtils.isEmpty(urlString))
            return false;

        Matcher matcher = youtubeLinkPattern.matcher(urlString);
        if (matcher.find())
            return true;

        return false;
    }


    /**
     * Returns the 11-character id from group 1, or an empty string for null, blank or non-matching
     * input. The blank test uses trim(), but the match runs on the untrimmed string, so a link
     * with surrounding spaces also yields an empty result.
     */
    public static String getYoutubeVideoId(String youtubeUrl){
        String vId = "";
        if (null != youtubeUrl && youtubeUrl.trim().length() > 0) {
            Matcher matcher = youtubeLinkPattern.matcher(youtubeUrl);
            if (matcher.matches()) {
                vId = matcher.group(1);
                if (vId == null || vId.length() != 11) {
                    vId = "";
                }
            }
        }
        return vId;
    }

    /**
     * Builds the default-size thumbnail address from the parsed id. When no id is found, the id
     * segment of the address is left empty.
     */
    public static String getYoutubeVideoThumbUrl(String youtubeUrl){
        String thumbUrl = "http://img.youtube.com/vi/" + getYoutubeVideoId(youtubeUrl) + "/default.jpg";
        return thumbUrl;
    }

    /**
     * Receives the user's choice from showCameramanOptions after the picker has been dismissed,
     * together with the flags the picker was opened with.
     */
    public static interface ButtonCallbacks {
        void onGalleryClick(final boolean enableVideos, final boolean multichoice);

        void onTakePhotoClick(final boolean multichoice);

        void onTakeVideoClick();

        void onAddYoutubeVideoClick();
    }
}

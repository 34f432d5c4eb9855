/*
 * CameramanTest drives Cameraman inside a Robolectric FragmentActivity. Each step calls a take or
 * pick method, pops the intent Cameraman started, acts as the other app by writing the output file
 * or registering content, then feeds onActivityResult back with that request code. Results land in
 * finished through the owner callback, and every check removes what it reads, so each step starts
 * with an empty list. Calls must come in that order: start, then the answer.
 */
package io.fruitful.cameraman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.soundcloud.android.crop.CropImageActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Cameraman's request codes, the intents it starts and what it makes of each source's result: the camera and
 * gallery (and the crop screen) are played by answering their requests as those apps would.
 */
@RunWith(RobolectricTestRunner.class)
public class CameramanTest {

    private FragmentActivity activity;
    private Cameraman cameraman;
    /**
     * Filled by the owner callback; assertMedia and the direct remove empty it again.
     */
    private final List<Media> finished = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // FileProvider caches path roots in a static map; clearing it makes roots be built from
        // this test's context rather than one cached by an earlier test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        activity = Robolectric.setupActivity(FragmentActivity.class);
        // Grants the media read permissions ahead of time, both the split image and video ones and
        // the older storage one.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Maps the .mp4 extension in the shadow MimeTypeMap for the clip files these tests create.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        cameraman = Cameraman.with(activity);
        cameraman.setOwner(finished::add);
    }

    @Test
    public void cameraPhotosVideosAndCropsBecomeMedia() throws Exception {
        cameraman.takePhoto("photo.jpg", false);
        ShadowActivity.IntentForResult photo = started(Cameraman.CODE_TAKE_PHOTO, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoUri = photo.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://io.fruitful.dorsal.fileprovider/media/photo.jpg", photoUri.toString());
        // A cancel yields no media; the file is written only afterwards.
        cameraman.onActivityResult(photo.requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(finished.isEmpty());
        File photoFile = writes(photoUri, 1);
        // RESULT_OK with null data is enough, since the output Uri was set on the capture intent.
        cameraman.onActivityResult(photo.requestCode, Activity.RESULT_OK, null);
        assertMedia(photoUri, photoFile, Media.TYPE_PHOTO);

        cameraman.takeVideo("clip.mp4");
        ShadowActivity.IntentForResult video = started(Cameraman.CODE_TAKE_VIDEO, MediaStore.ACTION_VIDEO_CAPTURE);
        // The capture intent carries Cameraman.getVideoMaxSize() as the size limit extra.
        assertEquals(Cameraman.getVideoMaxSize(), video.intent.getLongExtra(MediaStore.EXTRA_SIZE_LIMIT, 0));
        Uri videoUri = video.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File videoFile = writes(videoUri, 2);
        cameraman.onActivityResult(video.requestCode, Activity.RESULT_OK, new Intent());
        assertMedia(videoUri, videoFile, Media.TYPE_VIDEO);

        // With crop on, the capture result starts the crop screen instead of reaching the owner.
        cameraman.takePhoto("big.jpg", true);
        ShadowActivity.IntentForResult capture = started(Cameraman.CODE_TAKE_PHOTO_WITH_CROP,
                MediaStore.ACTION_IMAGE_CAPTURE);
        Uri captured = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writes(captured, 3);
        cameraman.onActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = started(Cameraman.CODE_CROPPED, null);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen reads the captured Uri as its data, and its result becomes the only
        // media.
        assertEquals(captured, crop.intent.getData());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File croppedFile = writes(cropped, 4);
        cameraman.onActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent());
        assertMedia(cropped, croppedFile, Media.TYPE_PHOTO);
    }

    @Test
    public void galleryPicksBecomeMedia() throws Exception {
        cameraman.pickMedia(null, true);
        ShadowActivity.IntentForResult any = started(Cameraman.CODE_GALLERY_PHOTO_VIDEO, Intent.ACTION_PICK);
        assertEquals("image/* video/mp4", any.intent.getType());
        File clip = File.createTempFile("clip", ".mp4");
        // A file Uri is handed over with the file's own path, with no copy made.
        cameraman.onActivityResult(any.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertMedia(Uri.fromFile(clip), clip, Media.TYPE_VIDEO);
        // a video is not cropped: with a crop target named, the picked video is still handed over as it is
        cameraman.pickMedia("cropped.jpg", true);
        ShadowActivity.IntentForResult anyToCrop = started(Cameraman.CODE_GALLERY_PHOTO_VIDEO_WITH_CROP,
                Intent.ACTION_PICK);
        cameraman.onActivityResult(anyToCrop.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertMedia(Uri.fromFile(clip), clip, Media.TYPE_VIDEO);

        cameraman.pickMedia(null, false);
        ShadowActivity.IntentForResult photo = started(Cameraman.CODE_GALLERY_PHOTO, Intent.ACTION_PICK);
        assertEquals("image/*", photo.intent.getType());
        // A content Uri from another app: its bytes are registered on the shadow resolver, and the
        // resulting media keeps this Uri while its file is a copy in cache/media.
        Uri picked = Uri.parse("content://com.example.gallery/photos/42");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[] {5, 6}));
        cameraman.onActivityResult(photo.requestCode, Activity.RESULT_OK, new Intent().setData(picked));
        Media copy = finished.remove(0);
        assertEquals(picked, copy.getUri());
        assertEquals(Media.TYPE_PHOTO, copy.getType());
        assertEquals(new File(activity.getCacheDir(), "media"), new File(copy.getFilePath()).getParentFile());
        assertArrayEquals(new byte[] {5, 6}, Files.readAllBytes(new File(copy.getFilePath()).toPath()));

        cameraman.pickMedia("avatar.jpg", false);
        ShadowActivity.IntentForResult toCrop = started(Cameraman.CODE_GALLERY_PHOTO_WITH_CROP, Intent.ACTION_PICK);
        assertEquals("image/*", toCrop.intent.getType());
        cameraman.onActivityResult(toCrop.requestCode, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = started(Cameraman.CODE_CROPPED, null);
        assertEquals(picked, crop.intent.getData());
        Uri avatar = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The gallery crop target is a plain file Uri in cache/media, not a FileProvider Uri as
        // the camera outputs are.
        assertEquals(Uri.fromFile(new File(new File(activity.getCacheDir(), "media"), "avatar.jpg")), avatar);
        // Written directly because writes() expects a FileProvider authority.
        Files.write(new File(avatar.getPath()).toPath(), new byte[] {7});
        cameraman.onActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent());
        assertMedia(avatar, new File(avatar.getPath()), Media.TYPE_PHOTO);
    }

    private ShadowActivity.IntentForResult started(int requestCode, String action) {
        // Pops the next started intent, so each call consumes one; a null action skips the action
        // check.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        if (action != null) assertEquals(action, started.intent.getAction());
        return started;
    }

    /** The camera or crop app writes its output where the FileProvider Uri points (cache/media). */
    private File writes(Uri output, int content) throws IOException {
        assertEquals("io.fruitful.dorsal.fileprovider", output.getAuthority());
        // Maps the Uri to cache/media by its last segment only.
        File file = new File(new File(activity.getCacheDir(), "media"), output.getLastPathSegment());
        Files.write(file.toPath(), new byte[] {(byte) content});
        return file;
    }

    private void assertMedia(Uri uri, File file, int type) {
        // Exactly one media is expected; it is removed, and paths are compared in absolute form.
        assertEquals(1, finished.size());
        Media media = finished.remove(0);
        assertEquals(uri, media.getUri());
        assertEquals(file.getAbsolutePath(), new File(media.getFilePath()).getAbsolutePath());
        assertEquals(type, media.getType());
    }
}

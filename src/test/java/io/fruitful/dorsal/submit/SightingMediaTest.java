/*
 * Drives the sighting form end to end on Robolectric. A video comes back through the camera's
 * output Uri and a photo through a gallery content Uri, both uploads finish, and the report is
 * confirmed and sent. The stub server reached through Host must then hold one report whose video
 * and photo uploads equal the bytes given. The same activity is walked from the report's detail
 * back to the state list, into the new report, and on to the media viewer, where the decoded photo
 * must show the PHOTO colour. The server is reset and the device made fresh before each test, so
 * no report or account carries over.
 */
package io.fruitful.dorsal.submit;

import static io.fruitful.dorsal.submit.Form.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.fragment.ReportDetailFragment;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MediaHost;

/**
 * A video recorded with the camera and a photo from the gallery, added on the sighting form with Cameraman, and the
 * report then seen in its state's list, its detail and the media viewer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // images decoded and drawn for real, to read what an ImageView shows
public class SightingMediaTest {

    /** The picked photo's colour, one that RGB_565 (Glide's default) keeps exactly. */
    private static final int PHOTO = 0xFF218E39;

    /**
     * Called once before any test in the class, so the shared server that Host hands out exists
     * before the per-test reset touches it.
     */
    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void resetServer() throws Exception {
        Host.server().reset();
        freshDevice();
    }

    @Test
    public void recordAVideoAndPickAPhotoFromTheGallery() throws Exception {
        Host.signIn("Ann", "ann@example.com", "secret1");
        // With a mobile number already on the account, saving goes straight to the "Submit
        // report?" confirmation, with no phone prompt in between.
        withMobile("+61 400 000 000");
        FragmentActivity main = openForm();
        gpsFix(main, -33.8910, 151.2740);
        fillRequired(main);

        Host.settle(1000);
        main.findViewById(R.id.bt_add_media).performClick();
        Host.click(ShadowDialog.getLatestDialog(), "Record video");
        // The app starts the camera for a result, and the shadow holds that intent so the test can
        // answer it as the camera app would.
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        // The bytes go to the Uri the app put in EXTRA_OUTPUT. The result intent in the next step
        // carries no data, so the app has to read the video from that Uri.
        cameraWrites(main, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), video);
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        Host.settle(1000);
        main.findViewById(R.id.bt_add_media).performClick();
        Host.click(ShadowDialog.getLatestDialog(), "Gallery");
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri picked = Uri.parse("content://com.example.gallery/photos/7");
        // Masking drops the alpha byte: 0xFF218E39 & 0xFFFFFF is 0x218E39, the plain RGB colour
        // given to the 8 by 6 image.
        byte[] photo = MediaHost.png(8, 6, PHOTO & 0xFFFFFF);
        // Registers the bytes under the picked Uri, so the app's ContentResolver read of that Uri
        // returns them.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Both media must be uploaded before saving; otherwise the form answers with the
        // media-uploading wait dialog instead of the confirmation.
        Host.waitUntil(() -> uploaded(main, 2));

        save(main);
        Host.click(dialogShowing("Submit report?"), "OK");
        // Polls until the one report holds exactly one video entry and exactly one photo entry.
        Host.waitUntil(() -> Host.server().reports().size() == 1
                && Host.server().reports().get(0).getAsJsonObject().getAsJsonArray("sharkVideos").size() == 1
                && Host.server().reports().get(0).getAsJsonObject().getAsJsonArray("sharkPhotos").size() == 1);
        JsonObject report = Host.server().reports().get(0).getAsJsonObject();
        // Each list's first filename names a stored upload, and the server's copy must match the
        // sent bytes exactly.
        assertArrayEquals(video, Host.server().upload(filename(report, "sharkVideos")));
        assertArrayEquals(photo, Host.server().upload(filename(report, "sharkPhotos")));

        // The report is listed in its state; its detail and the viewer it opens show the photo from the media host.
        Host.click(dialogShowing("Report submitted"), "OK");
        // Dismissing the success dialog leaves the report's detail on top, and going back from it
        // reaches the list of states.
        Host.waitUntil(() -> top(main) instanceof ReportDetailFragment);
        main.onBackPressed();
        Host.waitUntil(() -> Host.visibleTexts(main).contains("New South Wales"));
        Host.click(main, "New South Wales");
        Host.waitUntil(() -> Host.visibleTexts(main).contains("New South Wales - Sydney - Near Bondi Beach"));
        Host.click(main, "New South Wales - Sydney - Near Bondi Beach");
        // The fragment's view is read next, so it must be on top and its view must already be
        // created.
        Host.waitUntil(() -> top(main) instanceof ReportDetailFragment && top(main).getView() != null);
        RecyclerView medias = top(main).getView().findViewById(R.id.recycler_view);
        // There are two items, one per medium, and the first item's first child must show the
        // photo's colour. This proves the image was fetched and decoded, not just laid out.
        Host.waitUntil(() -> medias.getChildCount() == 2
                && Host.shownColour(((ViewGroup) medias.getChildAt(0)).getChildAt(0)) == PHOTO);
        medias.getChildAt(0).performClick();
        // Robolectric records a started activity without launching it, so the viewer's intent is
        // read from the application's shadow and started through Host.
        Activity viewer = Host.start(shadowOf(main.getApplication()).getNextStartedActivity());
        Host.waitUntil(() -> Host.shownColour(viewer.findViewById(R.id.photo_view)) == PHOTO);
    }

    /**
     * Reads the filename of the first entry in the named list. It needs the list to have an entry,
     * which the wait above ensures for both lists.
     */
    private static String filename(JsonObject report, String list) {
        return report.getAsJsonArray(list).get(0).getAsJsonObject().getAsJsonObject("media").get("filename").getAsString();
    }
}

/*
 * Covers the sighting form's submit path and its checks against a stub server reached through
 * Host. The main test fills the form, adds a YouTube link and a camera photo, gives a phone number
 * when asked, confirms, and then reads each field of the one stored report. Each other test
 * isolates one rule: a future date is refused, the map picks the spot, required fields are flagged
 * with nothing sent, the phone prompt appears only without a number, and a failed upload blocks or
 * is reported. Form's statically imported helpers do the taps, and each test starts from a reset
 * server and a fresh device.
 */
package io.fruitful.dorsal.submit;

import static io.fruitful.dorsal.submit.Form.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.TextGroupView;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MediaHost;
import stubserver.StubServer;

/** Submitting a sighting from the FAB, its location from the map, and the form's rules. */
@RunWith(RobolectricTestRunner.class)
public class SubmitSightingTest {

    /**
     * Runs once ahead of all tests, so the shared server exists before the per-test reset.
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
    public void submitASightingWithAPhotoAndAYoutubeLink() throws Exception {
        // The returned account object is read again at the end, where it must hold the mobile
        // number typed into the prompt.
        JsonObject account = Host.signIn("Ann", "ann@example.com", "secret1");
        FragmentActivity main = openForm();
        gpsFix(main, -33.8910, 151.2740);
        // The GPS fix near Bondi must become the form's location text before the other fields are
        // filled.
        Host.waitUntil(() -> shows(main, "Sydney -  Near Bondi Beach"));

        Host.tap(main.findViewById(R.id.text_group_time));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2024, 0, 15);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the picker's result reach the form before the next fields are set.
        Host.idle();
        fillRequired(main);
        pick(main, R.id.text_group_direction_headed, "North");
        type(main, R.id.text_group_shark_length, "2.5");
        type(main, R.id.text_group_distance_from_shore, "50");

        main.findViewById(R.id.bt_add_media).performClick();
        // Picking "YouTube link" opens a MaterialDialog with a text input, and its positive button
        // adds the link as a media entry.
        Host.click(ShadowDialog.getLatestDialog(), "YouTube link");
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("https://youtu.be/abcdefghijk");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        takePhoto(main, photo);
        // Waits for two media, the link and the photo, before saving.
        Host.waitUntil(() -> uploaded(main, 2));

        save(main);
        // The account has no mobile number, so saving first asks for one. "Submit" sends the
        // number and moves on to the confirmation.
        Dialog phone = dialogShowing("Mobile number required");
        ((EditText) phone.findViewById(R.id.text_content)).setText("+61 412 345 678");
        Host.click(phone, "Submit");
        Dialog confirm = dialogShowing("Submit report?");
        // The confirmation names the full location (state, zone and spot joined by " - "),
        // followed by a comma and further text.
        assertTrue(Host.visibleTexts(confirm).toString().contains("New South Wales - Sydney - Near Bondi Beach, "));
        Host.click(confirm, "OK");
        Host.click(dialogShowing("Report submitted"), "OK");

        // The number typed into the prompt was stored on the server's account record.
        assertEquals("+61 412 345 678", account.get("mobile").getAsString());
        JsonArray reports = Host.server().reports();
        assertEquals(1, reports.size());
        JsonObject report = reports.get(0).getAsJsonObject();
        assertEquals("Near Bondi Beach", report.get("location").getAsString());
        assertEquals("Sydney", report.get("zone").getAsString());
        assertTrue(report.get("formattedReportTime").getAsString().startsWith("15/01/2024"));
        assertEquals("White shark", report.get("typeOfShark").getAsString());
        assertEquals("Sighting", report.get("typeOfEncounter").getAsString());
        // The direction travels inside the report's "extra" object, not at its top level.
        assertEquals("North", report.getAsJsonObject("extra").get("directionHeaded").getAsString());
        assertEquals("2.5", report.get("sharkLength").getAsString());
        assertEquals("Dorsal fin near the rocks", report.get("comment").getAsString());
        String photoId = report.getAsJsonArray("sharkPhotos").get(0).getAsJsonObject()
                .getAsJsonObject("media").get("filename").getAsString();
        // The photo's stored upload must equal the seven bytes handed to the camera.
        assertArrayEquals(photo, Host.server().upload(photoId));
        assertEquals("https://youtu.be/abcdefghijk", report.getAsJsonArray("sharkVideoLinks").get(0)
                .getAsJsonObject().get("link").getAsString());
        // The app's detail of the new report.
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Dorsal fin near the rocks"));
        assertTrue(Host.visibleTexts(main).contains("White shark"));
        assertTrue(Host.visibleTexts(main).contains("Sighting"));
    }

    @Test
    public void aDateInTheFutureIsNotTaken() {
        Host.signIn("Ann", "ann@example.com", "secret1");
        FragmentActivity main = openForm();
        TextGroupView time = main.findViewById(R.id.text_group_time);
        String shown = time.getContent().toString();

        Host.tap(time);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 15);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(shown, time.getContent().toString());
    }

    @Test
    public void theLocationIsPickedOnTheMap() {
        Host.signIn("Ann", "ann@example.com", "secret1");
        FragmentActivity main = openForm();
        gpsFix(main, -33.8910, 151.2740);
        Host.waitUntil(() -> shows(main, "Sydney -  Near Bondi Beach"));

        main.findViewById(R.id.tv_edt_location).performClick();
        // Tapping the location opens AddLocationFragment, and the short settle gives its map time
        // before the marker is dragged.
        Host.waitUntil(() -> top(main) instanceof io.fruitful.dorsal.ui.fragment.AddLocationFragment);
        Host.settle(300);
        // The marker is moved to a point near Manly and the toolbar check confirms it, so the form
        // should now read New South Wales, Sydney, Manly.
        dragMarker(top(main).getView().findViewById(R.id.map_view), -33.7969, 151.2880);
        toolbarCheck(main);
        Host.waitUntil(() -> Host.visibleTexts(main).contains("New South Wales - Sydney - Manly"));
        // The spot's state, found by the state check, and its zone and spot fill the form's search filter.
        Host.waitUntil(() -> {
            List<String> texts = Host.visibleTexts(main);
            // The three filter texts follow "Add report" in the visible texts, so the slice just
            // after it is compared.
            int at = texts.indexOf("Add report") + 1;
            return texts.subList(at, at + 3).equals(List.of("New South Wales", "Sydney", "Manly"));
        });
    }

    @Test
    public void requiredFieldsAreFlaggedAndNothingIsSent() {
        Host.signIn("Ann", "ann@example.com", "secret1");
        FragmentActivity main = openForm();
        // Without a GPS fix, saving stops at the GPS prompt before any field is checked.
        save(main);
        Host.click(dialogShowing("Please turn on GPS to submit a report at your location."), "OK");

        gpsFix(main, -33.8910, 151.2740);
        Host.waitUntil(() -> shows(main, "Sydney -  Near Bondi Beach"));
        // A comment of only spaces counts as empty, so the comment group is among those flagged
        // below.
        type(main, R.id.text_group_comment, "   ");
        save(main);
        assertTrue(Host.visibleTexts(dialogShowing("Please fill in all required fields.")).contains(
                "Please fill in the fields marked in red."));
        // These groups are required and must carry the error state. The next loop's groups are
        // optional or already filled by the GPS fix, and must not.
        for (int group : new int[] {R.id.text_group_encounter, R.id.text_group_shark_type, R.id.text_group_no_shark,
                R.id.text_group_bait, R.id.text_group_informed, R.id.text_group_weather, R.id.text_group_state_of_sea,
                R.id.text_group_comment}) {
            // The resource entry name is the assertion message, so a failure names the group.
            assertTrue(main.getResources().getResourceEntryName(group), flagged(main, group));
        }
        for (int group : new int[] {R.id.text_group_location, R.id.text_group_shark_length,
                R.id.text_group_distance_from_shore, R.id.text_group_direction_headed}) {
            assertFalse(main.getResources().getResourceEntryName(group), flagged(main, group));
        }
        assertEquals(0, Host.server().reports().size());
    }

    @Test
    public void thePhoneNumberIsAskedOnlyWhenTheAccountHasNone() {
        Host.signIn("Ann", "ann@example.com", "secret1");
        FragmentActivity main = openForm();
        gpsFix(main, -33.8910, 151.2740);
        fillRequired(main);
        save(main);
        // Cancelling the phone prompt ends the save: no confirmation opens and no report is sent.
        Host.click(dialogShowing("Mobile number required"), "Cancel");
        // Waits long enough that a confirmation, had one followed, would already be showing.
        Host.settle(500);
        assertFalse(Host.visibleTexts(ShadowDialog.getLatestDialog()).contains("Submit report?"));
        assertEquals(0, Host.server().reports().size());

        // Once the account has a number, the same save goes straight to the confirmation.
        withMobile("+61 400 000 000");
        save(main);
        Host.click(dialogShowing("Submit report?"), "OK");
        Host.waitUntil(() -> Host.server().reports().size() == 1);
    }

    @Test
    public void aFailedUploadHoldsTheReportBack() throws Exception {
        Host.signIn("Ann", "ann@example.com", "secret1");
        withMobile("+61 400 000 000");
        FragmentActivity main = openForm();
        gpsFix(main, -33.8910, 151.2740);
        fillRequired(main);
        takePhoto(main, new byte[0]); // the camera app saved nothing: the server refuses the empty upload
        // Gives the refused upload time to finish failing before the save.
        Host.settle(1500);
        save(main);
        // With the photo's upload refused, saving shows the uploading notice and holds the report
        // back, so none reaches the server.
        dialogShowing("Please wait while your media is uploading.");
        assertEquals(0, Host.server().reports().size());
    }

    @Test
    public void anUploadTheServerCannotTakeIsReported() throws Exception {
        Host.signIn("Ann", "ann@example.com", "secret1");
        FragmentActivity main = openForm();
        // The next upload call fails with a server error, so taking a photo alone raises the
        // connection error dialog. No GPS fix, required field or phone number is needed for that.
        Host.server().failNext("upload", new StubServer.Failure(500, 500, "Internal error"));
        takePhoto(main, MediaHost.png(8, 6, 0x218E39));
        dialogShowing(main.getString(R.string.server_connection_error));
    }

    /**
     * True when the group's drawable state contains R.attr.state_error, the state the form's
     * groups carry when they are marked in red.
     */
    private static boolean flagged(FragmentActivity main, int group) {
        TextGroupView view = main.findViewById(group);
        for (int state : view.getDrawableState()) {
            if (state == R.attr.state_error) return true;
        }
        return false;
    }
}

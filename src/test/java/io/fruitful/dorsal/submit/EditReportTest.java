/*
 * Tests editing one's own report from its detail screen. openEdit uses the app's SubmitManager to
 * create a report with two uploaded photos on the stub server. It then opens the report's detail
 * through an EventBus SwitchFragmentEvent and taps Edit. Each test changes the comment or adds a
 * photo, saves, dismisses the confirmation and checks what the server now stores. The server is
 * reset and freshDevice is called before every test, so no screens, dialogs or file roots from a
 * previous app survive.
 */
package io.fruitful.dorsal.submit;

import static io.fruitful.dorsal.submit.Form.*;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.Extra;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.entity.Submission;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.domain.SubmitManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing my report from its detail: the report is sent again, its media only when they changed. */
@RunWith(RobolectricTestRunner.class)
public class EditReportTest {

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
    public void editMyReportsComment() throws Exception {
        FragmentActivity main = openEdit();
        // The photo items are captured before editing so they can be compared exactly after the
        // save.
        JsonArray photosBefore = Host.server().reports().get(0).getAsJsonObject().getAsJsonArray("sharkPhotos");

        type(main, R.id.text_group_comment, "Two fins, heading north");
        save(main);
        // The save counts as done only once the confirmation shows; tapping OK dismisses it.
        Host.click(dialogShowing("Your report has been updated."), "OK");

        JsonObject report = Host.server().reports().get(0).getAsJsonObject();
        assertEquals("Two fins, heading north", report.get("comment").getAsString());
        // Fields the edit did not touch keep their earlier values.
        assertEquals("Sighting", report.get("typeOfEncounter").getAsString());
        // Unchanged photos were not sent again: the server still holds the same items.
        assertEquals(photosBefore, report.getAsJsonArray("sharkPhotos"));
        // After OK the edit screen closes.
        Host.waitUntil(() -> !Host.visibleTexts(main).contains("Edit report"));
    }

    @Test
    public void addedMediaAreSentWithTheEdit() throws Exception {
        FragmentActivity main = openEdit();
        List<String> before = filenames(Host.server().reports().get(0).getAsJsonObject());

        // These bytes differ from the {1,1} and {2,2} files, so the new photo is a distinct
        // upload.
        takePhoto(main, new byte[] {7, 7, 7});
        // Saving waits until the strip shows three items and none still shows upload progress.
        Host.waitUntil(() -> uploaded(main, 3));
        save(main);
        Host.click(dialogShowing("Your report has been updated."), "OK");

        List<String> after = filenames(Host.server().reports().get(0).getAsJsonObject());
        assertEquals(3, after.size());
        // The two existing photos keep their filenames and order; the new one is appended as the
        // third.
        assertEquals(before, after.subList(0, 2));
    }

    /** A report of mine with two photos, as an earlier submit left it; its detail open; Edit tapped. */
    private static FragmentActivity openEdit() throws Exception {
        Host.signIn("Ann", "ann@example.com", "secret1");
        // A stored mobile number comes before the edit, as if the earlier prompt had already saved
        // one.
        withMobile("+61 400 000 000");
        SubmitManager submit = ((App) RuntimeEnvironment.getApplication()).getApplicationComponent().getSubmitManager();
        ArrayList<String> photos = new ArrayList<>();
        for (byte b : new byte[] {1, 2}) {
            File file = File.createTempFile("photo", ".jpg");
            Files.write(file.toPath(), new byte[] {b, b});
            // Each upload blocks for its first result; the first entry of its data is the name the
            // server gave the file, and the report refers to photos by that name.
            photos.add(submit.uploadMedia(file.getPath(), false).toBlocking().first().getData().get(0));
        }
        Submission submission = new Submission();
        submission.location = "Bondi Beach";
        submission.state = "New South Wales";
        submission.zone = "Sydney";
        submission.coordinate = "-33.8908,151.2743";
        // The report time is set one hour in the past.
        submission.reportTime = System.currentTimeMillis() - 3600000;
        submission.typeOfShark = "White shark";
        submission.typeOfEncounter = "Sighting";
        submission.weatherCondition = "Sunny";
        submission.stateOfTheSea = "Calm";
        submission.comment = "One fin";
        submission.videoLinks = new ArrayList<>();
        submission.extra = new Extra();
        submission.extra.numberOfShark = "1";
        submission.extra.bfdbPresent = "No";
        submission.extra.lpInformed = "No";
        int id = submit.createReport(submission).toBlocking().first().getData().getId();
        // Photos are attached in a second call by the new report's id; the returned Report is what
        // the detail screen displays.
        Report report = submit.updatePhotos(id, photos).toBlocking().first().getData();

        FragmentActivity main = openHome();
        // The event carries the created report, so the detail opens for exactly that report.
        EventBus.getDefault().post(new SwitchFragmentEvent(2, new Object[] {report}));
        // The old comment on screen shows that the detail has loaded.
        Host.waitUntil(() -> Host.visibleTexts(main).contains("One fin"));
        Toolbar toolbar = top(main).getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        // Edit is ready once its title shows and both existing photos appear with no progress bar.
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Edit report") && uploaded(main, 2));
        return main;
    }

    /**
     * Reads sharkPhotos[].media.filename in the order the server holds them.
     */
    private static List<String> filenames(JsonObject report) {
        List<String> names = new ArrayList<>();
        for (JsonElement photo : report.getAsJsonArray("sharkPhotos")) {
            names.add(photo.getAsJsonObject().getAsJsonObject("media").get("filename").getAsString());
        }
        return names;
    }
}

/*
 * Covers Ann's profile through the app's screens against a freshly reset server: the profile with
 * her reports, the edit screen and account deletion. Each test seeds data through Screens or Host
 * calls, launches MainActivity and reaches the edit screen from the profile toolbar through
 * openEditProfile. It then checks both what the screens show and what the server returns for the
 * account. Outside apps (the gallery and the crop screen) are played by the test itself in
 * pickFromGalleryAndCrop, which answers the activities the app starts for a result, in order.
 */
package io.fruitful.dorsal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.ui.activity.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The profile: viewing it with my reports, editing it, deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static final String BONDI = "New South Wales - Sydney - Bondi Beach";
    private static final String COTTESLOE = "Western Australia - Perth - Cottesloe";

    private JsonObject ann;

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void signIn() {
        Host.server().reset();
        ann = Host.signIn("Ann Diver", "ann@example.com", "secret1");
        Host.chooseCountry("Australia");
    }

    @After
    public void close() {
        Host.closeAll();
    }

    @Test
    public void profileShowsMeAndMyReportsAndOpensOne() {
        // Ann owns Bondi and Cottesloe and Bob owns Manly, so her profile must list exactly 2
        // reports.
        Screens.reportOf(ann, "Bondi Beach");
        Screens.reportOf(ann, "Cottesloe");
        Screens.reportOf(Host.server().createAccount("Bob Surfer", "bob@example.com", "x").getAsJsonObject("account"),
                "Manly");
        MainActivity main = Screens.launch();
        ProfileFragment profile = Screens.openProfile(main);
        RecyclerView reports = Screens.view(profile, R.id.recycler_view_my_report);
        Host.waitUntil(() -> reports.getChildCount() == 2);

        List<String> texts = Host.visibleTexts(profile.getView());
        // "2 Alerts" matches her two reports, and "0 Message" holds since nobody has written.
        assertTrue(texts.toString(), texts.containsAll(List.of("Ann Diver", "ann@example.com", "2 Alerts", "0 Message")));
        assertNotNull(Screens.row(reports, BONDI));
        Screens.tapRow(reports, COTTESLOE);
        ReportDetailFragment detail = Screens.waitFor(main, ReportDetailFragment.class);
        // The detail shows the spot label, "White" and Ann as owner.
        Host.waitUntil(() -> Host.visibleTexts(detail.getView()).containsAll(List.of(COTTESLOE, "White", "Ann Diver")));
    }

    @Test
    public void editedProfileIsSavedWithNewPicturesAndShownInTheDrawerAndProfile() throws Exception {
        // Granted before launch because the gallery picks below read external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Screens.launch();
        EditProfileFragment edit = openEditProfile(main);
        ((EditText) Screens.view(edit, R.id.edt_name)).setText("Ann Reef");
        ((EditText) Screens.view(edit, R.id.edt_phone)).setText("0400111222");
        ((EditText) Screens.view(edit, R.id.edt_location)).setText("Sydney");
        Screens.view(edit, R.id.tv_dob).performClick();
        Host.idle();
        DatePickerDialog picker = (DatePickerDialog) Host.dialog();
        // DatePicker months are zero-based, so (1990, 2, 5) is 5 March 1990, which the dob check
        // writes as 05/03/1990.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        // The avatar comes first, then the cover photo; each asks for a source in a dialog and
        // then goes through pick and crop.
        Screens.view(edit, R.id.iv_avatar).performClick();
        Host.idle();
        Host.clickInDialog("Gallery");
        pickFromGalleryAndCrop(main);
        Screens.view(edit, R.id.btn_choose_photo).performClick();
        Host.idle();
        Host.clickInDialog("Gallery");
        pickFromGalleryAndCrop(main);

        ((Toolbar) Screens.view(edit, R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        // The success dialog only appears once the server has answered the save.
        Host.waitUntil(() -> Host.dialogTexts().contains("Your profile has been updated."));
        Host.clickInDialog("OK");

        JsonObject account = Host.call("GET", "account", Screens.token(), null).getAsJsonObject("responseData");
        assertEquals("Ann Reef", account.get("name").getAsString());
        assertEquals("0400111222", account.get("mobile").getAsString());
        assertEquals("Sydney", account.get("location").getAsString());
        // SimpleDateFormat parses in the default time zone, so the expected dob is local midnight
        // of 5 March 1990 in milliseconds.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").parse("05/03/1990").getTime(), account.get("dob").getAsLong());
        assertTrue(account.has("avatar") && account.has("coverPhoto"));
        ProfileFragment profile = Screens.waitFor(main, ProfileFragment.class);
        assertTrue(Host.visibleTexts(profile.getView()).containsAll(List.of("Ann Reef", "0400111222")));
        // Back from the profile returns to Home.
        main.onBackPressed();
        Screens.waitFor(main, HomeFragment.class); // whose menu button opens the drawer
        Host.openMenu(main);
        // The drawer header picks up the new name.
        assertTrue(Host.visibleTexts(main.findViewById(R.id.layout_navigation_header)).contains("Ann Reef"));
    }

    @Test
    public void deletingTheAccountLogsOutAndItCannotLogInAgain() {
        MainActivity main = Screens.launch();
        EditProfileFragment edit = openEditProfile(main);
        // Deletion asks for a "Yes" first and then confirms with its own dialog.
        Screens.view(edit, R.id.btn_delete_account).performClick();
        Host.idle();
        Host.clickInDialog("Yes");
        Host.waitUntil(() -> Host.dialogTexts().contains("Your account has been deleted."));
        Host.clickInDialog("OK");

        // After deletion the app moves to ChangeRegionFragment and no token is left.
        Screens.waitFor(main, ChangeRegionFragment.class);
        assertFalse(AccessTokenManager.getInstance().hasToken());
        // Logs in again with the old credentials in headers and expects error code 1003 instead of
        // a session.
        JsonObject login = Host.call("POST", "login", null, "{}",
                "X-Auth-Username", "ann@example.com", "X-Auth-Password", "secret1");
        assertEquals(1003, login.getAsJsonObject("error").get("code").getAsInt());
    }

    @Test
    public void anEmptyNameIsRefusedButANameOfSpacesIsSent() {
        MainActivity main = Screens.launch();
        EditProfileFragment edit = openEditProfile(main);
        Toolbar toolbar = Screens.view(edit, R.id.toolbar);
        ((EditText) Screens.view(edit, R.id.edt_name)).setText("");
        // An empty name is refused by a local dialog, and the server keeps "Ann Diver".
        toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        Host.idle();
        assertTrue(Host.dialogTexts().contains("Name must not be blank."));
        Host.clickInDialog("OK");
        assertEquals("Ann Diver", serverName());

        ((EditText) Screens.view(edit, R.id.edt_name)).setText("  ");
        // Two spaces pass the local check and are stored untrimmed.
        toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        Host.waitUntil(() -> Host.dialogTexts().contains("Your profile has been updated."));
        assertEquals("  ", serverName());
    }

    @Test
    public void aFailedUpdateIsShownAndChangesNothing() {
        MainActivity main = Screens.launch();
        EditProfileFragment edit = openEditProfile(main);
        // The session ends elsewhere (logged out from another device) before the user saves.
        Host.call("POST", "logout", Screens.token(), null);
        ((EditText) Screens.view(edit, R.id.edt_name)).setText("Ann Reef");
        ((Toolbar) Screens.view(edit, R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);

        // The app reports the expired session instead of saving.
        Host.waitUntil(() -> Host.dialogTexts().contains("Your session has expired. Please log in again."));
        // The locally held profile keeps the old name as well.
        assertEquals("Ann Diver", ProfileManager.getInstance().getAccount().getName());
    }

    /**
     * The edit screen is reached only through the profile's toolbar action, so the profile is
     * opened first.
     */
    private static EditProfileFragment openEditProfile(MainActivity main) {
        ProfileFragment profile = Screens.openProfile(main);
        ((Toolbar) Screens.view(profile, R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_edit, 0);
        return Screens.waitFor(main, EditProfileFragment.class);
    }

    /** The gallery app's part (the user picks a photo), then the crop screen's (it writes the cropped photo). */
    private static void pickFromGalleryAndCrop(Activity main) throws IOException {
        // Each picture needs two activities for result, answered in turn: the pick, answered with
        // a file Uri, then the crop that the app starts once it has the pick result.
        ShadowActivity screen = shadowOf(main);
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A fresh name per call keeps the avatar's file and the cover's file apart.
        File photo = new File(main.getCacheDir(), "gallery" + System.nanoTime() + ".jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Host.idle();

        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        // The crop intent names its output Uri in EXTRA_OUTPUT, and the test writes the photo
        // there. Files.copy throws FileAlreadyExistsException if that file already exists.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(photo.toPath(), new File(output.getPath()).toPath());
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        Host.idle();
    }

    private static String serverName() {
        // Reads the name back from the server rather than from the app's cached profile.
        return Host.call("GET", "account", Screens.token(), null).getAsJsonObject("responseData").get("name").getAsString();
    }
}

/*
 * Opens a report's detail from the New South Wales report list and checks what the detail offers.
 * It covers the report's text and photos, sharing by three routes, deleting for the owner only,
 * and opening media only for subscribers. detailOf gives each test the same path into the detail,
 * and detail, toolbar and listed read the screen from the fragment in the content area. Started
 * activities are read one at a time from Robolectric's shadow application, right after the tap
 * that starts them. Every screen is closed after each test so the next one launches afresh.
 */
package io.fruitful.dorsal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.ui.activity.MainActivity;
import io.fruitful.dorsal.ui.activity.MediaActivity;
import io.fruitful.dorsal.ui.activity.SchemaActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // images decoded for real, to read what the media strip shows
public class ReportDetailJobsTest {

    /**
     * The texts the list shows for two seeded reports, used to find the rows to tap.
     */
    private static final String BONDI = "New South Wales - Sydney - Bondi Beach";
    private static final String MANLY = "New South Wales - Sydney - Manly";

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void resetServer() {
        // Only the server is reset here; tests that need a user sign in themselves.
        Host.server().reset();
    }

    @After
    public void leaveTheApp() {
        // Every screen is closed after each test, as othersMediaOpenOnlyForSubscribers also does
        // between its two visits.
        Host.closeAll();
    }

    /** Opens the list of New South Wales and taps the report shown as the text. */
    private static Activity detailOf(String report) {
        Host.chooseCountry("Australia");
        Activity main = Host.launch();
        Host.waitUntil(() -> Host.visibleTexts(main).contains("New South Wales"));
        Host.click(main, "New South Wales");
        Host.waitUntil(() -> Host.visibleTexts(main).contains(report));
        Host.click(main, report);
        // Polled until the detail is on top and its view exists, because the toolbar and the media
        // list are read from that view.
        Host.waitUntil(() -> detail(main) != null && detail(main).getView() != null);
        // Lets the screen run a little longer before the caller reads it.
        Host.settle(200);
        return main;
    }

    private static Fragment detail(Activity main) {
        Fragment fragment = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.content);
        // Answers null rather than another fragment, so waits can poll for the detail to come or,
        // after a delete, to go.
        return fragment instanceof ReportDetailFragment ? fragment : null;
    }

    private static Toolbar toolbar(Activity main) {
        // Throws NullPointerException when no detail is shown, so callers read it only after
        // detailOf or a wait.
        return detail(main).getView().findViewById(R.id.toolbar);
    }

    /** The colour of the image the stub server holds for the file, as Glide's RGB_565 keeps it. */
    private static int served(String file) {
        byte[] image = Host.server().upload(file);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding in the same 16-bit config rounds the colour the way the shown image is rounded,
        // so the two ints can be compared exactly; only the top-left pixel is read.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeByteArray(image, 0, image.length, options).getPixel(0, 0);
    }

    private static void tapFirstMedia(Activity main) {
        RecyclerView medias = detail(main).getView().findViewById(R.id.recycler_view);
        // The first item is waited for before it is tapped, since items exist only once the list
        // has laid them out.
        Host.waitUntil(() -> medias.getChildCount() > 0);
        View item = medias.getChildAt(0);
        item.performClick();
        // Idles so the click's effects, a new fragment or a started activity, are in place when
        // the caller checks.
        Host.idle();
    }

    @Test
    public void aListedReportShowsItsDetailAndSharesToTwitterFacebookAndOtherApps() {
        Activity main = detailOf(BONDI);
        assertTrue(Host.visibleTexts(main).contains("Seen from the beach at Bondi Beach"));
        // its photos, as the media host serves them
        RecyclerView medias = detail(main).getView().findViewById(R.id.recycler_view);
        // Polled until all three media items exist and the first two show the colours of their
        // served files, which ties each item to its file.
        Host.waitUntil(() -> medias.getChildCount() == 3
                && Host.shownColour(((ViewGroup) medias.getChildAt(0)).getChildAt(0)) == served("bondi-fin.jpg")
                && Host.shownColour(((ViewGroup) medias.getChildAt(1)).getChildAt(0)) == served("bondi-shadow.jpg"));

        // Share is triggered through the toolbar menu by id, then the target is picked in the
        // dialog.
        toolbar(main).getMenu().performIdentifierAction(R.id.action_share, 0);
        Host.clickInDialog("Twitter");
        Intent tweet = shadowOf(main.getApplication()).getNextStartedActivity();
        // Either encoding of the space in the place name is accepted.
        assertTrue(tweet.toString(), tweet.getDataString().contains("Bondi%20Beach")
                || tweet.getDataString().contains("Bondi+Beach"));

        toolbar(main).getMenu().performIdentifierAction(R.id.action_share, 0);
        Host.clickInDialog("Other…");
        Intent chooser = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, whose text is the report link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        // The link must be https with a numeric last segment. For example, a link ending in /r/12
        // yields 12 from the text after the last slash, and that report must exist on the server.
        assertTrue(link, link.matches("https://[^/]+/r/\\d+"));
        assertTrue(link, Host.server().reports.exists(Integer.parseInt(link.substring(link.lastIndexOf('/') + 1))));

        // Facebook's share gets the same https link, which the app opens.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.INTERNET); // granted at install
        toolbar(main).getMenu().performIdentifierAction(R.id.action_share, 0);
        Host.clickInDialog("Facebook");
        // The copy button, then the OK button, are looked up in the latest dialog; idling after
        // each tap lets the app react before the next lookup.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_copy).performClick();
        Host.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        Host.idle();
        Intent facebook = shadowOf(main.getApplication()).getNextStartedActivity();
        // The share goes to the Facebook SDK's activity, with the same link in its parameters
        // bundle.
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        assertEquals(link, facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS")
                .getBundle("params").getString("link"));
        // A browsable VIEW of the link must resolve to SchemaActivity, so opening the shared link
        // leads back into the app.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(SchemaActivity.class.getName(),
                main.getPackageManager().resolveActivity(view, 0).activityInfo.name);
    }

    @Test
    public void theOwnerDeletesTheirReport() {
        JsonObject me = Host.signIn("Kim", "kim@example.com", "secret1");
        // Kim owns this report, stamped a minute ago; its id is kept to check both the server and
        // the list.
        int id = Host.server().reports.add(me, "Manly", System.currentTimeMillis() - 60000L, false).get("id").getAsInt();
        Activity main = detailOf(MANLY);
        // Waits for the delete item, which the owner's detail adds to the menu.
        Host.waitUntil(() -> toolbar(main).getMenu().findItem(R.id.action_delete) != null);
        assertTrue(listed(main).contains(id));

        toolbar(main).getMenu().performIdentifierAction(R.id.action_delete, 0);
        Host.clickInDialog("OK");
        // The report must be gone from the server and the detail closed before the list is
        // checked.
        Host.waitUntil(() -> !Host.server().reports.exists(id) && detail(main) == null);
        // The list's ids are polled until the deleted one is absent, since the list updates after
        // the detail closes.
        Host.waitUntil(() -> !listed(main).contains(id));
    }

    /** The ids of the reports in the report list (the first list on the screen, under a detail). */
    private static List<Integer> listed(Activity main) {
        List<Integer> ids = new ArrayList<>();
        // findViewById on the activity returns the first match in the view tree, which the test
        // takes as the list under the detail rather than the detail's media list.
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Each adapter item is cast to Report, so the list must hold only reports.
        for (Object report : ((RecyclerAdapter<?>) list.getAdapter()).getItems()) ids.add(((Report) report).getId());
        return ids;
    }

    @Test
    public void othersReportsOfferNoDelete() {
        Host.signIn("Kim", "kim@example.com", "secret1");
        Activity main = detailOf(BONDI);
        // Waiting for the share item first makes sure the menu is built, so a missing delete item
        // is not just a menu that is not inflated yet.
        Host.waitUntil(() -> toolbar(main).getMenu().findItem(R.id.action_share) != null);
        assertNull(toolbar(main).getMenu().findItem(R.id.action_delete));
    }

    @Test
    public void othersMediaOpenOnlyForSubscribers() {
        Activity main = detailOf(BONDI);
        tapFirstMedia(main);
        // An unsubscribed tap opens the subscription screen in the content area and starts no
        // activity.
        Host.waitUntil(() -> ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.content) instanceof SubscriptionFragment);
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
        // The app is closed and the detail opened again, so the second visit starts with nothing
        // left over from the first.
        Host.closeAll();

        Activity again = detailOf(BONDI);
        ((MainActivity) again).getBillingModule().provideSubscriptionStatus().setSubscribed(true);
        // With the billing module's status set to subscribed just before, the same tap starts
        // MediaActivity for the media.
        tapFirstMedia(again);
        Intent media = shadowOf(again.getApplication()).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), media.getComponent().getClassName());
        // The viewer is started from the captured intent and given time to load; it must still be
        // running and have a window.
        Activity viewer = Host.start(media);
        Host.settle(300);
        assertFalse(viewer.isFinishing());
        assertNotNull(viewer.getWindow().getDecorView());
    }
}

/*
 * Checks what the home screen does around ads, analytics and sharing. Ads are pushed into states
 * the real network would not reach here: the banner's private listener is told an ad loaded, and a
 * counting interstitial is set into MainActivity's private field by reflection.
 * ShowInterstitialAdsEvent posts on the EventBus then show whether the interstitial appears.
 * Subscribing through TestPlay, or choosing Réunion, must keep both ads away. Analytics are read
 * from Firebase's logged events and from a Recorder plugin added to SegmentManager's Segment
 * pipeline, and the drawer's share sheet is driven entry by entry to the intents it starts.
 */
package io.fruitful.dorsal.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.segment.analytics.kotlin.core.Analytics;
import com.segment.analytics.kotlin.core.BaseEvent;
import com.segment.analytics.kotlin.core.ScreenEvent;
import com.segment.analytics.kotlin.core.Settings;
import com.segment.analytics.kotlin.core.TrackEvent;
import com.segment.analytics.kotlin.core.compat.JavaAnalytics;
import com.segment.analytics.kotlin.core.platform.Plugin;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.analytic.AnalyticConstants;
import io.fruitful.dorsal.data.eventbus.ShowInterstitialAdsEvent;
import io.fruitful.dorsal.domain.SegmentManager;
import io.fruitful.dorsal.ui.view.DorsalAdsView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsAndShareTest {

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void resetServer() {
        Host.server().reset();
    }

    /**
     * Country first, then sign-in, then launch, so MainActivity starts already knowing both. The
     * cast expects Host.launch to return the main screen.
     */
    private static MainActivity signedInMain(String country) {
        Host.chooseCountry(country);
        Host.signIn("Ann", "ann@example.com", "secret1");
        return (MainActivity) Host.launch();
    }

    /**
     * getDeclaredField looks only at the given class, not its superclasses, so the declaring class
     * is passed separately from the owner object. setAccessible lets private fields be read and
     * set.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The ad network filling the home banner (the stand-in never does): its listener hears of a loaded ad. */
    private static View fillBanner(MainActivity main) throws Exception {
        AdView banner = main.findViewById(R.id.ad_view);
        ((AdListener) field(banner, AdView.class, "mAdListener")).onAdLoaded();
        // Lets the layout react to the loaded ad before the caller checks isShown.
        Host.idle();
        return banner;
    }

    /** A loaded interstitial in MainActivity's hands (the stand-in never loads one); counts its showings. */
    private static int[] loadedInterstitial(MainActivity main) throws Exception {
        // A one-element array lets the anonymous ad raise a count the test can still read, since
        // captured locals cannot be reassigned.
        int[] shown = new int[1];
        Field field = MainActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        // Only show is overridden: each showing adds one to the count and nothing is drawn.
        field.set(main, new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                shown[0]++;
            }
        });
        return shown;
    }

    @Test
    public void nonSubscribersGetTheBannerAndInterstitialSubscribersDoNot() throws Exception {
        MainActivity main = signedInMain("Australia");
        // Waits until the home layout holds the banner view that the helpers below read.
        Host.waitUntil(() -> main.findViewById(R.id.ad_view) != null);
        int[] shown = loadedInterstitial(main);

        assertTrue(fillBanner(main).isShown());
        // A non-subscriber with a loaded interstitial gets one showing per event, so the count
        // goes from 0 to 1.
        EventBus.getDefault().post(new ShowInterstitialAdsEvent());
        assertEquals(1, shown[0]);

        // Once the subscription purchase is connected, the banner is hidden and a second event
        // leaves the count at 1.
        TestPlay.connect(main, TestPlay.purchase(0, true, true));
        Host.idle();
        assertFalse(main.findViewById(R.id.ad_view).isShown());
        EventBus.getDefault().post(new ShowInterstitialAdsEvent());
        assertEquals(1, shown[0]);
    }

    @Test
    public void reunionUsersGetNoAds() throws Exception {
        MainActivity main = signedInMain("Réunion");
        Host.waitUntil(() -> main.findViewById(R.id.ad_view) != null);
        int[] shown = loadedInterstitial(main);

        // For Réunion the banner stays hidden even after a fill, and the event leaves the count at
        // 0.
        assertFalse(fillBanner(main).isShown());
        EventBus.getDefault().post(new ShowInterstitialAdsEvent());
        assertEquals(0, shown[0]);
    }

    @Test
    public void theHouseAdShowsOnHomeAndOpensItsPage() {
        Host.chooseCountry("Australia");
        Activity main = Host.launch();
        // The house ad needs no sign-in. Its image arrives later, so the test waits for a drawable
        // before tapping.
        ImageView content = Host.view(main, DorsalAdsView.class).findViewById(R.id.iv_content);
        Host.waitUntil(() -> content.getDrawable() != null);

        content.performClick();
        // Robolectric records the browser intent without starting anything, so the view action and
        // the shop URL are checked on the intent itself.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.sharkreports.example/shop", page.getDataString());
    }

    /** Watches what reaches the served Segment library's pipeline. */
    static final class Recorder implements Plugin {
        /**
         * A copy-on-write list lets the test scan it while the pipeline appends to it.
         */
        final List<String> seen = new CopyOnWriteArrayList<>();
        private Analytics analytics;

        /**
         * Type.After places the plugin at the end of the pipeline, after the earlier plugins have
         * handled the event.
         */
        @Override public Type getType() { return Type.After; }
        @Override public Analytics getAnalytics() { return analytics; }
        @Override public void setAnalytics(Analytics analytics) { this.analytics = analytics; }
        @Override public void setup(Analytics analytics) { this.analytics = analytics; }
        @Override public void update(Settings settings, UpdateType type) { }
        @Override public void shutdown() { }

        @Override
        public BaseEvent execute(BaseEvent event) {
            // Screens are recorded as "screen <name>" and tracks as "track <event>", while other
            // event types pass unrecorded. Returning the event unchanged lets the pipeline carry
            // on.
            if (event instanceof ScreenEvent) seen.add("screen " + ((ScreenEvent) event).getName());
            if (event instanceof TrackEvent) seen.add("track " + ((TrackEvent) event).getEvent());
            return event;
        }
    }

    @Test
    public void analyticsHearOfScreensAndEvents() throws Exception {
        Recorder segment = new Recorder();
        ((JavaAnalytics) field(SegmentManager.getInstance(), SegmentManager.class, "analytics")).add(segment);
        // Events already logged are skipped by taking the sublist from this count, so only this
        // test's events are checked.
        int before = FirebaseAnalytics.getLoggedEvents().size();
        MainActivity main = signedInMain("Australia");
        TestPlay play = TestPlay.connect(main);

        // Tapping subscribe and completing the purchase must yield the click event in Firebase and
        // the "Subscription Paid" track in Segment.
        main.onUserClickSubscriptionButton();
        play.completePurchase();

        List<String> firebase = new java.util.ArrayList<>();
        for (android.util.Pair<String, android.os.Bundle> event
                : FirebaseAnalytics.getLoggedEvents().subList(before, FirebaseAnalytics.getLoggedEvents().size())) {
            // Each event becomes "<content type> <item name>"; the app opening in Australia, for
            // example, reads as OPEN_APP followed by " Australia".
            firebase.add(event.second.getString(FirebaseAnalytics.Param.CONTENT_TYPE) + " "
                    + event.second.getString(FirebaseAnalytics.Param.ITEM_NAME));
        }
        assertTrue(firebase.toString(), firebase.contains(AnalyticConstants.OPEN_APP + " Australia"));
        assertTrue(firebase.toString(), firebase.contains(AnalyticConstants.ACTION_CLICK + " " + AnalyticConstants.SUBSCRIPTION));
        Host.waitUntil(() -> segment.seen.contains("screen Home") && segment.seen.contains("track Subscription Paid"));
    }

    /** Picks the entry showing the text in the sheet/list the dialog shows. */
    private static void choose(Dialog dialog, String text) {
        AdapterView<?> list = find(dialog.getWindow().getDecorView(), AdapterView.class);
        for (int i = 0; i < list.getCount(); i++) {
            // The adapter builds a fresh row for each position, so the row's first TextView gives
            // the entry's label without the list being laid out.
            View item = list.getAdapter().getView(i, null, list);
            TextView label = find(item, TextView.class);
            // contentEquals compares the String against the label's CharSequence, which need not
            // be a String.
            if (label != null && text.contentEquals(label.getText())) {
                list.performItemClick(item, i, list.getAdapter().getItemId(i));
                Host.idle();
                return;
            }
        }
        // If no entry has that label, the test fails at once.
        throw new AssertionError("no " + text);
    }

    private static <T> T find(View view, Class<T> type) {
        // The search is depth-first: the view itself is checked before its children, which are
        // visited in order. The first match wins, and the result is null if nothing matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Dialog openShareSheet(MainActivity main) {
        com.google.android.material.navigation.NavigationView drawer = main.findViewById(R.id.navigation_view);
        // The share item is in the drawer's menu, so the drawer is opened before its action runs.
        // The sheet is then the newest dialog.
        Host.openMenu(main);
        drawer.getMenu().performIdentifierAction(R.id.menu_share, 0);
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void shareTheAppFromTheDrawer() {
        // Android grants the manifest's normal permissions (INTERNET) at install.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        MainActivity main = signedInMain("Australia");

        // Twitter sharing opens the web tweet intent, with the text in its query.
        choose(openShareSheet(main), main.getString(R.string.share_twitter));
        Intent tweet = shadowOf(main).getNextStartedActivity();
        assertTrue(tweet.getDataString(), tweet.getDataString().startsWith("https://twitter.com/intent/tweet?text="));

        choose(openShareSheet(main), main.getString(R.string.share_mail));
        Intent mail = shadowOf(main).getNextStartedActivity();
        // Mail goes through a chooser, which holds the real send intent in EXTRA_INTENT. Its text
        // must end with the download page.
        Intent sent = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://www.sharkreports.example/download"));

        // Facebook first shows a dialog; copying the text and pressing OK leads on to the Facebook
        // activity.
        choose(openShareSheet(main), main.getString(R.string.share_facebook));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_copy).performClick();
        Host.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        Host.idle();
        Intent facebook = shadowOf(main).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
    }
}

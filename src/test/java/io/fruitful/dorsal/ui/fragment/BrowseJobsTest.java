/*
 * Drives the report browser end to end under Robolectric against the server reached through Host.
 * Each test picks a country, launches the app and opens a state, a search result or a zone. It
 * then checks both what the screen lists and the JSON list queries the server recorded. The server
 * is touched once per class, reset before every test, and all screens are closed after it, so each
 * test sees only the server's starting reports plus the ones it adds. The map tests get the
 * GoogleMap through the asynchronous map helper and find markers by latitude through marker.
 */
package io.fruitful.dorsal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.domain.SettingPreferenceManager;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.ui.view.DorsalAdsView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * Full labels of two reports as the list shows them, joined as state - area - spot.
     */
    private static final String BONDI = "New South Wales - Sydney - Bondi Beach";
    private static final String MANLY = "New South Wales - Sydney - Manly";

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void resetServer() {
        Host.server().reset();
    }

    @After
    public void leaveTheApp() {
        Host.closeAll();
    }

    /**
     * Shared opening step: the country has to be chosen before launch, and the state can only be
     * clicked once its name is visible.
     */
    private static Activity reportsOf(String country, String state) {
        Host.chooseCountry(country);
        Activity main = Host.launch();
        Host.waitUntil(() -> Host.visibleTexts(main).contains(state));
        Host.click(main, state);
        return main;
    }

    /**
     * Newest recorded list query. Callers first make sure one exists, since get(-1) on an empty
     * list throws IndexOutOfBoundsException.
     */
    private static JsonObject lastQuery() {
        List<JsonObject> queries = Host.server().reports.listQueries;
        return queries.get(queries.size() - 1);
    }

    @Test
    public void aStateListsItsReportsOfTheWeekAndTheHouseAd() {
        Activity main = reportsOf("Australia", "New South Wales");

        Host.waitUntil(() -> Host.visibleTexts(main).contains(BONDI));
        List<String> texts = Host.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains(MANLY));
        // A spot name that must appear nowhere in the state's list texts.
        assertFalse(texts.toString(), texts.toString().contains("Snapper Rocks"));
        // 168 is 7 × 24, the week in hours that the test name refers to; the state goes into the
        // query under its displayed name.
        assertEquals(168, lastQuery().get("timeRange").getAsInt());
        assertEquals("New South Wales", lastQuery().get("state").getAsString());
        // The house ad counts as loaded once its image view holds a drawable.
        ImageView ad = Host.view(main, DorsalAdsView.class).findViewById(R.id.iv_content);
        Host.waitUntil(() -> ad.getDrawable() != null);
    }

    @Test
    public void timeRangeAndOfficialOnlyGoIntoTheRequest() {
        // Saved before launch so that the very first query already carries the official-only
        // setting.
        SettingPreferenceManager.getInstance().saveOfficialReportOnly(true);
        Activity main = reportsOf("Australia", "New South Wales");
        // The first query has to be recorded before the spinner changes, so the later 720 query is
        // a separate request.
        Host.waitUntil(() -> Host.server().reports.listQueries.size() > 0);

        ((Spinner) main.findViewById(R.id.spinner_time_range)).setSelection(4);
        // In Australia, spinner position 4 gives 720, which is 30 × 24 hours.
        Host.waitUntil(() -> lastQuery().get("timeRange").getAsInt() == 720);
        assertTrue(lastQuery().get("approved").getAsBoolean());
        Host.waitUntil(() -> Host.visibleTexts(main).contains("New South Wales - Byron Bay - The Pass"));
        assertFalse(Host.visibleTexts(main).contains(BONDI));
    }

    @Test
    public void reunionStartsOnTheMonthAndHasNoAllReports() {
        Activity main = reportsOf("Réunion", "Saint-Gilles");
        Host.waitUntil(() -> Host.server().reports.listQueries.size() > 0);
        // For Réunion the first query already asks for 720 rather than the 168 that Australia
        // starts on.
        assertEquals(720, lastQuery().get("timeRange").getAsInt());

        ((Spinner) main.findViewById(R.id.spinner_time_range)).setSelection(0);
        // Position 0 of Réunion's spinner maps to 12 hours.
        Host.waitUntil(() -> lastQuery().get("timeRange").getAsInt() == 12);
        Host.waitUntil(() -> Host.visibleTexts(main).contains("Réunion - Saint-Gilles - Boucan Canot"));
    }

    @Test
    public void theMapShowsTheReportsAndAMarkerOpensItsReport() {
        Activity main = reportsOf("Australia", "New South Wales");
        Host.click(main, "Map");
        GoogleMap map = map(main);
        MapView view = Host.view(main, MapView.class);

        // Close in, so that no other report's marker lies under the finger, and tap; again if a later answer
        // for the reports has fitted the camera to all of them in between, until the report's screen shows.
        Host.waitUntil(() -> {
            // Null until the reports have come in and been drawn; returning false lets the wait
            // try again.
            Marker pass = marker(map, -28.6386);
            if (pass == null) return false;
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(pass.getPosition(), 12));
            Host.tap(view);
            return Host.visibleTexts(main).contains("Seen from the beach at The Pass");
        });
    }

    @Test
    public void theMapKeepsTheFavouritePlacesOnceTheReportsAreIn() {
        // Signing in supplies the token for the PUT, which stores one favourite: Coogee at
        // latitude -33.9210, the value checked on the last line.
        Host.signIn("Kim", "kim@example.com", "secret1");
        Host.call("PUT", "account/setting", AccessTokenManager.getInstance().getToken(),
                "{\"favouriteAddresses\":[{\"location\":\"Coogee\",\"coordinate\":\"-33.9210,151.2590\"}]}");
        Activity main = reportsOf("Australia", "New South Wales");
        Host.click(main, "Map");
        GoogleMap map = map(main);
        Host.waitUntil(() -> marker(map, -28.6386) != null);
        // Gives any later redraw one second, so the assertion shows that the favourite survived it
        // rather than showing that it appeared before it.
        Host.settle(1000);
        assertNotNull(marker(map, -33.9210));
    }

    @Test
    public void theListPagesUntilAShortPage() {
        // Adds 22 reports one minute apart (i × 60000 ms before now), all inside the default week.
        // With pageSize 20, page 0 is full and page 1 holds the rest.
        for (int i = 0; i < 22; i++) {
            Host.server().reports.add(new JsonObject(), "Manly", System.currentTimeMillis() - i * 60000L, false);
        }
        Activity main = reportsOf("Australia", "New South Wales");
        RecyclerView list = main.findViewById(R.id.recycler_view);
        Host.waitUntil(() -> list.getAdapter().getItemCount() >= 20);

        // Three scrolls to the last item give the list three chances to ask for more. The test
        // relies on page 1 coming back shorter than 20, so page 2 must never be asked for.
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Host.settle(300);
        }
        List<Integer> pages = new ArrayList<>();
        for (JsonObject query : Host.server().reports.listQueries) {
            // Collects the pageIndex of each recorded query made with pageSize 20.
            if (query.get("pageSize").getAsInt() == 20) pages.add(query.get("pageIndex").getAsInt());
        }
        assertTrue(pages.toString(), pages.contains(1));
        assertFalse(pages.toString(), pages.contains(2));
    }

    @Test
    public void searchingASurfSpotShowsItsReports() {
        Host.chooseCountry("Australia");
        Activity main = Host.launch();
        Host.waitUntil(() -> Host.visibleTexts(main).contains("New South Wales"));
        EditText search = main.findViewById(R.id.text_search);
        search.requestFocus();
        // Focus and a partial name are enough for the suggestion list to offer the full Manly
        // label.
        search.setText("Manl");
        Host.waitUntil(() -> Host.visibleTexts(main).contains(MANLY));
        Host.click(main, MANLY);

        // Passes only once the list shows Manly without Bondi and the last query names the
        // location Manly.
        Host.waitUntil(() -> Host.visibleTexts(main).contains(MANLY) && !Host.visibleTexts(main).contains(BONDI)
                && "Manly".equals(lastQuery().get("location").getAsString()));
    }

    @Test
    public void theFilterPopupNarrowsTheListToAZone() {
        Activity main = reportsOf("Australia", "New South Wales");
        Host.waitUntil(() -> Host.visibleTexts(main).contains(BONDI));
        Host.click(main, "Zone");
        // The zone chooser is a PopupWindow, so its content is reached through the application's
        // shadow rather than the activity's views.
        View popup = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        Host.waitUntil(() -> Host.visibleTexts(popup).contains("Byron Bay"));
        Host.click(popup, "Byron Bay");

        // Queries made before the filter carry no zone field. Without the has check, get would
        // return null and getAsString would throw.
        Host.waitUntil(() -> "Byron Bay".equals(lastQuery().has("zone") ? lastQuery().get("zone").getAsString() : null)
                && Host.visibleTexts(main).contains("New South Wales - Byron Bay - The Pass")
                && !Host.visibleTexts(main).contains(BONDI));
    }

    private static GoogleMap map(Activity main) {
        // A one-element array, since the lambda cannot assign a local variable; the wait holds the
        // test until the callback has filled it.
        GoogleMap[] map = new GoogleMap[1];
        Host.view(main, MapView.class).getMapAsync(ready -> map[0] = ready);
        Host.waitUntil(() -> map[0] != null);
        return map[0];
    }

    private static Marker marker(GoogleMap map, double latitude) {
        for (Marker marker : map.getMarkers()) {
            // Matches within 1e-4 degrees of latitude, roughly 11 m, to allow for float rounding.
            // The first match wins, and null means no such marker yet.
            if (Math.abs(marker.getPosition().latitude - latitude) < 1e-4) return marker;
        }
        return null;
    }
}

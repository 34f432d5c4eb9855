package io.fruitful.dorsal.ui.fragment;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.domain.login.AccessTokenManager;
import io.fruitful.dorsal.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** What the issue-9 tests do on screen and on the server, as the user and the other user would. */
final class Screens {

    private Screens() {
    }

    /** The signed-in user's token. */
    static String token() {
        return AccessTokenManager.getInstance().getToken();
    }

    /** A report of the account at the seeded surf spot (as if she had submitted it an hour ago); answers its id. */
    static int reportOf(JsonObject account, String surfSpot) {
        return Host.server().profileReports.addReport(account.get("id").getAsInt(), surfSpot, "White",
                System.currentTimeMillis() - 3_600_000).get("id").getAsInt();
    }

    /** The user with the token writes on the report (from another device); answers the envelope. */
    static JsonObject write(String token, int reportId, String content) {
        return Host.call("POST", "message", token,
                "{\"reportId\":" + reportId + ",\"content\":\"" + content + "\"}");
    }

    /** The user with the token asks the server how many messages on the report it has not read. */
    static int unread(String token, int reportId) {
        return Host.call("POST", "report/unreadMessages", token, "[" + reportId + "]")
                .getAsJsonObject("responseData").get(String.valueOf(reportId)).getAsInt();
    }

    /** The launched app's main screen. */
    static MainActivity launch() {
        return (MainActivity) Host.launch();
    }

    /** The screen on top in the content area. */
    static Fragment current(MainActivity main) {
        return main.getNavigator().getCurrentFragment(R.id.content);
    }

    /** Waits until the screen on top is of the type, and answers it. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T waitFor(MainActivity main, Class<T> type) {
        Host.waitUntil(() -> type.isInstance(current(main)) && current(main).getView() != null);
        Host.idle();
        return (T) current(main);
    }

    /** Taps the drawer header, which opens the profile. */
    static ProfileFragment openProfile(MainActivity main) {
        Host.openMenu(main);
        main.findViewById(R.id.layout_navigation_header).performClick();
        return waitFor(main, ProfileFragment.class);
    }

    /** Taps the list row that shows the text, once it shows. */
    static void tapRow(RecyclerView list, String text) {
        Host.waitUntil(() -> row(list, text) != null);
        row(list, text).performClick();
        Host.idle();
    }

    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The texts of each row of the list, top to bottom. */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(Host.visibleTexts(list.getChildAt(i)));
        return rows;
    }

    static <T extends View> T view(Fragment fragment, int id) {
        T view = fragment.getView().findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** A message row's text (its bubble) and whether it is drawn as mine: bubble on the right, beside my avatar. */
    static String bubble(View row) {
        return ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
    }

    static boolean drawnAsMine(View row) {
        View avatar = row.findViewById(R.id.iv_avatar);
        return avatar.getLeft() > ((ViewGroup) row).getWidth() / 2;
    }
}

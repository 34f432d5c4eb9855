/*
 * Exercises report messages through the app's screens with several accounts on a freshly reset
 * server. Ann is signed in to the app, while Bob (and Cat in one test) write only through the
 * server with their tokens. Each test seeds reports and messages through Screens, launches
 * MainActivity, reaches a thread from Ann's profile, and checks the bubbles shown, the server's
 * unread counts and any dialog. New messages that arrive while the app is open are simulated by
 * push, which hands a data message straight to the notification service. Bubble lists run newest
 * first, as the expected lists show.
 */
package io.fruitful.dorsal.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import io.fruitful.dorsal.Host;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.notification.DorsalNotificationService;
import io.fruitful.dorsal.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Messages about a report: the thread, my conversations, the alert while the app is open. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private static final String BONDI = "New South Wales - Sydney - Bondi Beach";
    private static final String COTTESLOE = "Western Australia - Perth - Cottesloe";

    /**
     * Ann's account as signIn returns it; its id is compared with message authors.
     */
    private JsonObject ann;
    /**
     * Only Bob's session token is kept, since he acts solely through server calls.
     */
    private String bob;

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void signIn() {
        // The reset comes first, so the sign-in and the account creation land on an empty server.
        Host.server().reset();
        ann = Host.signIn("Ann Diver", "ann@example.com", "secret1");
        Host.chooseCountry("Australia");
        bob = Host.server().createAccount("Bob Surfer", "bob@example.com", "secret2").get("token").getAsString();
    }

    @After
    public void close() {
        Host.closeAll();
    }

    @Test
    public void ownerOpensTheThreadFromHerReportReadsItAndAnswers() {
        // Report id used by every message call below; Bob's question leaves Ann with 1 unread
        // before launch.
        int report = Screens.reportOf(ann, "Bondi Beach");
        Screens.write(bob, report, "Is it still there?");
        MainActivity main = Screens.launch();
        ProfileFragment profile = Screens.openProfile(main);
        Screens.tapRow(Screens.view(profile, R.id.recycler_view_my_report), BONDI);
        ReportDetailFragment detail = Screens.waitFor(main, ReportDetailFragment.class);
        // "White" showing in the detail marks its content as loaded before the counter panel is
        // tapped.
        Host.waitUntil(() -> Host.visibleTexts(detail.getView()).contains("White"));

        Screens.view(detail, R.id.counterPanel).performClick();
        MessageFragment thread = Screens.waitFor(main, MessageFragment.class);
        RecyclerView list = Screens.view(thread, R.id.recycler_view);
        Host.waitUntil(() -> bubbles(list).equals(List.of("Is it still there?")));
        // Just opening the thread brings Ann's unread count on the server to 0.
        Host.waitUntil(() -> Screens.unread(Screens.token(), report) == 0);
        ((EditText) Screens.view(thread, R.id.editText)).setText("  Gone now ");
        // Lets the text change take effect before Send is clicked.
        Host.idle();
        Host.click(main, "Send");

        // Bob's unread count reaching 1 shows that the server stored Ann's reply.
        Host.waitUntil(() -> Screens.unread(bob, report) == 1);
        // Page 0 of size 10, newest first, so element 0 is Ann's reply.
        JsonObject newest = Host.call("POST", "message/list", bob,
                "{\"reportId\":" + report + ",\"pageIndex\":0,\"pageSize\":10}").getAsJsonArray("responseData")
                .get(0).getAsJsonObject();
        // The input "  Gone now " arrives trimmed as "Gone now".
        assertEquals("Gone now", newest.get("content").getAsString());
        assertEquals(ann.get("id"), newest.getAsJsonObject("account").get("id"));
        // After sending, the input is cleared and the reply sits on top of the thread.
        assertEquals("", ((EditText) Screens.view(thread, R.id.editText)).getText().toString());
        assertEquals(List.of("Gone now", "Is it still there?"), bubbles(list));
    }

    @Test
    public void myConversationsListTheReportsWithMessagesAndOpenOne() {
        // Bondi is Ann's and gets two messages from Bob; Manly is Ann's with none; Cottesloe is
        // Cat's, where Ann asks and Cat answers. The conversations list therefore shows Bondi with
        // 2, Cottesloe with 1, and no Manly.
        int mine = Screens.reportOf(ann, "Bondi Beach");
        JsonObject cat = Host.server().createAccount("Cat Ranger", "cat@example.com", "secret3");
        int cats = Screens.reportOf(cat.getAsJsonObject("account"), "Cottesloe");
        Screens.reportOf(ann, "Manly");
        Screens.write(bob, mine, "Big one?");
        Screens.write(bob, mine, "Around 3 m?");
        Screens.write(Screens.token(), cats, "Still there?");
        Screens.write(cat.get("token").getAsString(), cats, "Yes");
        MainActivity main = Screens.launch();
        ProfileFragment profile = Screens.openProfile(main);
        RecyclerView conversations = Screens.view(profile, R.id.recycler_view_my_message);
        Host.waitUntil(() -> conversations.getChildCount() == 2);
        // Compared as sets because the row order is not fixed by the test; times are stripped
        // first since they follow the clock.
        assertEquals(new HashSet<>(Arrays.asList(List.of("2", BONDI), List.of("1", COTTESLOE))),
                new HashSet<>(withoutTimes(Screens.rows(conversations))));
        assertTrue(Host.visibleTexts(profile.getView()).contains("2 Messages"));

        Screens.tapRow(conversations, BONDI);
        MessageFragment thread = Screens.waitFor(main, MessageFragment.class);
        RecyclerView list = Screens.view(thread, R.id.recycler_view);
        Host.waitUntil(() -> bubbles(list).equals(List.of("Around 3 m?", "Big one?")));
        // Opening Bondi reads only that thread, so Cottesloe keeps its 1 unread.
        Host.waitUntil(() -> Screens.unread(Screens.token(), mine) == 0);
        assertEquals(1, Screens.unread(Screens.token(), cats));
    }

    @Test
    public void aMessageArrivingElsewhereIsAnnouncedAndItsAlertOpensTheThread() {
        int report = Screens.reportOf(ann, "Bondi Beach");
        Screens.write(bob, report, "Is it still there?");
        MainActivity main = Screens.launch();
        Screens.tapRow(Screens.view(Screens.openProfile(main), R.id.recycler_view_my_report), BONDI);
        ReportDetailFragment detail = Screens.waitFor(main, ReportDetailFragment.class);
        // The detail's message badge, which starts at 1 for Bob's first message.
        TextView badge = Screens.view(detail, R.id.tv_count);
        Host.waitUntil(() -> "1".contentEquals(badge.getText()));

        Screens.write(bob, report, "It went north");
        // The message is stored on the server before the push announces it.
        push(report);

        Host.waitUntil(() -> "2".contentEquals(badge.getText()));
        // With the detail open rather than the thread, the push shows this dialog, and its OK
        // leads into the thread.
        assertTrue(Host.dialogTexts().containsAll(List.of("New message", "You have a new message about your report.")));
        Host.clickInDialog("OK");
        MessageFragment thread = Screens.waitFor(main, MessageFragment.class);
        RecyclerView list = Screens.view(thread, R.id.recycler_view);
        Host.waitUntil(() -> bubbles(list).equals(List.of("It went north", "Is it still there?")));
    }

    @Test
    public void aMessageForTheOpenThreadShowsThereWithoutAnAlert() {
        int report = Screens.reportOf(ann, "Bondi Beach");
        Screens.write(bob, report, "Is it still there?");
        MainActivity main = Screens.launch();
        // This time the thread itself is open when the push arrives.
        Screens.tapRow(Screens.view(Screens.openProfile(main), R.id.recycler_view_my_message), BONDI);
        RecyclerView list = Screens.view(Screens.waitFor(main, MessageFragment.class), R.id.recycler_view);
        Host.waitUntil(() -> bubbles(list).size() == 1);

        Screens.write(bob, report, "It went north");
        push(report);

        Host.waitUntil(() -> bubbles(list).equals(List.of("It went north", "Is it still there?")));
        // No dialog at all; the message only appears in the open thread.
        assertEquals(List.of(), Host.dialogTexts());
    }

    @Test
    public void anEmptyMessageCannotBeSent() {
        int report = Screens.reportOf(ann, "Bondi Beach");
        Screens.write(bob, report, "Is it still there?");
        MainActivity main = Screens.launch();
        Screens.tapRow(Screens.view(Screens.openProfile(main), R.id.recycler_view_my_message), BONDI);
        MessageFragment thread = Screens.waitFor(main, MessageFragment.class);
        EditText text = Screens.view(thread, R.id.editText);
        Button send = Screens.view(thread, R.id.btn_send);

        // Send is off for an empty input, on for "Hi" and off again for spaces only, so blank text
        // counts as empty.
        assertFalse(send.isEnabled());
        text.setText("Hi");
        Host.idle();
        assertTrue(send.isEnabled());
        text.setText("   ");
        Host.idle();
        assertFalse(send.isEnabled());
    }

    @Test
    public void myMessagesAndTheirsAreDrawnApart() {
        int report = Screens.reportOf(ann, "Bondi Beach");
        // Written as Bob, Ann, Ann, Bob; shown newest first as Thanks, Sure, Hi, Hello.
        Screens.write(bob, report, "Hello");
        Screens.write(Screens.token(), report, "Hi");
        Screens.write(Screens.token(), report, "Sure");
        Screens.write(bob, report, "Thanks");
        MainActivity main = Screens.launch();
        Screens.tapRow(Screens.view(Screens.openProfile(main), R.id.recycler_view_my_message), BONDI);
        RecyclerView list = Screens.view(Screens.waitFor(main, MessageFragment.class), R.id.recycler_view);
        Host.waitUntil(() -> bubbles(list).size() == 4);

        assertEquals(List.of("Thanks", "Sure", "Hi", "Hello"), bubbles(list));
        List<Boolean> mine = new ArrayList<>();
        // One flag per row, from top to bottom.
        for (int i = 0; i < list.getChildCount(); i++) mine.add(Screens.drawnAsMine(list.getChildAt(i)));
        assertEquals(List.of(false, true, true, false), mine);
        // My two messages form one group: my avatar only beside its newest.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_avatar).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.iv_avatar).getVisibility());
    }

    @Test
    public void unreadCountsOthersMessagesSinceILastReadOrWrote() {
        int report = Screens.reportOf(ann, "Bondi Beach");
        // Ann writing after One counts as having read it, so only Two is unread: 1.
        Screens.write(bob, report, "One");
        Screens.write(Screens.token(), report, "Mine, so I had read One");
        Screens.write(bob, report, "Two");
        MainActivity main = Screens.launch();
        RecyclerView conversations = Screens.view(Screens.openProfile(main), R.id.recycler_view_my_message);
        // The Bondi row has to exist before its texts are read.
        Host.waitUntil(() -> Screens.row(conversations, BONDI) != null);
        assertTrue(Host.visibleTexts(Screens.row(conversations, BONDI)).contains("1"));

        Screens.write(bob, report, "Three");
        // Three plus a push raises the row to 2 without relaunching.
        push(report);

        Host.waitUntil(() -> Host.visibleTexts(Screens.row(conversations, BONDI)).contains("2"));
        Screens.tapRow(conversations, BONDI);
        // Opening the thread resets the count to 0; Four then makes it 1 again, read straight from
        // the server without any push.
        Host.waitUntil(() -> Screens.unread(Screens.token(), report) == 0);
        Screens.write(bob, report, "Four");
        assertEquals(1, Screens.unread(Screens.token(), report));
    }

    /** Firebase's part: the push the server sends Ann for a new message on the report, delivered to the app. */
    private static void push(int reportId) {
        // Shaped like the server's push: an alert text plus an extra JSON naming the type message
        // and the report id.
        Bundle data = new Bundle();
        data.putString("alert", "You have a new message");
        data.putString("extra", "{\"type\":\"message\",\"reportId\":" + reportId + "}");
        // Creates the service under Robolectric and calls onMessageReceived directly; idling then
        // runs whatever it posted to the main looper.
        Robolectric.buildService(DorsalNotificationService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        Host.idle();
    }

    private static List<String> bubbles(RecyclerView list) {
        List<String> bubbles = new ArrayList<>();
        // Reads only the attached children, so only rows currently laid out count.
        for (int i = 0; i < list.getChildCount(); i++) bubbles.add(Screens.bubble(list.getChildAt(i)));
        return bubbles;
    }

    /** Each row's texts without its time, which depends on the clock. */
    private static List<List<String>> withoutTimes(List<List<String>> rows) {
        // Edits the given rows in place, dropping any text that holds two digits, a colon and two
        // digits, and returns the same list.
        for (List<String> row : rows) row.removeIf(text -> text.matches(".*\\d\\d:\\d\\d.*"));
        return rows;
    }
}

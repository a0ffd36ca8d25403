/*
 * Drives the match tab (bottom-bar item 1), whose feed LocalWeb serves as a JSON list of matches.
 * Tapping a live match whose comma-joined links are http m3u8 streams opens a bottom sheet of
 * servers. Each server asks which player to use and starts it with that server's link, while ended
 * matches and links without an http stream bring an alert. Further tests check that refresh
 * replaces the adapter, that a failed feed stops the spinner, and that an admin preference leaves
 * the list empty.
 */
package app.feed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melrilio.app.MainActivity;
import com.melrilio.app.R;
import com.melrilio.app.player.HtmlPlayer;
import com.melrilio.app.player.Player;

import host.LocalWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchFragmentTest {

    MainActivity main;
    MatchFragment tab;

    @Before
    public void setUp() {
        LocalWeb.reset();
    }

    void open(String... matches) throws InterruptedException {
        // The matches built by match go into a videos array.
        LocalWeb.answer("https://script.google.com/macros/s/MATCHES_SCRIPT_ID/exec", "{videos:[" + String.join(",", matches) + "]}");
        main = Football.open(1);
        tab = Football.shown(main);
        // An adapter appears only once the feed has been answered and parsed.
        assertTrue(LocalWeb.await(() -> tab.recycler.getAdapter() != null));
    }

    static String match(String home, String live, String links) {
        // m3u8Link holds the servers' links joined by commas, one server per link.
        return "{homeTeam:'" + home + "',awayTeam:'B',homeImage:'',awayImage:'',league:'L',date:'d',time:'t',liveStatus:'" + live + "',m3u8Link:'" + links + "'}";
    }

    String alertAfterTap(View view) {
        view.performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    View server(int match, int i) throws InterruptedException {
        Football.row(tab.recycler, match).performClick();
        // The sheet can open after a delay, so this polls until a BottomSheetDialog is the latest
        // dialog.
        assertTrue(LocalWeb.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
        ListView servers = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        ListAdapter adapter = servers.getAdapter();
        // Every call here uses a match with two comma-joined links, so the sheet lists two
        // servers.
        assertEquals(2, adapter.getCount());
        // getView builds the row directly, without laying the list out.
        return adapter.getView(i, null, servers);
    }

    @Test
    public void liveMatchOpensServersAndPlayersAndEndedOneSaysNotLive() throws InterruptedException {
        open(match("A", "live", "http://s.test/1.m3u8,http://s.test/2.m3u8"), match("C", "end", ""));
        assertEquals(2, tab.recycler.getAdapter().getItemCount());
        assertEquals("C", ((TextView) Football.row(tab.recycler, 1).findViewById(R.id.home_team)).getText().toString());
        // Server index 1 is the second link, shown as Server2.
        View second = server(0, 1);
        assertEquals("Server2", ((TextView) second.findViewById(R.id.list_textView)).getText().toString());
        Class<?>[] players = {HtmlPlayer.class, Player.class};
        // The positive button starts HtmlPlayer and the negative one starts Player, both with the
        // second server's link.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            second.findViewById(R.id.vs).performClick();
            AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Choose Player", shadowOf(choose).getTitle().toString());
            choose.getButton(button).performClick();
            Intent player = Football.started(main);
            assertEquals(players[button == AlertDialog.BUTTON_POSITIVE ? 0 : 1].getName(), player.getComponent().getClassName());
            assertEquals("http://s.test/2.m3u8", player.getStringExtra("vid"));
        }
        // Row 1 is the ended match, so it alerts instead of opening servers.
        assertEquals("Football match stream is not live or End. Please Try Again!", alertAfterTap(Football.row(tab.recycler, 1)));
    }

    @Test
    public void linksWithoutAnHttpStreamAreNotLiveAndAServerWithoutOneHasNoLink() throws InterruptedException {
        // The first link is http but not m3u8 and the second is m3u8 without http, so rows 0 and 1
        // count as not live. The third match has one m3u8 link and one mp4, which makes its second
        // server one with no link.
        open(match("A", "live", "http://s.test/1.mp4"), match("B", "live", "s.test/1.m3u8"), match("C", "live", "http://s.test/1.m3u8,http://s.test/2.mp4"));
        for (int i = 0; i < 2; i++) {
            assertEquals("Football match stream is not live or End. Please Try Again!", alertAfterTap(Football.row(tab.recycler, i)));
        }
        assertEquals("This Server have no link. Please choose another Server!", alertAfterTap(server(2, 1).findViewById(R.id.vs)));
    }

    @Test
    public void refreshReplacesTheListEvenScrolledBeforeItsAnswerAndAFailedFeedStopsTheSpinner() throws InterruptedException {
        open(match("A", "end", ""), match("C", "end", ""));
        Object first = tab.recycler.getAdapter();
        // A scroll right after refresh must not crash, and the new adapter must replace the first.
        ScoreTest.scrollInRefresh(tab.recycler, tab);
        assertTrue(LocalWeb.await(() -> tab.recycler.getAdapter() != first));
        assertEquals(2, tab.recycler.getAdapter().getItemCount());
        // After reset no feed is answered, so the refresh fails; the spinner must still stop and
        // the list must end up empty.
        LocalWeb.reset();
        tab.onRefresh();
        assertTrue(LocalWeb.await(() -> !LocalWeb.requests.isEmpty() && !tab.refreshLayout.isRefreshing()));
        assertEquals(0, tab.recycler.getAdapter().getItemCount());
    }

    @Test
    public void anAdminIsShownNoMatches() throws InterruptedException {
        Football.pref("Check", "check", "Admin");
        // Even with a feed answered, an admin check value leaves the recycler without an adapter
        // once loading ends.
        LocalWeb.answer("https://script.google.com/", "{videos:[" + match("A", "end", "") + "]}");
        tab = Football.shown(Football.open(1));
        assertTrue(LocalWeb.await(() -> !tab.refreshLayout.isRefreshing()));
        assertNull(tab.recycler.getAdapter());
    }
}

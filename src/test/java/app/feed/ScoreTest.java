/*
 * Drives the score tab, opened by bottom-bar id 2, against fixture pages served by LocalWeb under
 * the goal.com fixtures URL for a date. ROW, row and comp build that HTML. The tests check rows
 * grouped per competition, that tapping opens ScoreFixtures or TeamStandingTable with links built
 * from the hrefs, and that a picked date is written in ASCII digits even under an Arabic locale.
 * setUp pins the default time zone and tearDown restores zone and locale, since the times shown
 * depend on them.
 */
package app.feed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.melrilio.app.MainActivity;
import com.melrilio.app.R;
import com.melrilio.app.ScoreFixtures;
import com.melrilio.app.TeamStandingTable;

import host.LocalWeb;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
    /**
     * Every row shares one UTC datetime. The %s slots take status, time text, the slug twice, then
     * home name and goals, then away name and goals.
     */
    static final String ROW = "<div class='match-row status-%s'><div class='match-status'><span>%s</span><time datetime='2024-03-05T19:45:00Z'></time></div>"
            + "<div class='match-main-data'><a href='/en/match/%s/m%s'></a></div>"
            + "<div class='team-home'><span class='crest'><img src='h.png'></span><span class='team-name'>%s</span><span class='goals'>%s</span></div>"
            + "<div class='team-away'><span class='crest'><img src='a.png'></span><span class='team-name'>%s</span><span class='goals'>%s</span></div></div>";
    /**
     * Defaults are captured when the test instance is built so that tearDown can restore them.
     */
    TimeZone zone = TimeZone.getDefault();
    Locale locale = Locale.getDefault();
    MainActivity main;

    @Before
    public void setUp() {
        LocalWeb.reset();
        // Asia/Yangon is UTC+6:30, so the rows' 19:45 UTC becomes 02:15 the next day.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Yangon"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    static String row(String status, String time, String slug, String home, String hg, String away, String ag) {
        // slug fills both the match path and the id after "m", so a-vs-b gives
        // /en/match/a-vs-b/ma-vs-b.
        return String.format(ROW, status, time, slug, slug, home, hg, away, ag);
    }

    /**
     * href is the competition link from which the standings link is built.
     */
    static String comp(String name, String href, String rows) {
        return "<div class='competition-matches'><a class='competition-title' href='" + href + "'><div class='competition-name'>" + name
                + "</div></a><div class='match-row-list'>" + rows + "</div></div>";
    }

    static void lay(View v) {
        // Exact sizes make the RecyclerView lay out its rows so that getChildAt returns views.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 5000);
    }

    ScoreFragment open() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ad_Changer", "1").putExtra("serverlink", "s")).setup().get();
        ((MeowBottomNavigation) main.findViewById(R.id.bottomNavigation)).show(2, true);
        // Idling runs the tab switch before the fragment is looked up.
        shadowOf(main.getMainLooper()).idle();
        return (ScoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String today() {
        // Formatted with Locale.US in the default zone, the same form as the date in the URL the
        // tab first requests.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date());
    }

    /** A pull to refresh, then a scroll before the new list comes. */
    static void scrollInRefresh(RecyclerView list, SwipeRefreshLayout.OnRefreshListener tab) {
        // A 10-pixel-high list is smaller than its content, so the scrollBy after the refresh has
        // room to move.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10);
        tab.onRefresh();
        list.scrollBy(0, 5000);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysCompetitionsListMatchesAndOpenDetailsAndTable() throws Exception {
        Phone.start();
        LocalWeb.answer("https://www.goal.com/en/fixtures/" + today(), "<div class='main-content'>"
                + comp("Premier League", "/en/premier-league/2kwb", row("fix", "21:00", "c-vs-d", "Chelsea", "", "Derby", "")
                        + row("pld", "FT", "a-vs-b", "Arsenal", "2", "Burnley", "1"))
                + comp("Serie A", "/en/serie-a/xyz", row("fix", "", "e-vs-f", "Empoli", "", "Fiorentina", "")) + "</div>");
        ScoreFragment score = open();
        assertTrue(LocalWeb.await(() -> score.recycler.getAdapter() != null));
        lay(score.recycler);
        // Two competitions give two rows in the outer list.
        assertEquals(2, score.recycler.getChildCount());
        View first = score.recycler.getChildAt(0);
        assertEquals("Premier League", text(first, R.id.league));
        RecyclerView matches = first.findViewById(R.id.mRecycler);
        // Premier League has two rows in the page but lists one match, Arsenal against Burnley.
        assertEquals(1, matches.getAdapter().getItemCount());
        View match = matches.getChildAt(0);
        assertEquals("Arsenal", text(match, R.id.home_team));
        assertEquals("Burnley", text(match, R.id.away_team));
        // Goals are joined as home, " - ", away.
        assertEquals("2 - 1", text(match, R.id.goal));
        assertEquals("FT", text(match, R.id.time));
        RecyclerView second = score.recycler.getChildAt(1).findViewById(R.id.mRecycler);
        assertEquals("Empoli", text(second.getChildAt(0), R.id.home_team));
        // Empoli's status text is empty and its time shows as 02:15, which is 19:45 UTC in Yangon.
        assertEquals("02:15", text(second.getChildAt(0), R.id.time));

        match.performClick();
        Intent fixtures = shadowOf(main).getNextStartedActivity();
        assertEquals(ScoreFixtures.class.getName(), fixtures.getComponent().getClassName());
        assertEquals("https://www.goal.com/en/match/a-vs-b/preview/ma-vs-b", fixtures.getStringExtra("previewLink"));
        assertEquals("https://www.goal.com/en/match/a-vs-b/commentary-result/ma-vs-b", fixtures.getStringExtra("detailLink"));
        assertEquals("Arsenal", fixtures.getStringExtra("homeTeam"));
        assertEquals("2 - 1", fixtures.getStringExtra("goal"));

        first.findViewById(R.id.vs).performClick();
        Intent table = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamStandingTable.class.getName(), table.getComponent().getClassName());
        // The standings link puts table before the last path segment of the competition href.
        assertEquals("https://www.goal.com/en/premier-league/table/2kwb", table.getStringExtra("teamStandingTableLink"));
        // Refresh must bring back the same two competitions even with a scroll made mid-refresh.
        scrollInRefresh(score.recycler, score);
        assertTrue(LocalWeb.await(() -> score.recycler.getAdapter().getItemCount() == 2));
    }

    @Test
    public void pickedDateInAsciiDigitsLoadsThatDayOutlivesACancelAndFailureStopsSpinner() throws Exception {
        // ar-EG formats numbers with Arabic-Indic digits, so this checks that the picked date
        // still comes out in ASCII.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        LocalWeb.answer("https://www.goal.com/en/fixtures/" + today(), "<div class='main-content'>" + comp("Serie A", "/en/serie-a/xyz", "") + "</div>");
        ScoreFragment score = open();
        assertTrue(LocalWeb.await(() -> score.recycler.getAdapter() != null));
        score.dateLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 2 is March: 2024-03-05.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertEquals("2024-03-05", score.dateText.getText().toString());
        assertTrue(LocalWeb.await(() -> LocalWeb.requests.contains("www.goal.com/en/fixtures/2024-03-05")));
        // No answer is registered for that day, so the load fails and the spinner must still stop.
        assertTrue(LocalWeb.await(() -> !score.refreshLayout.isRefreshing()));
        // The earlier single-competition list stays after that failed load.
        assertEquals(1, score.recycler.getAdapter().getItemCount());
        // Cancelling the picker must keep the picked date, so the refresh below asks for
        // 2024-03-05 again.
        score.dateLayout.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_NEGATIVE).performClick();
        // Clearing lets the await see only the refresh's request.
        LocalWeb.requests.clear();
        score.onRefresh();
        assertTrue(LocalWeb.await(() -> LocalWeb.requests.contains("www.goal.com/en/fixtures/2024-03-05")));
    }
}

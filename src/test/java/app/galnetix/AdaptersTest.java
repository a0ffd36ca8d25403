/*
 * Exercises the football list adapters in a bare RecyclerView laid out 1000 x 600 px, so holders
 * are recycled as the list scrolls. Rows recycled while a translation is still pending must keep
 * their own title. Each competition row's nested list must hold only its own match. Match rows
 * that fail to parse, or have no known icon, must show blanks rather than the previous row's
 * content. Opening an empty or unanswered article or highlight page must dismiss the progress
 * dialog. setUp resets the static HighlightFragment.loading flag, which would otherwise carry over
 * from an earlier test.
 */
package app.galnetix;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.Football;
import app.feed.HighlightFragment;
import app.feed.NewsFragment;

import com.melrilio.app.MainActivity;
import com.melrilio.app.R;
import com.melrilio.app.ScoreFixtures;

import host.LocalWeb;
import host.Phone;

import java.util.ArrayList;
import java.util.List;

import model.CompetitionItem;
import model.ForecastItem;
import model.HighlightItem;
import model.NewsItem;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    static final String MATCH = "https://www.goal.com/en/match/a-vs-b/";
    /**
     * Thirty rows do not fit in 600 px, so scrolling to the end recycles the first rows' holders.
     */
    static final int N = 30;

    @Before
    public void setUp() {
        Phone.start();
        LocalWeb.reset();
        HighlightFragment.loading = false;
    }

    /** Lays the list out 1000 x 600 px, then scrolls it down by dy. */
    static void scroll(RecyclerView list, int dy) {
        // Measuring and laying out by hand gives the list a real size. A RecyclerView of zero size
        // creates no children, and scrollBy would then have nothing to move.
        list.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(600, EXACTLY));
        list.layout(0, 0, 1000, 600);
        list.scrollBy(0, dy);
    }

    static RecyclerView list(MainActivity main, RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        list.setAdapter(adapter);
        // Scrolling by 0 only does the first layout, creating holders for the rows that fit.
        scroll(list, 0);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Rows 0-9 are translated late, the last row last; the rest find no translation. */
    static String title(int i) {
        // For example, title(3) is "T3", title(15) is "B15" and title(29) is "Z". Translation
        // answers are registered for T and Z titles only.
        return i < 10 ? "T" + i : i < N - 1 ? "B" + i : "Z";
    }

    static void scrolledRowsKeepTheirTitles(MainActivity main, RecyclerView.Adapter adapter, int id) throws InterruptedException {
        RecyclerView list = list(main, adapter);
        // The first rows' holders show the last rows before any translation is in; translations
        // come one at a time, so once the last row's is in, the first rows' are too.
        scroll(list, 100000);
        // Only the last row's translation sets the text "Last", so this waits until every pending
        // translation has come in.
        assertTrue(LocalWeb.await(() -> text(list.findViewHolderForAdapterPosition(N - 1).itemView, id).equals("Last")));
        for (int i = 0; i < list.getChildCount(); i++) {
            int at = list.getChildAdapterPosition(list.getChildAt(i));
            // The last row is skipped because it shows its translation. Every other visible row
            // must show its own title, not a "Late" meant for a T row whose holder was reused.
            if (at < N - 1) assertEquals(title(at), text(list.getChildAt(i), id));
        }
    }

    @Test
    public void rowsRecycledWhileTranslatingShowTheirOwnTitle() throws InterruptedException {
        // The registered translation URLs translate into en, the language stored here.
        Football.pref("Language", "language", "en");
        String translate = "https://translate.googleapis.com/translate_a/single?client=gtx&sl=my&tl=en&dt=t&q=";
        LocalWeb.answer(translate + "T", "[[[\"Late\",\"x\"]]]");
        LocalWeb.answer(translate + "Z", "[[[\"Last\",\"x\"]]]");
        MainActivity main = Football.open(1);
        List<ForecastItem> forecasts = new ArrayList<>();
        List<NewsItem> news = new ArrayList<>();
        List<HighlightItem> highlights = new ArrayList<>();
        for (int i = 0; i < N; i++) {
            forecasts.add(new ForecastItem(title(i), "", ""));
            news.add(new NewsItem("Cup", "Mon", title(i), "", "https://nw.test/" + i));
            highlights.add(new HighlightItem("MATCH", title(i), "", "https://hl.test/" + i));
        }
        // The same recycling check runs over the forecast, news and highlight adapters. News and
        // highlight rows show their title in newsTitle.
        scrolledRowsKeepTheirTitles(main, new ForecastAdapter(main, forecasts), R.id.title);
        scrolledRowsKeepTheirTitles(main, new NewsAdapter(main, news, "1"), R.id.newsTitle);
        scrolledRowsKeepTheirTitles(main, new HighlightAdapter(main, highlights, "1"), R.id.newsTitle);
    }

    @Test
    public void scrolledCompetitionRowsListOnlyTheirOwnMatches() throws InterruptedException {
        // One finished match with a home and away team, repeated in each competition.
        String row = "<div class='match-row status-pld'><div class='match-status'><span>FT</span></div><div class='match-main-data'><a href='/m'></a></div>"
                + "<div class='team-home'><span class='crest'><img src='h.png'></span><span class='team-name'>H</span></div>"
                + "<div class='team-away'><span class='crest'><img src='a.png'></span><span class='team-name'>A</span></div></div>";
        List<CompetitionItem> competitions = new ArrayList<>();
        for (int i = 0; i < N; i++) {
            // Builds each competition from its own parsed element, named C0 to C29, with exactly
            // one match row.
            competitions.add(new CompetitionItem(Jsoup.parse("<div class='competition-matches'><div class='competition-name'>C" + i
                    + "</div><div class='match-row-list'>" + row + "</div></div>").selectFirst("div.competition-matches")));
        }
        MainActivity main = Football.open(1);
        RecyclerView list = list(main, new ScoreAdapter(main, competitions));
        scroll(list, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every visible competition must hold exactly one match. A higher count would mean a
            // recycled holder kept the matches of the competition bound before.
            assertEquals(1, ((RecyclerView) list.getChildAt(i).findViewById(R.id.mRecycler)).getAdapter().getItemCount());
        }
    }

    /**
     * Builds one event line. side selects the team-home or team-away class, and icon becomes the
     * type- class that picks the icon.
     */
    static String event(String side, String icon, String who) {
        return "<div class='event'><div class='event-text team-" + side + " clearfix'><div class='event-time'>1'</div><div class='match-event-icon type-"
                + icon + "'></div><div class='event-text-main'>" + who + "</div></div></div>";
    }

    /**
     * Builds one previous-match row whose result area holds the given spans.
     */
    static String last(String spans) {
        return "<a class='widget-match-last-matches__row'><time class='widget-match-last-matches__row-time' data-utc='2024-03-01T18:00:00Z'></time>"
                + "<div class='widget-match-last-matches__row-result'>" + spans + "</div><div class='widget-match-last-matches__row-match'><div>W</div></div></a>";
    }

    static int icon(View row, int id) {
        // Reads, through the Robolectric shadow, the resource id the row's drawable was created
        // from.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void matchRowsThatFailToParseOrHaveNoKnownIconShowNothingOfThePreviousRow() throws InterruptedException {
        // The first previous match has all five result spans. The second has only two, so it is
        // the row expected to fail parsing.
        LocalWeb.answer(MATCH + "preview/m1", "<div class='page-container'><div class='widget-match-header'><a><img src='h.png'></a><a><img src='a.png'></a></div></div>"
                + "<div class='main-content'><div class='widget-match-last-matches__home'>" + last("<span>Ars</span><span>3</span><span>-</span><span>0</span><span>Lee</span>")
                + last("<span>Ars</span><span>1</span>") + "</div></div>");
        // Positions 0 and 3 are empty events, 1 is a home goal and 2 an away "assist" whose icon
        // is not known. Positions 4 to 29 alternate between home goals at even positions and away
        // goals at odd ones, making N events in all.
        StringBuilder events = new StringBuilder("<div class='event'></div>" + event("home", "goal", "Saka") + event("away", "assist", "Rice") + "<div class='event'></div>");
        for (int i = 4; i < N; i++) events.append(event(i % 2 == 0 ? "home" : "away", "goal", "P" + i));
        LocalWeb.answer(MATCH + "commentary-result/m1", "<div class='main-content'><div class='content'>" + events + "</div></div>");
        Intent open = new Intent().putExtra("homeTeam", "Ars").putExtra("awayTeam", "Bur").putExtra("homeImage", "").putExtra("awayImage", "")
                .putExtra("previewLink", MATCH + "preview/m1").putExtra("detailLink", MATCH + "commentary-result/m1");
        ScoreFixtures fixtures = Robolectric.buildActivity(ScoreFixtures.class, open).setup().get();
        // Both previous matches are listed, including the one that fails to parse.
        assertTrue(LocalWeb.await(() -> fixtures.homeRecycler.getAdapter().getItemCount() == 2));
        scroll(fixtures.homeRecycler, 0);
        // The row that failed to parse shows no team names.
        assertEquals("", text(fixtures.homeRecycler.getChildAt(1), R.id.teamNames));

        fixtures.tabHost.setCurrentTab(1);
        assertTrue(LocalWeb.await(() -> fixtures.eventRecycler.getAdapter().getItemCount() == N));
        RecyclerView list = fixtures.eventRecycler;
        scroll(list, 0);
        // The unknown assist icon must show the blank drawable, not an icon left from another row.
        assertEquals(R.drawable.blank, icon(list.getChildAt(2), R.id.away_goal_icon));
        // The empty event at position 3 shows no person text.
        assertEquals("", text(list.getChildAt(3), R.id.away_person1));
        scroll(list, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Even positions are home events and odd positions away events, so each row seen after
            // scrolling must show the line for its own side.
            View line = list.getChildAt(i).findViewById(list.getChildAdapterPosition(list.getChildAt(i)) % 2 == 0 ? R.id.home_line : R.id.away_line);
            assertEquals(View.VISIBLE, line.getVisibility());
        }
    }

    @Test
    public void anEmptyOrFailedArticleOrHighlightPageStopsBlockingTheScreen() throws InterruptedException {
        Football.pref("Language", "language", "my");
        // Selector settings for the news list: its URL and the tag for each field of an article
        // entry. The highlight settings below follow the same form.
        Football.pref("MySharedPref", "news", "{servername:'https://nw.test/list',newsArticle:'article',newsCatagory:'b',newsDate:'i',newsTitle:'h2',newsThumbnail:'img',newsLink:'a'}");
        Football.pref("MySharedPref", "hilight", "{servername:'https://hl.test/p/',elements:'article',title:'h2',tag:'b',date:'i',thumbnail:'img',link:'a'}");
        String items = "<article><b>MATCH</b><i>Mon</i><h2>Head</h2><img src=''><a href='https://nw.test/a1'>x</a></article>"
                + "<article><b>MATCH</b><i>Mon</i><h2>Gone</h2><img src=''><a href='https://nw.test/a2'>x</a></article>";
        LocalWeb.answer("https://nw.test/list", items);
        LocalWeb.answer("https://hl.test/p/", items);
        // The first article answers with a blank page, and the second has no answer, so one tap
        // gets an empty page and the other a failed fetch.
        LocalWeb.answer("https://nw.test/a1", " ");
        MainActivity main = Football.open(4);
        NewsFragment news = Football.shown(main);
        assertTrue(LocalWeb.await(() -> news.adapter.getItemCount() == 2));
        for (int i = 0; i < 2; i++) {
            Football.row(news.recycler, i).performClick();
            // After each tap the dialog must close, so the screen is not left blocked.
            assertTrue(LocalWeb.await(() -> !news.adapter.progressDialog.isShowing()));
        }
        Football.tap(main, 3);
        HighlightFragment highlights = Football.shown(main);
        assertTrue(LocalWeb.await(() -> highlights.adapter.getItemCount() == 2));
        // The first highlight links to the same blank article page.
        Football.row(highlights.recycler, 0).performClick();
        assertTrue(LocalWeb.await(() -> !highlights.adapter.progressDialog.isShowing()));
    }
}

/*
 * Robolectric tests for the ScoreFixtures screen. Each test registers canned goal.com HTML for the
 * preview and commentary links with LocalWeb, opens the activity with the match extras from
 * open(), and waits for the lists that fill asynchronously before reading rows. The preview tab's
 * two lists load at start, while the events tab's page is requested only after tabHost switches to
 * tab 1. Rows are read through row(), which forces a layout; text() reads a TextView's text and
 * icon() reads the resource id an ImageView's drawable came from.
 */
package com.melrilio.app;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import host.LocalWeb;
import host.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoreFixturesTest {
    static final String PREVIEW = "https://www.goal.com/en/match/a-vs-b/preview/m1", DETAIL = "https://www.goal.com/en/match/a-vs-b/commentary-result/m1";

    /**
     * Saved before setUp changes the JVM-wide default zone, so tearDown can restore it and other
     * tests see the zone they started with.
     */
    TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        Phone.start();
        LocalWeb.reset();
        // Yangon is UTC+6:30, and the date assertion relies on that: the fixture's data-utc
        // 2024-03-01T18:00:00Z is shown as 2024-03-02T00:30.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Yangon"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Builds one last-matches row: home and away names with their goals in separate spans, a fixed
     * kickoff time, and a result mark (W, L or D) that decides the row's icon.
     */
    static String last(String home, String hg, String ag, String away, String mark) {
        return "<a class='widget-match-last-matches__row'><time class='widget-match-last-matches__row-time' data-utc='2024-03-01T18:00:00Z'></time>"
                + "<div class='widget-match-last-matches__row-result'><span>" + home + "</span><span>" + hg + "</span><span>-</span><span>" + ag
                + "</span><span>" + away + "</span></div><div class='widget-match-last-matches__row-match'><div>" + mark + "</div></div></a>";
    }

    static String event(String side, String time, String icon, String who, String score) {
        return "<div class='event'><div class='event-text team-" + side + " clearfix'><div class='event-time'>" + time + "</div><div class='match-event-icon type-"
                + icon + "'></div><div class='event-text-main'>" + who + "</div><div class='match-event-score'>" + score + "</div></div></div>";
    }

    static ScoreFixtures open() {
        Intent i = new Intent().putExtra("homeTeam", "Arsenal").putExtra("awayTeam", "Burnley").putExtra("goal", "2 - 1").putExtra("time", "FT")
                .putExtra("homeImage", "h.png").putExtra("awayImage", "a.png").putExtra("previewLink", PREVIEW).putExtra("detailLink", DETAIL);
        return Robolectric.buildActivity(ScoreFixtures.class, i).setup().get();
    }

    /**
     * Measures and lays the list out at a fixed 1000 by 5000 px so its adapter binds rows into
     * child views before getChildAt reads them; the height leaves room for every row these
     * fixtures make.
     */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.getChildAt(i);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the drawable was created from, so tests can compare it with R.mipmap
     * or R.drawable ids.
     */
    static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void previewListsEachTeamsLastMatchesAndEventTabListsEventsBySide() throws Exception {
        LocalWeb.answer(PREVIEW, "<div class='page-container'><div class='widget-match-header'><a><img src='h.png'></a><a><img src='a.png'></a></div></div>"
                + "<div class='main-content'><div class='widget-match-last-matches__home'>" + last("Arsenal", "3", "0", "Leeds", "W")
                + last("Spurs", "2", "1", "Arsenal", "L") + "</div><div class='widget-match-last-matches__away'>" + last("Burnley", "1", "1", "Hull", "D") + "</div></div>");
        LocalWeb.answer(DETAIL, "<div class='main-content'><div class='content'>" + event("home", "23'", "goal", "Saka", "1 - 0")
                + event("away", "60'", "yellow_card", "Brownhill", "") + "</div></div>");
        ScoreFixtures fixtures = open();
        assertEquals("Arsenal", fixtures.homeTeamView.getText().toString());
        assertEquals("2 - 1", fixtures.goalView.getText().toString());
        // Only the two rows inside the home container count; the Burnley row sits under the away
        // container.
        assertTrue(LocalWeb.await(() -> fixtures.homeRecycler.getAdapter().getItemCount() == 2));
        View won = row(fixtures.homeRecycler, 0);
        // The row text joins home team, score and away team, with two spaces on each side of the
        // score.
        assertEquals("Arsenal  3 - 0  Leeds", text(won, R.id.teamNames));
        assertEquals("2024-03-02T00:30", text(won, R.id.date));
        assertEquals(R.mipmap.win, icon(won, R.id.img));
        assertEquals(R.mipmap.lost, icon(row(fixtures.homeRecycler, 1), R.id.img));
        assertEquals(1, fixtures.awayRecycler.getAdapter().getItemCount());
        assertEquals(R.mipmap.draw, icon(row(fixtures.awayRecycler, 0), R.id.img));
        assertFalse(LocalWeb.requests.contains(DETAIL.substring(8)));

        fixtures.tabHost.setCurrentTab(1);
        assertTrue(LocalWeb.await(() -> fixtures.eventRecycler.getAdapter().getItemCount() == 2));
        View goal = row(fixtures.eventRecycler, 0), card = row(fixtures.eventRecycler, 1);
        assertEquals("Saka", text(goal, R.id.home_person1));
        assertEquals("23'", text(goal, R.id.home_time));
        assertEquals("1 - 0", text(goal, R.id.home_goal));
        assertEquals(R.drawable.goal, icon(goal, R.id.home_goal_icon));
        // A home event leaves the away half of its row invisible, and an away event leaves the
        // home half invisible.
        assertEquals(View.INVISIBLE, goal.findViewById(R.id.away_line).getVisibility());
        assertEquals("Brownhill", text(card, R.id.away_person1));
        assertEquals(R.drawable.yellowcard, icon(card, R.id.away_goal_icon));
        assertEquals(View.INVISIBLE, card.findViewById(R.id.home_line).getVisibility());
        assertFalse(fixtures.swipeRefresh.isRefreshing());
    }

    @Test
    public void eventPageWithoutEventsShowsNoDataAndFailedPreviewStopsItsSpinner() throws Exception {
        LocalWeb.answer(DETAIL, "<div class='main-content'><div class='content'><p>Not started</p></div></div>");
        ScoreFixtures fixtures = open();
        // Only DETAIL has an answer here, so the preview load fails; the wait ends once the
        // preview URL has been requested and its spinner has stopped.
        assertTrue(LocalWeb.await(() -> LocalWeb.requests.contains(PREVIEW.substring(8)) && !fixtures.previewSwipeRefresh.isRefreshing()));
        assertEquals(0, fixtures.homeRecycler.getAdapter().getItemCount());
        fixtures.tabHost.setCurrentTab(1);
        // A content block with no event entries brings up the no-data image rather than an empty
        // list.
        assertTrue(LocalWeb.await(() -> fixtures.noDataImage.getVisibility() == View.VISIBLE));
        assertFalse(fixtures.swipeRefresh.isRefreshing());
    }
}

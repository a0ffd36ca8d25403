/*
 * Robolectric tests for TeamStandingTable, which loads a goal.com standings page from the
 * teamStandingTableLink extra. It shows the page's h1 as the table name and one row per standings
 * group, each with a nested list of teams. page() wraps group markup in the containers the screen
 * reads, and team() builds one ten-cell row in the column order checked below. Tests wait on
 * LocalWeb for the asynchronous load, then lay the outer list out so nested rows can be read.
 */
package com.melrilio.app;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.galnetix.TeamStandingAdapter;
import host.LocalWeb;
import host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TeamStandingTableTest {
    static final String LINK = "https://www.goal.com/en/premier-league/table/2kwb";

    @Before
    public void setUp() {
        Phone.start();
        LocalWeb.reset();
    }

    static String page(String groups) {
        return "<div class='page-container'><div class='page-container-bg'><div class='above-content clearfix'><h1>Premier League Table</h1></div>"
                + "<div class='mr-gutters main-container clearfix'><div class='main-content'><div class='widget-competition-standings'>" + groups + "</div></div></div></div></div>";
    }

    static String team(String pos, String name, String pts) {
        // Cells run position, logo plus name, then played, won, drawn, lost, for, against,
        // difference and points; only position, name and points vary.
        return "<tr><td>" + pos + "</td><td><img src='http://127.0.0.1:1/" + name + ".png'>" + name + "</td><td>10</td><td>7</td><td>2</td><td>1</td><td>20</td><td>8</td><td>12</td><td>" + pts + "</td></tr>";
    }

    static TeamStandingTable open() {
        return Robolectric.buildActivity(TeamStandingTable.class, new Intent().putExtra("teamStandingTableLink", LINK)).setup().get();
    }

    /**
     * Lays the view out at a fixed 1000 by 5000 px so the outer list, and the lists nested in its
     * rows, bind child views.
     */
    static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 5000);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTableNameAndEachGroupWithItsTeams() throws Exception {
        // Group A has a heading, two teams and a one-cell Relegation row; the second group has no
        // heading and one team.
        LocalWeb.answer(LINK, page("<div class='widget-match-standings'><h3>Group A</h3><table><tbody>" + team("1", "Arsenal", "23") + team("2", "Burnley", "19")
                + "<tr><td colspan='10'>Relegation</td></tr></tbody></table></div><div class='widget-match-standings'><table><tbody>" + team("1", "Hull", "30") + "</tbody></table></div>"));
        TeamStandingTable table = open();
        assertTrue(LocalWeb.await(() -> table.standingsRecycler.getAdapter().getItemCount() == 2));
        assertEquals("Premier League Table", table.tableNameView.getText().toString());
        assertFalse(table.swipeRefresh.isRefreshing());
        lay(table.standingsRecycler);
        View groupA = table.standingsRecycler.getChildAt(0), groupB = table.standingsRecycler.getChildAt(1);
        assertEquals("Group A", text(groupA, R.id.group_name));
        // A group without an h3 hides its name view instead of showing empty text.
        assertEquals(View.GONE, groupB.findViewById(R.id.group_name).getVisibility());
        RecyclerView teams = groupA.findViewById(R.id.mRecycler);
        // The one-cell Relegation row is not counted as a team, leaving two.
        assertEquals(2, teams.getAdapter().getItemCount());
        View first = teams.getChildAt(0);
        String[] shown = {text(first, R.id.title_pos), text(first, R.id.title_team), text(first, R.id.title_p), text(first, R.id.title_w), text(first, R.id.title_d),
                text(first, R.id.title_l), text(first, R.id.title_f), text(first, R.id.title_a), text(first, R.id.title_plus_minus), text(first, R.id.title_pts)};
        assertArrayEquals(new String[]{"1", "Arsenal", "10", "7", "2", "1", "20", "8", "12", "23"}, shown);
        // The logo URL is kept on the adapter's item exactly as the img src gave it.
        assertEquals("http://127.0.0.1:1/Arsenal.png", ((TeamStandingAdapter) teams.getAdapter()).items.get(0).logoUrl);
        assertEquals("Burnley", text(teams.getChildAt(1), R.id.title_team));
        assertEquals(View.GONE, table.noDataImage.getVisibility());
    }

    @Test
    public void pageWithoutGroupsShowsNoDataImage() throws Exception {
        LocalWeb.answer(LINK, page("<p>No table yet</p>"));
        TeamStandingTable table = open();
        // With no standings group the screen shows the no-data image and an empty list.
        assertTrue(LocalWeb.await(() -> table.noDataImage.getVisibility() == View.VISIBLE));
        assertEquals(0, table.standingsRecycler.getAdapter().getItemCount());
    }
}

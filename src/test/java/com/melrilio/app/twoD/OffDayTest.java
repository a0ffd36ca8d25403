/*
 * Robolectric tests for OffDay, which fetches a stock exchange holiday table and lists its body
 * rows, or shows a toast and no list when the fetch fails.
 */
package com.melrilio.app.twoD;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilio.app.R;

import host.LocalWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class OffDayTest {
    static final String URL = "https://classic.set.or.th/set/holiday.do?language=en&country=US";

    @Before
    public void setUp() {
        LocalWeb.reset();
    }

    @Test
    public void listsTheHolidayPagesRows() throws Exception {
        // The header row sits in thead and the one-cell note row has no holiday name; neither
        // becomes an item, leaving two.
        LocalWeb.answer(URL, "<table><thead><tr><th>Date</th><th>Holiday</th></tr></thead><tbody>"
                + "<tr><td>Monday 1 January</td><td>New Year's Day</td></tr><tr><td>note</td></tr>"
                + "<tr><td>Saturday 6 April</td><td>Chakri Day</td></tr></tbody></table>");
        OffDay a = Robolectric.setupActivity(OffDay.class);
        assertTrue(LocalWeb.await(() -> a.recyclerView.getAdapter() != null));
        RecyclerView.Adapter adapter = a.recyclerView.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Creating and binding a holder by hand reads a row without laying the list out; position
        // 1 is the second holiday.
        RecyclerView.ViewHolder h = adapter.createViewHolder(a.recyclerView, 0);
        adapter.bindViewHolder(h, 1);
        assertEquals("Saturday 6 April", ((TextView) h.itemView.findViewById(R.id.holiday_date)).getText().toString());
        assertEquals("Chakri Day", ((TextView) h.itemView.findViewById(R.id.holiday_name)).getText().toString());
    }

    @Test
    public void failureShowsTheInternetToastAndAnEmptyList() throws Exception {
        // No answer is registered, so the fetch fails: one toast appears, no adapter is set and
        // the activity stays open.
        OffDay a = Robolectric.setupActivity(OffDay.class);
        assertTrue(LocalWeb.await(() -> ShadowToast.shownToastCount() == 1));
        assertNull(a.recyclerView.getAdapter());
        assertFalse(a.isFinishing());
    }
}

/*
 * Tests the 2D screens against a JSON feed built by feed(n), which holds n rows. Every field value
 * is its key followed by the row index, so shows can check any bound row from its index alone. tab
 * opens the 2D home on a chosen bar item and is shared with the package's other tests. The tests
 * cover the live tab showing the newest row, the results list cap, caching in the "TwoD"
 * preferences and growing on scroll, listing the cache offline, and a reload card after a reply
 * without a status.
 */
package app.fourth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilio.app.R;
import com.melrilio.app.twoD.MainActivityTwoD;

import host.LocalWeb;
import host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TwoDTest {
    static final String URL = "https://myanmar-all-in-one-2d-results.p.rapidapi.com/api/v1/chen-calendar";
    /**
     * K and IDS run in parallel: the key at each index is expected in the view with the id at the
     * same index. Both arrays must keep the same order and length.
     */
    static final String[] K = {"date", "result_430", "set_430", "val_430", "result_1200", "set_1200", "val_1200",
            "modern_930", "internet_930", "modern_200", "internet_200"};
    static final int[] IDS = {R.id.date, R.id.result430, R.id.set430, R.id.value430, R.id.result1200, R.id.set1200,
            R.id.value1200, R.id.modern930, R.id.internet930, R.id.modern200, R.id.internet200};

    /** Starts the 2D home and taps bar item i (0 is the first tab, already shown). */
    @SuppressWarnings("unchecked")
    static <T> T tab(int i) {
        // Phone.start runs before the activity is built, so each test gets a started phone
        // environment.
        Phone.start();
        MainActivityTwoD a = Robolectric.buildActivity(MainActivityTwoD.class).setup().get();
        a.bottomNavigation.getChildAt(i).performClick();
        FragmentManager fm = a.getSupportFragmentManager();
        // Applies the transaction the click committed, so findFragmentById returns the new tab and
        // not the one it replaced. The unchecked cast takes the caller's type, and a mismatch
        // fails as a ClassCastException at the caller.
        fm.executePendingTransactions();
        return (T) fm.findFragmentById(R.id.frameLayout);
    }

    /**
     * Builds only the "data" member, without outer braces, so callers can wrap it with or without
     * a status. For n = 2, row 0 holds "date":"date0" … "internet_200":"internet_2000", and row 1
     * the same keys with 1 appended. For n = 0 it gives "data":[].
     */
    static String rows(int n) {
        StringBuilder s = new StringBuilder();
        for (int r = 0; r < n; r++) {
            s.append(r == 0 ? "{" : ",{");
            for (int i = 0; i < K.length; i++) s.append(i == 0 ? "" : ",").append('"').append(K[i]).append("\":\"").append(K[i]).append(r).append('"');
            s.append('}');
        }
        return "\"data\":[" + s + "]";
    }

    /**
     * Adds status 1 and message ok around the rows, which make a reply the fragment accepts.
     */
    static String feed(int n) {
        return "{\"status\":1,\"message\":\"ok\"," + rows(n) + "}";
    }

    static void shows(View v, int row) {
        for (int i = 0; i < K.length; i++) assertEquals(K[i] + row, ((TextView) v.findViewById(IDS[i])).getText().toString());
    }

    /**
     * Creates and binds a fresh holder of view type 0 instead of reading a laid-out child. That
     * way any position, even one off screen, can be checked without scrolling.
     */
    static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, 0);
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    @Before
    public void setUp() {
        LocalWeb.reset();
    }

    @Test
    public void liveTabShowsNewestRow() throws Exception {
        LocalWeb.answer(URL, feed(2));
        LiveTwoDFragment f = tab(0);
        // Waits until the date view has text, which means the feed has been bound.
        assertTrue(LocalWeb.await(() -> ((TextView) f.rootView.findViewById(R.id.date)).length() > 0));
        // The live tab shows row 0, the feed's first entry.
        shows(f.rootView, 0);
    }

    @Test
    public void resultsListLimitCachedAndBottomAddsRowsFromCache() throws Exception {
        LocalWeb.answer(URL, feed(35));
        TwoDResultsFragment f = tab(1);
        // The reply has 35 rows but only 30 are listed, the starting limit.
        assertTrue(LocalWeb.await(() -> f.recyclerView.getAdapter().getItemCount() == 30));
        shows(bound(f.recyclerView, 29), 29);
        // The cache holds the whole reply, all 35 rows, not just the 30 shown.
        assertTrue(feed(35).equals(f.activity.getSharedPreferences("TwoD", 0).getString(URL, null)));
        // A 50-row answer is registered next. The later count of 35 shows the extra rows came from
        // the cache and not from this answer.
        LocalWeb.answer(URL, feed(50));
        // Waits until the content is taller than the scroll view, since only then can a scroll
        // reach a bottom.
        assertTrue(LocalWeb.await(() -> f.nestedScroll.getChildAt(0).getMeasuredHeight() > f.nestedScroll.getMeasuredHeight()));
        // 1 << 20 px is far past the end, so the scroll lands at the bottom.
        f.nestedScroll.scrollTo(0, 1 << 20);
        // Reaching the bottom raises the limit by 10, from 30 to 40. With 35 cached rows the list
        // then shows all 35.
        assertEquals(40, f.itemLimit);
        assertTrue(LocalWeb.await(() -> f.recyclerView.getAdapter().getItemCount() == 35));
    }

    @Test
    public void aFailedFetchKeepsTheCacheThatIsListedOffline() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // The cache is seeded with 2 rows and no answer is registered, so the fetch fails. The
        // cache must still hold the same text once refreshing stops.
        c.getSharedPreferences("TwoD", 0).edit().putString(URL, feed(2)).commit();
        TwoDResultsFragment f = tab(1);
        assertTrue(LocalWeb.await(() -> !f.swipeRefresh.isRefreshing()));
        assertEquals(feed(2), c.getSharedPreferences("TwoD", 0).getString(URL, null));
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TwoDResultsFragment offline = tab(1);
        // Offline, the two cached rows are listed and the progress bar is hidden.
        assertTrue(LocalWeb.await(() -> offline.recyclerView.getAdapter().getItemCount() == 2 && offline.progressBar.getVisibility() == View.GONE));
    }

    @Test
    public void shortReplyShowsReloadCardThatFetchesAgain() throws Exception {
        // A reply without status and message is one the fragment must reject, which brings up the
        // reload card.
        LocalWeb.answer(URL, "{" + rows(1) + "}");
        TwoDResultsFragment f = tab(1);
        assertTrue(LocalWeb.await(() -> f.reloadCard.getVisibility() == View.VISIBLE));
        LocalWeb.answer(URL, feed(3));
        f.reloadCard.performClick();
        assertTrue(LocalWeb.await(() -> f.recyclerView.getAdapter().getItemCount() == 3));
        // After a good fetch the reload card hides again.
        assertEquals(View.GONE, f.reloadCard.getVisibility());
    }
}

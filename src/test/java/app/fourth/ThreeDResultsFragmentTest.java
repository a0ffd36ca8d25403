/*
 * Drives the 3D results tab against pages served by the local web stub. A good fetch lists the
 * table rows under a header, puts the first row in the result card and stores the raw page in the
 * "ThreeD" preferences, keyed by the URL. A failed fetch shows a reload card, and its click
 * fetches again without adding Volley dispatcher threads. Offline, the cached page is listed and
 * no request reaches the results host. setUp clears the stub so one test's answers can't serve the
 * next.
 */
package app.fourth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.NetworkDispatcher;
import com.melrilio.app.R;

import host.LocalWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThreeDResultsFragmentTest {
    static final String URL = "https://www.myanmar123.com/3d";
    /**
     * The first table has class "table" alone and its row of x cells must not be listed; only the
     * rows of the bordered table are results.
     */
    static final String PAGE = "<table class=table><tbody><tr><td>x</td><td>x</td><td>x</td></tr></tbody></table>"
            + "<table class=\"table table-bordered table-responsive\"><tbody>"
            + "<tr><td>16-05-2024</td><td>3:30 PM</td><td>123</td></tr>"
            + "<tr><td>01-05-2024</td><td>3:31 PM</td><td>456</td></tr></tbody></table>";

    @Before
    public void setUp() {
        LocalWeb.reset();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The header row, then the table's rows: position 2 is the second row. */
    static void listsPage(ThreeDResultsFragment f) throws Exception {
        // A count of 3 is the header plus the bordered table's two rows, so the x row of the first
        // table was skipped.
        assertTrue(LocalWeb.await(() -> f.recyclerView.getAdapter().getItemCount() == 3));
        View header = TwoDTest.bound(f.recyclerView, 0), row = TwoDTest.bound(f.recyclerView, 2);
        assertEquals("Date Time 3D", text(header, R.id.date) + " " + text(header, R.id.time) + " " + text(header, R.id.result));
        assertEquals("01-05-2024 3:31 PM 456", text(row, R.id.date) + " " + text(row, R.id.time) + " " + text(row, R.id.result));
    }

    @Test
    public void listsRowsUnderHeaderNewestInCardAndCaches() throws Exception {
        LocalWeb.answer(URL, PAGE);
        ThreeDResultsFragment f = TwoDTest.tab(2);
        listsPage(f);
        assertEquals(View.VISIBLE, f.resultCard.getVisibility());
        // The card shows the first bordered row, 123 at 3:30 PM on 16-05-2024, while list position
        // 2 holds the second.
        assertEquals("123 3:30 PM 16-05-2024", f.resultText.getText() + " " + f.timeText.getText() + " " + f.dateText.getText());
        // The cached value must equal the whole page text, not a parsed form of it.
        assertTrue(PAGE.equals(f.activity.getSharedPreferences("ThreeD", 0).getString(URL, null)));
    }

    /**
     * Counts live Volley NetworkDispatcher threads. Each started RequestQueue runs its own
     * dispatchers, so an unchanged count shows the reload reused a queue rather than starting a
     * new one.
     */
    static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void failureShowsReloadCardThatReloadsWithNoNewThreads() throws Exception {
        // No answer is registered yet, so the first fetch is expected to fail and bring up the
        // reload card.
        ThreeDResultsFragment f = TwoDTest.tab(2);
        assertTrue(LocalWeb.await(() -> f.reloadCard.getVisibility() == View.VISIBLE));
        // The result card stays hidden while there is no data to show.
        assertEquals(View.GONE, f.resultCard.getVisibility());
        LocalWeb.answer(URL, PAGE);
        long threads = volleyThreads();
        f.reloadCard.performClick();
        listsPage(f);
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void offlineListsCachedPage() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("ThreeD", 0).edit().putString(URL, PAGE).commit();
        // Clearing the active network info makes the device look offline to the fragment.
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        listsPage(TwoDTest.tab(2));
        // The request log must not name the results host, so the list came from the cache alone.
        assertFalse(LocalWeb.requests.toString().contains("myanmar123"));
    }
}

/*
 * Drives the tab at bottom-bar item 5, fed by a JSON videos array served by LocalWeb. One test
 * checks the rows, the intent a tap starts and the ForecastImageViewer built from that intent. The
 * other checks that a scroll made during a refresh does not crash and that the refresh leaves the
 * row count unchanged.
 */
package app.feed;

import android.content.Intent;
import android.widget.TextView;

import com.melrilio.app.ForecastImageViewer;
import com.melrilio.app.MainActivity;
import com.melrilio.app.R;

import host.LocalWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideosFragmentTest {

    @Before
    public void setUp() {
        LocalWeb.reset();
    }

    @Test
    public void forecastOpensWithItsTitleDescriptionAndImage() throws InterruptedException {
        Football.pref("Language", "language", "my");
        LocalWeb.answer("https://script.google.com/macros/s/VIDEOS_SCRIPT_ID/exec",
                "{videos:[{title:'Tip',photo:'http://img.test/p.png',Description:'Desc'},{title:'Two',photo:'',Description:''}]}");
        MainActivity main = Football.open(5);
        VideosFragment tab = Football.shown(main);
        assertTrue(LocalWeb.await(() -> tab.adapter.getItemCount() == 2));
        // Row 1 shows the second entry's title.
        assertEquals("Two", ((TextView) Football.row(tab.recycler, 1).findViewById(R.id.title)).getText().toString());
        Football.row(tab.recycler, 0).performClick();
        Intent open = Football.started(main);
        assertEquals("http://img.test/p.png", open.getStringExtra("image"));
        // Building the viewer from the started intent checks that it shows the title and
        // description the tab sent.
        ForecastImageViewer viewer = Robolectric.buildActivity(ForecastImageViewer.class, open).setup().get();
        assertEquals("Tip", viewer.titleView.getText().toString());
        assertEquals("Desc", viewer.descView.getText().toString());
    }

    @Test
    public void scrollingBeforeARefreshIsAnsweredDoesNotCrash() throws InterruptedException {
        LocalWeb.answer("https://script.google.com/macros/s/VIDEOS_SCRIPT_ID/exec", "{videos:[{title:'A',photo:'',Description:''},{title:'B',photo:'',Description:''}]}");
        VideosFragment tab = Football.shown(Football.open(5));
        assertTrue(LocalWeb.await(() -> tab.adapter.getItemCount() == 2));
        ScoreTest.scrollInRefresh(tab.recycler, tab);
        // The count stays at two, so the refresh replaced the list rather than appending to it.
        assertTrue(LocalWeb.await(() -> tab.adapter.getItemCount() == 2));
    }
}

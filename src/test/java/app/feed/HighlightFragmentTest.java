/*
 * Drives the highlights tab (bottom-bar item 3) against pages served by LocalWeb. The preference
 * written in setUp supplies the listing URL prefix and the selectors. The tab requests the prefix
 * plus a page number, leaves out items tagged NEWS and loads more pages on scroll. On a tap it
 * reads the item's page for an iframe or a video source to pick the player, and shows an alert
 * when neither is usable. Further tests cover the tenth-page limit, retrying a failed page,
 * refresh, and keeping page one when the tab is reopened.
 */
package app.feed;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.melrilio.app.MainActivity;
import com.melrilio.app.R;
import com.melrilio.app.player.Player;
import com.melrilio.app.player.WebPlayer;

import host.LocalWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HighlightFragmentTest {

    static final String NO_VIDEO = "Sorry! This hilight have no video!";
    MainActivity main;
    HighlightFragment tab;

    @Before
    public void setUp() {
        LocalWeb.reset();
        // loading is static and outlives each test, so it is cleared here.
        HighlightFragment.loading = false;
        // Each selector names a tag that item builds: article wraps an entry, h2 holds the title,
        // b the tag, i the date, img the thumbnail and a the link.
        Football.pref("MySharedPref", "hilight", "{servername:'https://hl.test/p/',elements:'article',title:'h2',tag:'b',date:'i',thumbnail:'img',link:'a'}");
        Football.pref("Language", "language", "my");
    }

    static String item(String tag, String title, String link) {
        return "<article><b>" + tag + "</b><i>Sat</i><h2>" + title + "</h2><img src=''><a href='https://hl.test/v/" + link + "'>v</a></article>";
    }

    /**
     * Wraps the body in an entry-content div, the block whose iframe or video the tests expect the
     * tab to read.
     */
    static void page(String link, String p) {
        LocalWeb.answer("https://hl.test/v/" + link, "<div class='entry-content'><p>" + p + "</p></div>");
    }

    void open(int count) throws InterruptedException {
        main = Football.open(3);
        tab = Football.shown(main);
        // Waiting for the item count means the first page has been fetched and parsed.
        assertTrue(LocalWeb.await(() -> tab.adapter.getItemCount() == count));
    }

    void scrollToBottom() {
        // A 10-pixel-high viewport is shorter than the content, so the second scrollTo really
        // moves; the first scrollTo resets the position so a later call scrolls again.
        tab.scrollView.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(10, EXACTLY));
        tab.scrollView.layout(0, 0, 1000, 10);
        tab.scrollView.scrollTo(0, 0);
        tab.scrollView.scrollTo(0, 100000);
    }

    Intent play(int i) throws InterruptedException {
        Football.row(tab.recycler, i).performClick();
        Intent player = Football.started(main);
        // By the time the player starts, the progress dialog shown during the page fetch must be
        // gone.
        assertFalse(tab.adapter.progressDialog.isShowing());
        return player;
    }

    String alert(int i) throws InterruptedException {
        Football.row(tab.recycler, i).performClick();
        // The alert appears only after the page fetch, so it waits for the progress dialog to
        // close first.
        LocalWeb.await(() -> !tab.adapter.progressDialog.isShowing());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void listsPagesWithoutNewsAndOpensEachItemsVideo() throws InterruptedException {
        LocalWeb.answer("https://hl.test/p/1", item("MATCH", "One", "if") + item("NEWS", "Skip", "n") + item("MATCH", "Two", "vid"));
        LocalWeb.answer("https://hl.test/p/2", item("MATCH", "Three", "none"));
        page("if", "<iframe src='http://emb.test/e'></iframe>");
        page("vid", "<video class='video-js vjs-fluid vjs-default-skin'><source src='http://v.test/a.mp4'></video>");
        page("none", "no");
        // Page one holds three entries but only two count, since the NEWS one is left out.
        open(2);
        assertEquals("Two", ((TextView) Football.row(tab.recycler, 1).findViewById(R.id.newsTitle)).getText().toString());
        // The category line joins tag and date with a tab and " - ".
        assertEquals("MATCH\t - Sat", ((TextView) Football.row(tab.recycler, 1).findViewById(R.id.newsCategory)).getText().toString());
        scrollToBottom();
        assertTrue(LocalWeb.await(() -> tab.adapter.getItemCount() == 3));
        // Requests are matched here without the scheme.
        assertTrue(LocalWeb.requests.contains("hl.test/p/2"));
        Intent web = play(0);
        assertEquals(WebPlayer.class.getName(), web.getComponent().getClassName());
        assertEquals("http://emb.test/e", web.getStringExtra("vid"));
        Intent player = play(1);
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        assertEquals("http://v.test/a.mp4", player.getStringExtra("vid"));
        // The page for "none" has neither an iframe nor a video, so the third item shows the
        // alert.
        assertEquals(NO_VIDEO, alert(2));
    }

    @Test
    public void sameOriginIframeGetsHttpsAndRelativeOrMissingVideosHaveNone() throws InterruptedException {
        LocalWeb.answer("https://hl.test/p/", item("MATCH", "One", "if") + item("MATCH", "Two", "rel") + item("MATCH", "Three", "gone"));
        // A scheme-relative iframe source gains https. The relative video source /a.mp4 and the
        // unanswered "gone" page both end in the no-video alert.
        page("if", "<iframe src='//emb.test/e'></iframe>");
        page("rel", "<video class='video-js vjs-fluid vjs-default-skin'><source src='/a.mp4'></video>");
        open(3);
        assertEquals("https://emb.test/e", play(0).getStringExtra("vid"));
        assertEquals(NO_VIDEO, alert(1));
        // Reset so the next alert read is the one this tap opens, not the one before.
        ShadowAlertDialog.reset();
        assertEquals(NO_VIDEO, alert(2));
    }

    @Test
    public void pagesStopAfterTheTenth() throws InterruptedException {
        LocalWeb.answer("https://hl.test/p/", item("MATCH", "One", "a"));
        open(1);
        // With page at 9 the next scroll loads page 10; the scroll after that shows a toast
        // instead of requesting page 11.
        tab.page = 9;
        scrollToBottom();
        assertTrue(LocalWeb.await(() -> tab.adapter.getItemCount() == 2));
        scrollToBottom();
        assertEquals("No more item!", ShadowToast.getTextOfLatestToast());
        assertFalse(LocalWeb.requests.contains("hl.test/p/11"));
    }

    /** Lists page 1 ("One"), with page p holding title, and scrolls to the bottom. */
    void openAndScroll(int p, String title) throws InterruptedException {
        LocalWeb.answer("https://hl.test/p/1", item("MATCH", "One", "a"));
        LocalWeb.answer("https://hl.test/p/" + p, item("MATCH", title, "b"));
        open(1);
        scrollToBottom();
    }

    @Test
    public void aFailedPageIsAskedAgainByTheNextScrollAndRefreshPagesFromTwoAgain() throws InterruptedException {
        // Page 2 has no answer yet, so the first scroll fails on it; the wait also needs the
        // spinner stopped.
        openAndScroll(3, "Three");
        assertTrue(LocalWeb.await(() -> LocalWeb.requests.contains("hl.test/p/2") && !tab.refreshLayout.isRefreshing()));
        LocalWeb.answer("https://hl.test/p/2", item("MATCH", "Two", "b"));
        // Once page 2 is answered, the next scroll asks for page 2 again rather than skipping to
        // 3.
        scrollToBottom();
        assertTrue(LocalWeb.await(() -> tab.adapter.getItemCount() == 2));
        assertEquals("Two", tab.highlights.get(1).title);
        // Refresh drops back to page one, and the following scroll starts from page 2 again.
        tab.onRefresh();
        assertTrue(LocalWeb.await(() -> tab.adapter.getItemCount() == 1));
        scrollToBottom();
        assertTrue(LocalWeb.await(() -> tab.adapter.getItemCount() == 2));
        assertEquals("Two", tab.highlights.get(1).title);
    }

    @Test
    public void theFirstPageIsKeptAndShownOnceWhenTheTabOpensAgain() throws InterruptedException {
        openAndScroll(2, "Two");
        assertTrue(LocalWeb.await(() -> tab.adapter.getItemCount() == 2));
        // Clearing the requests lets the last assertion prove that no listing page is fetched
        // again.
        LocalWeb.reset();
        Football.tap(main, 4);
        Football.tap(main, 3);
        tab = Football.shown(main);
        // Moving the fragment to STARTED and then RESUMED with commitNow runs its lifecycle
        // callbacks at once, so the counts below reflect the reopened tab.
        for (Lifecycle.State s : new Lifecycle.State[]{Lifecycle.State.STARTED, Lifecycle.State.RESUMED}) {
            main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(tab, s).commitNow();
        }
        // Only the kept first page is shown, once, with neither a duplicate nor page two.
        assertEquals(1, tab.adapter.getItemCount());
        assertEquals("One", tab.highlights.get(0).title);
        assertFalse(String.join(" ", LocalWeb.requests).contains("hl.test/p/"));
    }
}

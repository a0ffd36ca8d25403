/*
 * Drives the news tab (bottom-bar item 4) from a listing and one article served by LocalWeb, with
 * selectors taken from the news preference. read opens the tab, taps its single row and builds the
 * NewsViewer from the started intent. page returns the HTML last loaded into the viewer's web
 * view. The tests check the title, the date and the content with its ad block removed, translation
 * through the Google Translate endpoint when the language is en, and that refresh does not
 * duplicate rows.
 */
package app.feed;

import com.melrilio.app.MainActivity;
import com.melrilio.app.NewsViewer;

import host.LocalWeb;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    /**
     * Source language my, target en; q carries the URL-encoded text, so a content request starts
     * with %3C, the encoded "<".
     */
    static final String TRANSLATE = "https://translate.googleapis.com/translate_a/single?client=gtx&sl=my&tl=en&dt=t&q=";

    @Before
    public void setUp() {
        LocalWeb.reset();
        Football.pref("MySharedPref", "news", "{servername:'https://nw.test/list',newsArticle:'article',newsCatagory:'b',newsDate:'i',newsTitle:'h2',newsThumbnail:'img',newsLink:'a'}");
        LocalWeb.answer("https://nw.test/list", "<article><b>Cup</b><i>Mon</i><h2>Head</h2><img src='http://nw.test/i.png'><a href='https://nw.test/a1'>x</a></article>");
        // The myspo-adplacement div inside post-content is the ad that must not reach the shown
        // page.
        LocalWeb.answer("https://nw.test/a1", "<div class='post-content'><p>Body</p><div class='myspo-adplacement'>AD</div></div>");
    }

    static NewsViewer read(String language) throws InterruptedException {
        Football.pref("Language", "language", language);
        MainActivity main = Football.open(4);
        NewsFragment tab = Football.shown(main);
        assertTrue(LocalWeb.await(() -> tab.adapter.getItemCount() == 1));
        Football.row(tab.recycler, 0).performClick();
        // The viewer is built from the very intent the tap started, so it sees only what the tab
        // sent.
        return Robolectric.buildActivity(NewsViewer.class, Football.started(main)).setup().get();
    }

    static String page(NewsViewer viewer) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(viewer.webView).getLastLoadDataWithBaseURL();
        // Returns an empty string before any HTML is loaded, so the await conditions can keep
        // polling.
        return data == null ? "" : data.data;
    }

    @Test
    public void articleOpensWithItsTitleDateAndContentLessAds() throws InterruptedException {
        NewsViewer viewer = read("my");
        assertEquals("Head", viewer.titleView.getText().toString());
        // The date line joins category and date with a space.
        assertEquals("Cup Mon", viewer.dateView.getText().toString());
        assertTrue(page(viewer).contains("<p>Body</p>"));
        assertFalse(page(viewer).contains("AD"));
    }

    @Test
    public void englishShowsTheTranslatedTitleAndContent() throws InterruptedException {
        // The answer follows the translate response shape: a nested array whose first entry holds
        // the translated text.
        LocalWeb.answer(TRANSLATE + "Head", "[[[\"Head EN\",\"Head\",null,null]]]");
        LocalWeb.answer(TRANSLATE + "%3C", "[[[\"<p>Body EN</p>\",\"x\"]]]");
        NewsViewer viewer = read("en");
        assertTrue(LocalWeb.await(() -> page(viewer).contains("<p>Body EN</p>") && viewer.titleView.getText().toString().equals("Head EN")));
    }

    @Test
    public void refreshDoesNotRepeatTheArticlesNorCrashAScrollBeforeItsAnswer() throws InterruptedException {
        // Doubling the listing gives two rows, so a refresh that appended instead of replacing
        // would show four.
        LocalWeb.answer("https://nw.test/list", LocalWeb.answers.get("nw.test/list").repeat(2));
        NewsFragment tab = Football.shown(Football.open(4));
        assertTrue(LocalWeb.await(() -> tab.adapter.getItemCount() == 2));
        ScoreTest.scrollInRefresh(tab.recycler, tab);
        // Two listing requests, one from opening and one from the refresh, and the spinner
        // stopped.
        assertTrue(LocalWeb.await(() -> Collections.frequency(LocalWeb.requests, "nw.test/list") == 2 && !tab.refreshLayout.isRefreshing()));
        assertEquals(2, tab.adapter.getItemCount());
    }
}

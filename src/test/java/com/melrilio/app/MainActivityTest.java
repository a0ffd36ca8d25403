/*
 * Checks the football home. Tab 1 shows a MatchFragment, and tapping it again keeps the same
 * instance. Each bar id shows its own fragment class, with ad_Changer and serverlink as arguments.
 * menu2 leads to a page whose web view loads the bundled privacy policy. menu1 opens Language with
 * ad_Changer and finishes the home screen.
 */
package com.melrilio.app;

import android.content.Intent;

import app.feed.Football;
import app.feed.HighlightFragment;
import app.feed.MatchFragment;
import app.feed.NewsFragment;
import app.feed.ScoreFragment;
import app.feed.VideosFragment;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void barShowsEachTabAndMenusOpenLanguageAndPolicy() {
        MainActivity main = Football.open(1);
        Fragment first = Football.shown(main);
        assertTrue(first instanceof MatchFragment);
        Football.tap(main, 1);
        // Tapping the tab already shown must not replace its fragment.
        assertSame(first, Football.shown(main));
        // tabs[id - 1] is the class expected for bar id; id 3, for example, gives
        // HighlightFragment.
        Class<?>[] tabs = {MatchFragment.class, ScoreFragment.class, HighlightFragment.class, NewsFragment.class, VideosFragment.class};
        // The loop ends on id 1, so the first tab is checked again after being left.
        for (int id : new int[]{2, 3, 4, 5, 1}) {
            Football.tap(main, id);
            Fragment shown = Football.shown(main);
            assertEquals(tabs[id - 1], shown.getClass());
            assertEquals("1", shown.getArguments().getString("ad_Changer"));
            assertEquals("s", shown.getArguments().getString("serverlink"));
        }
        main.findViewById(R.id.menu2).performClick();
        Intent policy = shadowOf(main).getNextStartedActivity();
        // The policy screen is built from the captured intent, so the check covers the URL it
        // actually loads.
        PrivacyPolicy page = Robolectric.buildActivity(PrivacyPolicy.class, policy).setup().get();
        assertEquals("file:///android_asset/PrivacyPolicy.html", shadowOf(page.webView).getLastLoadedUrl());
        main.findViewById(R.id.menu1).performClick();
        Intent language = shadowOf(main).getNextStartedActivity();
        assertEquals(Language.class.getName(), language.getComponent().getClassName());
        assertEquals("1", language.getStringExtra("ad_Changer"));
        assertTrue(main.isFinishing());
    }
}

/*
 * setUp stores my as the language and answers the football site root with an empty page, so the
 * screens start without real network access.
 */
package com.melrilio.app;

import android.app.Activity;
import android.content.Intent;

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

/** Back and up: with an interstitial loaded the screen ends when it is dismissed; without one at once. */
@RunWith(RobolectricTestRunner.class)
public class BackTest {
    static final String IMG = "http://127.0.0.1:1/i.png";

    @Before
    public void setUp() {
        Phone.start();
        LocalWeb.reset();
        LocalWeb.answer("https://www.goal.com/", "");
        RuntimeEnvironment.getApplication().getSharedPreferences("Language", 0).edit().putString("language", "my").commit();
    }

    static void leave(Class<? extends Activity> screen, Intent extras) {
        for (int up = 0; up < 2; up++) {
            for (int loaded = 0; loaded < 2; loaded++) {
                // Each of the four cases, back or up with and without a loaded ad, builds a fresh
                // activity, so no finishing state carries over.
                Activity a = Robolectric.buildActivity(screen, extras).create().get();
                // Idling the main looper before leaving is what lets the interstitial finish
                // loading.
                if (loaded == 1) shadowOf(a.getMainLooper()).idle();
                if (up == 1) shadowOf(a).clickMenuItem(android.R.id.home);
                else a.onBackPressed();
                // The screen must be finishing exactly when no ad had loaded. The message names
                // the screen and whether up was used.
                assertEquals(screen + " up " + up, loaded == 0, a.isFinishing());
                // Idling again lets a shown ad be dismissed, after which the screen must be
                // finishing in every case.
                shadowOf(a.getMainLooper()).idle();
                assertTrue(a.isFinishing());
            }
        }
    }

    @Test
    public void scoreFixtures() {
        // ScoreFixtures gets both team images and both match links in its extras.
        leave(ScoreFixtures.class, new Intent().putExtra("homeImage", IMG).putExtra("awayImage", IMG)
                .putExtra("previewLink", "https://www.goal.com/p").putExtra("detailLink", "https://www.goal.com/d"));
    }

    @Test
    public void teamStandingTable() {
        leave(TeamStandingTable.class, new Intent().putExtra("teamStandingTableLink", "https://www.goal.com/t"));
    }

    @Test
    public void newsViewer() {
        leave(NewsViewer.class, new Intent().putExtra("title", "T").putExtra("desc", "<p>D</p>").putExtra("image", IMG));
    }

    @Test
    public void forecastImageViewer() {
        leave(ForecastImageViewer.class, new Intent().putExtra("title", "T").putExtra("desc", "D").putExtra("image", IMG));
    }
}

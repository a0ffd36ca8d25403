/*
 * Starts the choice screen with ad_Changer and serverlink extras. The football button must open
 * MainActivity and pass ad_Changer on, and the 2D button must open MainActivityTwoD. Each
 * getNextStartedActivity call takes one launch off the queue, so the two checks each see their own
 * intent.
 */
package com.melrilio.app;

import android.content.Intent;

import com.melrilio.app.twoD.MainActivityTwoD;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseTest {

    @Test
    public void footballOpensMainAndTwoDOpensTwoD() {
        Phone.start();
        Intent start = new Intent().putExtra("ad_Changer", "1").putExtra("serverlink", "s");
        Choose2DandFootball choose = Robolectric.buildActivity(Choose2DandFootball.class, start).setup().get();
        choose.findViewById(R.id.football).performClick();
        Intent football = shadowOf(choose).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), football.getComponent().getClassName());
        assertEquals("1", football.getStringExtra("ad_Changer"));
        choose.findViewById(R.id.twod).performClick();
        assertEquals(MainActivityTwoD.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }
}

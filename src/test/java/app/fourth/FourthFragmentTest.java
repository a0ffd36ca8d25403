/*
 * Checks the two VIP buttons on the fourth tab of the 2D home. Before the interstitial has loaded,
 * a tap opens its screen at once. After it has loaded, the screen opens only once the ad has been
 * shown and dismissed. Either way the screen gets the title "3d".
 */
package app.fourth;

import android.content.Intent;
import android.os.Looper;

import com.melrilio.app.twoD.VipCard;
import com.melrilio.app.twoD.VipImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FourthFragmentTest {

    /**
     * Takes the next queued launch off the activity, so each call checks a different intent; a
     * null means nothing started and fails here.
     */
    static void opened(FourthFragment f, Class<?> screen) {
        Intent i = shadowOf(f.activity).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertEquals("3d", i.getStringExtra("title"));
    }

    @Test
    public void buttonsOpenVipScreensAfterTheInterstitialWhenOneLoaded() {
        FourthFragment f = TwoDTest.tab(3);
        f.vipImageButton.performClick(); // the interstitial has not loaded yet
        opened(f, VipImage.class);
        shadowOf(Looper.getMainLooper()).idle(); // now it has
        f.vipCardButton.performClick();
        // With an ad loaded, the tap shows the ad instead of launching, so no launch is queued
        // yet.
        assertNull(shadowOf(f.activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle(); // shown and dismissed
        opened(f, VipCard.class);
    }
}

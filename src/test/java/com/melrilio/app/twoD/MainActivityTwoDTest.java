/*
 * Robolectric test for MainActivityTwoD. The activity starts on the live 2D fragment, each bottom
 * bar item swaps the fragment in frameLayout, and two menu views open OffDay and PrivacyPolicy.
 */
package com.melrilio.app.twoD;

import androidx.fragment.app.FragmentManager;

import com.melrilio.app.PrivacyPolicy;
import com.melrilio.app.R;

import app.fourth.FourthFragment;
import app.fourth.LiveTwoDFragment;
import app.fourth.ThreeDResultsFragment;
import app.fourth.TwoDResultsFragment;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTwoDTest {

    @Test
    public void liveTabFirstBarSwitchesTabsMenuOpensOffDayAndPrivacy() {
        Phone.start();
        MainActivityTwoD a = Robolectric.buildActivity(MainActivityTwoD.class).setup().get();
        FragmentManager fm = a.getSupportFragmentManager();
        assertEquals(LiveTwoDFragment.class, fm.findFragmentById(R.id.frameLayout).getClass());
        Class<?>[] tabs = {TwoDResultsFragment.class, ThreeDResultsFragment.class, FourthFragment.class, LiveTwoDFragment.class};
        for (int i = 0; i < 4; i++) {
            // Clicking child (i + 1) % 4 walks items 1, 2, 3 and back to 0, so the last click
            // returns to the live tab. Executing pending transactions commits each replace before
            // findFragmentById looks.
            a.bottomNavigation.getChildAt((i + 1) % 4).performClick();
            fm.executePendingTransactions();
            assertEquals(tabs[i], fm.findFragmentById(R.id.frameLayout).getClass());
        }
        a.findViewById(R.id.menu1).performClick();
        assertEquals(OffDay.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.menu2).performClick();
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

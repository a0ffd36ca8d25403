/*
 * Tests the language screen. A tap stores its language code in the "Language" preferences at once.
 * Continue opens the choice screen with both start extras and finishes. A stored choice is checked
 * on the next open. With nothing stored, Myanmar is checked and stored as my.
 */
package com.melrilio.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * The same preferences file the screen writes. Robolectric gives each test a fresh
     * application, so each test starts with nothing stored.
     */
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Language", 0);

    Language start() {
        Intent start = new Intent().putExtra("ad_Changer", "1").putExtra("serverlink", "s");
        return Robolectric.buildActivity(Language.class, start).setup().get();
    }

    @Test
    public void choiceIsStoredAndContinueOpensChoose() {
        Language screen = start();
        screen.findViewById(R.id.radioButtonEnglish).performClick();
        assertEquals("en", prefs.getString("language", null));
        screen.findViewById(R.id.button).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Choose2DandFootball.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("ad_Changer"));
        assertEquals("s", next.getStringExtra("serverlink"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storedChoiceIsCheckedAndMyanmarIsTheDefault() {
        Language screen = start();
        assertTrue(((RadioButton) screen.findViewById(R.id.radioButtonMyanmar)).isChecked());
        // Opening with nothing stored writes my as well as checking it.
        assertEquals("my", prefs.getString("language", null));
        screen.findViewById(R.id.radioButtonEnglish).performClick();
        // A second screen opened after choosing English must show English checked.
        assertTrue(((RadioButton) start().findViewById(R.id.radioButtonEnglish)).isChecked());
        // Choosing Myanmar on a third screen writes my back over en.
        start().findViewById(R.id.radioButtonMyanmar).performClick();
        assertEquals("my", prefs.getString("language", null));
    }
}

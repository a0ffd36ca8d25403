/*
 * Robolectric tests for UserCode, where a typed code picks a role. The tests type into the code
 * field and press button3, then check the Check preferences, the started Language intent with its
 * passed-on extras, and whether the screen finishes.
 */
package com.melrilio.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCodeTest {

    UserCode enter(String code) {
        Intent start = new Intent().putExtra("ad_Changer", "1").putExtra("serverlink", "s");
        UserCode screen = Robolectric.buildActivity(UserCode.class, start).setup().get();
        ((EditText) screen.findViewById(R.id.editTextTextPersonName)).setText(code);
        screen.findViewById(R.id.button3).performClick();
        return screen;
    }

    void opensLanguageAs(String code, String role) {
        UserCode screen = enter(code);
        // Comparing the whole map proves the "old" entry put in first is gone, so a valid code
        // replaces everything in Check with the one role.
        assertEquals(Map.of("check", role), screen.getSharedPreferences("Check", 0).getAll());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Language.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("ad_Changer"));
        assertEquals("s", next.getStringExtra("serverlink"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theTwoCodesStoreTheirRoleAndOpenLanguage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Check", 0).edit().putString("old", "x").commit();
        // A five-character code maps to User, and seven sevens map to Admin.
        opensLanguageAs("\u1001\u1001\u1001\u1001\u1001", "User");
        opensLanguageAs("7777777", "Admin");
    }

    @Test
    public void anyOtherCodeShowsTheErrorAndStoresNothing() {
        SharedPreferences check = RuntimeEnvironment.getApplication().getSharedPreferences("Check", 0);
        check.edit().putString("check", "Admin").commit();
        // Six sevens is one short of the Admin code, so it counts as wrong: the error text shows,
        // the stored Admin role stays, nothing starts and the screen stays open.
        UserCode screen = enter("777777");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView2).getVisibility());
        assertEquals(Map.of("check", "Admin"), check.getAll());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}

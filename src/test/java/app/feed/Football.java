/*
 * Gives the feed tests shared steps against a real MainActivity under Robolectric. open starts
 * Phone, builds the activity with two intent extras and taps a bottom-bar item. shown returns the
 * fragment in the container, and row lays out a list so the asked row exists. pref writes a shared
 * preference before a tab is opened, and started waits for the next launched activity.
 */
package app.feed;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilio.app.MainActivity;
import com.melrilio.app.R;

import host.LocalWeb;
import host.Phone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

/** The football home as Choose opens it, and what a user does on it. */
public final class Football {

    /**
     * tab is the bottom-bar item id, 1 to 5, handed to tap.
     */
    public static MainActivity open(int tab) {
        Phone.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("ad_Changer", "1").putExtra("serverlink", "s")).setup().get();
        tap(main, tab);
        return main;
    }

    /** Taps item id (1..5) of the bottom bar. */
    public static void tap(MainActivity main, int id) {
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(id - 1).performClick();
        // Idling the main looper lets work posted by the click finish before the caller looks at
        // the tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    public static <T> T shown(MainActivity main) {
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static View row(RecyclerView list, int i) {
        // Without an exact measure and layout the RecyclerView creates no rows and
        // findViewHolderForAdapterPosition returns null.
        list.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    public static void pref(String file, String key, String value) {
        // commit writes synchronously, so the value is stored before the activity that reads it is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit().putString(key, value).commit();
    }

    public static Intent started(MainActivity main) throws InterruptedException {
        // An activity start can follow a background load, so this polls through LocalWeb.await
        // before taking the intent.
        LocalWeb.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }
}

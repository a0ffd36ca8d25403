/*
 * The start: runs the app as a phone would, with Robolectric as its host. Robolectric creates the
 * manifest's App; this does the rest of what Android does at start (creating the manifest's content
 * providers), serves the remote config from config.json beside this file through LocalWeb, launches
 * the launcher activity SplashScreen and prints the views the screen then shows.
 */
package start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrilio.app.R;
import com.melrilio.app.SplashScreen;

import host.LocalWeb;
import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Phone.start();
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class);
        LocalWeb.answer(splash.get().configUrl, new String(Files.readAllBytes(Paths.get("stubs/host/start/config.json")), "UTF-8"));
        Activity screen = splash.setup().get();
        View enter = screen.findViewById(R.id.imgBtn);
        LocalWeb.await(() -> enter.getVisibility() == View.VISIBLE);
        System.out.println("== " + screen.getClass().getSimpleName() + " shows:");
        print(screen.getWindow().getDecorView(), screen);
    }

    static void print(View view, Activity screen) {
        if (!view.isShown()) return;
        if (view instanceof TextView || view instanceof ImageView) {
            String id = view.getId() == View.NO_ID ? "" : " #" + screen.getResources().getResourceEntryName(view.getId());
            CharSequence word = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            String text = word == null ? "" : " \"" + word + "\"";
            System.out.println("  " + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), screen);
        }
    }
}

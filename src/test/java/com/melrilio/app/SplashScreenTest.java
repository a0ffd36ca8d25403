/*
 * Robolectric tests for SplashScreen's startup. The activity fetches a JSON config whose first
 * videos entry carries a version code, download links, an ad flag, a server link and strings
 * stored in MySharedPref. Depending on the version and the stored choices, the enter button
 * appears and leads to UserCode, Language or Choose2DandFootball, or an update dialog takes its
 * place. Network loss and a Myanmar SIM are simulated through Robolectric shadows to check the
 * dialog and toasts shown instead. config() builds the JSON, start() answers it before the
 * activity starts, and enter() clicks through to the next screen.
 */
package com.melrilio.app;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import app.screens.SplashConfigHandler;
import host.LocalWeb;
import host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        LocalWeb.reset();
        Phone.start();
    }

    /**
     * The escaped \r\n in match becomes CR LF once the JSON is parsed; the stored value expected
     * later has no line end, so the app trims it.
     */
    static String config(String version, String store) {
        return "{\"videos\":[{\"name\":\"c\",\"versionCode\":\"" + version
                + "\",\"description\":\"New!\",\"directDownload\":\"https://dl/app.apk\",\"playstoreDownload\":\"" + store
                + "\",\"adChange\":\"1\",\"serverlink\":\"https://srv\",\"match\":\"https://m\\r\\n\",\"news\":\"{n}\",\"hilight\":\"{h}\",\"cucai2\":\"c\"}]}";
    }

    SplashScreen start(String version, String store) {
        ActivityController<SplashScreen> c = Robolectric.buildActivity(SplashScreen.class);
        // configUrl is read from the activity that is built but not yet created, so the answer is
        // in place before setup runs onCreate and sends its request.
        LocalWeb.answer(c.get().configUrl, config(version, store));
        return c.setup().get();
    }

    Intent enter(SplashScreen s) throws Exception {
        View enter = s.findViewById(R.id.imgBtn);
        // The enter button only becomes visible once the config has been handled, so the test
        // waits for it before clicking.
        assertTrue(LocalWeb.await(() -> enter.getVisibility() == View.VISIBLE));
        enter.performClick();
        assertTrue(s.isFinishing());
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void configIsStoredAndEnterOpensUserCode() throws Exception {
        // Version "6" gives no update dialog, unlike "7" in update(); no role is stored yet, so
        // enter leads to UserCode.
        Intent next = enter(start("6", ""));
        SharedPreferences p = app.getSharedPreferences("MySharedPref", 0);
        assertEquals("https://m", p.getString("match", null));
        assertEquals("{n}", p.getString("news", null));
        assertEquals("{h}", p.getString("hilight", null));
        assertEquals("c", p.getString("cucai2", null));
        assertEquals(UserCode.class.getName(), next.getComponent().getClassName());
        // The config's adChange and serverlink are passed on as the ad_Changer and serverlink
        // extras.
        assertEquals("1", next.getStringExtra("ad_Changer"));
        assertEquals("https://srv", next.getStringExtra("serverlink"));
    }

    @Test
    public void enterSkipsTheStoredRoleAndLanguage() throws Exception {
        // Stored preferences persist across both start() calls in this test, so the second run
        // sees both the role and the language.
        app.getSharedPreferences("Check", 0).edit().putString("check", "Admin").commit();
        assertEquals(Language.class.getName(), enter(start("6", "")).getComponent().getClassName());
        app.getSharedPreferences("Language", 0).edit().putString("language", "en").commit();
        Intent next = enter(start("6", ""));
        assertEquals(Choose2DandFootball.class.getName(), next.getComponent().getClassName());
        assertEquals("https://srv", next.getStringExtra("serverlink"));
    }

    AlertDialog update(String store) throws Exception {
        // Kept so the wait below can tell a newly shown dialog from one left by an earlier call.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        SplashScreen s = start("7", store);
        assertTrue(LocalWeb.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
        // While the update dialog is up, the enter button stays hidden.
        assertNotEquals(View.VISIBLE, s.findViewById(R.id.imgBtn).getVisibility());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New!", shadowOf(d).getMessage().toString());
        return d;
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        AlertDialog d = update("ab");
        // With playstoreDownload "ab" the negative button is shown and opens the Play Store page
        // for the app's package. With "a" below it is gone, leaving only the positive button,
        // which opens directDownload.
        assertEquals(View.VISIBLE, d.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the click's posted work run before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.melrilio.app", store.getDataString());
        d = update("a");
        assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://dl/app.apk", shadowOf(app).getNextStartedActivity().getDataString());
    }

    void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo i : cm.getAllNetworkInfo()) {
            // Every network type is replaced by a disconnected one, so the app sees no connection
            // at all.
            shadowOf(cm).setNetworkInfo(i.getType(), ShadowNetworkInfo.newInstance(null, i.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        }
    }

    @Test
    public void offlineAsksForInternet() {
        offline();
        SplashScreen s = start("6", "");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Switch Your Internet", shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(s.isFinishing());
    }

    String toast() {
        // The toast uses a custom view, so its text is read from that view's tvMessage.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString();
    }

    @Test
    public void myanmarSimAsksForVpnAndAnswerWhileOfflineStoresNothing() {
        // A Myanmar SIM country code while offline gives the VPN toast instead of the internet
        // dialog.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("mm");
        offline();
        SplashScreen s = start("6", "");
        assertEquals("Please Open VPN", toast());
        // Feeding a valid config straight to the handler while still offline shows the internet
        // toast; the config is not stored and the enter button stays hidden.
        new SplashConfigHandler(s).onResponse(config("6", ""));
        assertEquals("Please Check Your Internet!", toast());
        assertFalse(app.getSharedPreferences("MySharedPref", 0).contains("match"));
        assertNotEquals(View.VISIBLE, s.findViewById(R.id.imgBtn).getVisibility());
    }
}

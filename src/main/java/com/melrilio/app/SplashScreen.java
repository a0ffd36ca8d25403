/*
 * Starts the app. It checks whether any network is connected, fetches a remote configuration with
 * Volley, and reads the saved language and role preferences. The config request's response and
 * error handlers receive this activity. checkVersion reads latestVersion, updateMessage,
 * updateUrl, storeLink, userRole, language, adChanger and serverLink, so those fields must be
 * filled before it runs. It either shows an update prompt or reveals an enter button that routes
 * by the saved role and language, and a device with no connection gets a dialog that can only end
 * the activity.
 */
package com.melrilio.app;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.screens.SplashConfigHandler;
import app.screens.SplashErrorHandler;

public class SplashScreen extends AppCompatActivity {

    public static final int initialState = 0;
    public String updateUrl;
    public String storeLink;
    public String adChanger;
    public String serverLink;
    public String userRole;
    public String language;
    public String updateMessage,versionCode;
    public String matchConfig,newsConfig,highlightConfig,cucai2Config;
    public int latestVersion;
    /**
     * Address that receives the configuration GET in onCreate.
     */
    public String configUrl = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // users with a Myanmar SIM are asked to turn on a VPN
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso gives a lowercase ISO country code, which is why the comparison uses
        // lowercase.
        String countryIso =   tm.getSimCountryIso();

        if(countryIso.equals("mm")){
            showToast("Please Open VPN");
        }

        // The config is requested only when isOnline finds a connected network; otherwise nothing
        // is fetched and the dialog below is the only way forward.
        if (isOnline()) {
            StringRequest configRequest = new StringRequest(Request.Method.GET, configUrl,
                    new SplashConfigHandler(this), new SplashErrorHandler(this));

            if (getApplicationContext() != null) {
                App.queue(getApplicationContext()).add(configRequest);
            }
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // Not cancelable, so back or an outside touch cannot dismiss it; the only exit is Ok,
            // which finishes the activity.
            alertDialogBuilder.setCancelable(false).
                    setTitle("Error!").
                    setMessage("Please Switch Your Internet").
                    setIcon(R.drawable.logo).
                    setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // These reads come after the request is queued, but Volley delivers responses on the main
        // thread, so both fields are set before any response handler can run. A missing value
        // defaults to "", which sends routing to Language or UserCode.
        SharedPreferences languagepreference = getSharedPreferences("Language", SplashScreen.this.MODE_PRIVATE);
        language = languagepreference.getString("language", "");

        SharedPreferences preferences = getSharedPreferences("Check", SplashScreen.this.MODE_PRIVATE);
        // UserCode writes this same "Check"/"check" pair, storing "User" or "Admin".
        userRole = preferences.getString("check", "");

    }

    /**
     * Scans every network the manager reports and returns true at the first CONNECTED one. It
     * returns false when the manager or the array is null, or when no network is connected.
     */
    public boolean isOnline() {
        boolean isOnline = false;
        ConnectivityManager cm = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        isOnline = true;
                        break;
                    }
                }
            }
        }
        return isOnline;
    }

    /**
     * Inflates a custom layout so the message uses toast_layout's text view, shown with the
     * default duration.
     */
    public void showToast(String message) {
        Toast toast = new Toast(this);
        View myView = LayoutInflater.from(this).inflate(R.layout.toast_layout, null);
        TextView tv = myView.findViewById(R.id.tvMessage);
        tv.setText(message);
        toast.setView(myView);
        toast.show();
    }

    /**
     * A latestVersion above 6 shows the update dialog: 7 prompts, while 6, or 0 when unset,
     * reveals the enter button instead.
     */
    public void checkVersion() {
        if (6 < latestVersion) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SplashScreen.this);
            alertDialogBuilder.setTitle("Update Version");
            alertDialogBuilder.setMessage(updateMessage);
            alertDialogBuilder.setIcon(R.drawable.logo);
            alertDialogBuilder.setPositiveButton("Update",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
                            startActivity(intent);
                            dialog.dismiss();
                            finish();
                        }
                    });
            // The Play Store button appears only when storeLink has at least two characters, so ""
            // or "0" hides it; the button builds its address from the package name, not from
            // storeLink.
            if (storeLink.length() > 1) {
                alertDialogBuilder.setNegativeButton("Playstore",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String packageName = getPackageName();
                                // Tries the web store address first and falls back to the market:
                                // scheme if no activity handles it.
                                try {
                                    Intent webStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                                    startActivity(webStoreIntent);
                                } catch (ActivityNotFoundException anfe) {
                                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                                    startActivity(marketIntent);
                                }
                                dialog.dismiss();
                                finish();
                            }
                        });
            }
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else {
            final ImageButton enterButton = findViewById(R.id.imgBtn);
            enterButton.setVisibility(View.VISIBLE);

            enterButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent startActivityIntent = null;
                    Bundle bundle = new Bundle();

                    // A saved role of Admin or User plus language "my" or "en" goes to
                    // Choose2DandFootball. A saved role with any other language goes to Language,
                    // and no recognised role goes to UserCode.
                    if ((userRole.equals("Admin")) || (userRole.equals("User"))) {
                        if ((language.equals("my")) || (language.equals("en"))) {
                            startActivityIntent = new Intent(SplashScreen.this, Choose2DandFootball.class);
                        } else {
                            startActivityIntent = new Intent(SplashScreen.this, Language.class);
                        }
                    } else {
                        startActivityIntent = new Intent(SplashScreen.this, UserCode.class);
                    }
                    // Both values are forwarded whichever screen is chosen; UserCode reads them
                    // under these same keys.
                    bundle.putString("ad_Changer", adChanger);
                    bundle.putString("serverlink", serverLink);
                    startActivityIntent.putExtras(bundle);

                    startActivity(startActivityIntent);
                    // Finishing removes the splash from the back stack, so back from the next
                    // screen does not return here.
                    finish();

                }
            });
        }
    }

}

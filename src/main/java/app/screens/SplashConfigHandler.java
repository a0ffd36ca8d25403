/*
 * Applies the splash screen's remote configuration. It reads the first object of the JSON array
 * "videos", copies the update details and four section configuration strings onto the
 * SplashScreen, saves those four strings in the "MySharedPref" preferences, then parses the
 * version code and calls checkVersion. A blank body does nothing, and an offline device only gets
 * a toast. A missing key throws at the first failed read, which leaves earlier fields set and
 * skips the save and the version check.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;
import com.android.volley.Response;

import com.melrilio.app.SplashScreen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashConfigHandler implements Response.Listener<String> {
   public final SplashScreen screen;

   public SplashConfigHandler(SplashScreen screen) {
      this.screen = screen;
   }

   public void onResponse(String result) {
      if (!result.trim().isEmpty()) {
         // Connectivity is checked only after a non-blank body has arrived, and in that case the
         // toast replaces all processing.
         if (!this.screen.isOnline()) {
            this.screen.showToast("Please Check Your Internet!");
         } else {
            try {
               JSONArray jsonArray = (new JSONObject(result)).getJSONArray("videos");
               // The value is discarded, but a missing "name" key throws here and skips everything
               // below.
               jsonArray.getJSONObject(0).getString("name");
               this.screen.versionCode = jsonArray.getJSONObject(0).getString("versionCode");
               this.screen.updateMessage = jsonArray.getJSONObject(0).getString("description");
               this.screen.updateUrl = jsonArray.getJSONObject(0).getString("directDownload");
               this.screen.storeLink = jsonArray.getJSONObject(0).getString("playstoreDownload");
               this.screen.adChanger = jsonArray.getJSONObject(0).getString("adChange");
               this.screen.serverLink = jsonArray.getJSONObject(0).getString("serverlink");
               // Carriage returns and line feeds are removed from the section strings before they
               // are stored, so "a\r\nb" becomes "ab".
               this.screen.matchConfig = jsonArray.getJSONObject(0).getString("match").replace("\r", "").replace("\n", "");
               this.screen.newsConfig = jsonArray.getJSONObject(0).getString("news").replace("\r", "").replace("\n", "");
               this.screen.highlightConfig = jsonArray.getJSONObject(0).getString("hilight").replace("\r", "").replace("\n", "");
               this.screen.cucai2Config = jsonArray.getJSONObject(0).getString("cucai2").replace("\r", "").replace("\n", "");
               SharedPreferences.Editor editor = this.screen.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit();
               editor.putString("match", this.screen.matchConfig);
               editor.putString("news", this.screen.newsConfig);
               editor.putString("hilight", this.screen.highlightConfig);
               editor.putString("cucai2", this.screen.cucai2Config);
               // apply writes the preferences in the background; the fields on the screen already
               // hold the same values.
               editor.apply();
               // versionCode must be a decimal integer string such as "12". Otherwise
               // Integer.parseInt throws NumberFormatException, which is not a JSONException, so
               // the catch below does not handle it.
               this.screen.latestVersion = Integer.parseInt(this.screen.versionCode);
               this.screen.checkVersion();
            } catch (JSONException e) {
            }
         }
      }

   }
}

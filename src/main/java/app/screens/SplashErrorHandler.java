/*
 * Error listener for the splash configuration request that ignores failures. It does not keep the
 * screen it receives, so a failed request changes nothing.
 */
package app.screens;

import com.melrilio.app.SplashScreen;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SplashErrorHandler implements Response.ErrorListener {
   public SplashErrorHandler(SplashScreen screen) {
   }

   public void onErrorResponse(VolleyError error) {
   }
}

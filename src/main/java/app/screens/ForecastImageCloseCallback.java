/*
 * Closes the forecast image viewer after its interstitial ad is dismissed, or when the ad fails to
 * show, clearing the viewer's ad reference before finishing.
 */
package app.screens;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.melrilio.app.ForecastImageViewer;

public class ForecastImageCloseCallback extends FullScreenContentCallback {
   public final ForecastImageViewer viewer;

   public ForecastImageCloseCallback(ForecastImageViewer viewer) {
      this.viewer = viewer;
   }

   public void onAdDismissedFullScreenContent() {
      // A shown interstitial cannot be reused, so the reference is dropped before the viewer
      // finishes.
      this.viewer.interstitialAd = null;
      this.viewer.finish();
   }

   public void onAdFailedToShowFullScreenContent(AdError adError) {
      this.viewer.interstitialAd = null;
      this.viewer.finish();
   }
}

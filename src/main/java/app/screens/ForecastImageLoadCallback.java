/*
 * Records the result of an interstitial load on the forecast image viewer. It stores the loaded ad
 * on success and null on failure, so interstitialAd shows whether an ad is ready.
 */
package app.screens;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.melrilio.app.ForecastImageViewer;

public class ForecastImageLoadCallback extends InterstitialAdLoadCallback {
   public final ForecastImageViewer viewer;

   public ForecastImageLoadCallback(ForecastImageViewer viewer) {
      this.viewer = viewer;
   }

   public void onAdFailedToLoad(LoadAdError loadAdError) {
      // Clearing the field here means a failed load leaves nothing to show.
      this.viewer.interstitialAd = null;
   }

   public void onAdLoaded(InterstitialAd interstitialAd) {
      this.viewer.interstitialAd = interstitialAd;
   }
}

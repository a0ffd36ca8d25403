/*
 * Records the result of an interstitial load on the news viewer: the loaded ad on success, null on
 * failure. interstitialAd then shows whether an ad can be shown.
 */
package app.screens;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.melrilio.app.NewsViewer;

public class NewsLoadCallback extends InterstitialAdLoadCallback {
   public final NewsViewer viewer;

   public NewsLoadCallback(NewsViewer viewer) {
      this.viewer = viewer;
   }

   public void onAdFailedToLoad(LoadAdError loadAdError) {
      // Clearing the field means a failed load leaves nothing to show.
      this.viewer.interstitialAd = null;
   }

   public void onAdLoaded(InterstitialAd interstitialAd) {
      this.viewer.interstitialAd = interstitialAd;
   }
}

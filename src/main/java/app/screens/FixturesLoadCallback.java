/*
 * Records the result of an interstitial load on the fixtures screen. A loaded ad is stored on
 * success and null on failure, so interstitialAd tells whether an ad is ready to show.
 */
package app.screens;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.melrilio.app.ScoreFixtures;

public class FixturesLoadCallback extends InterstitialAdLoadCallback {
   public final ScoreFixtures fixtures;

   public FixturesLoadCallback(ScoreFixtures fixtures) {
      this.fixtures = fixtures;
   }

   public void onAdFailedToLoad(LoadAdError loadAdError) {
      // Clearing the field here means a failed load leaves no ad to show.
      this.fixtures.interstitialAd = null;
   }

   public void onAdLoaded(InterstitialAd interstitialAd) {
      this.fixtures.interstitialAd = interstitialAd;
   }
}

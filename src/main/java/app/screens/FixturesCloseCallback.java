/*
 * Ends the fixtures screen once its interstitial ad closes, or when the ad fails to show, clearing
 * the screen's ad reference before finishing.
 */
package app.screens;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.melrilio.app.ScoreFixtures;

public class FixturesCloseCallback extends FullScreenContentCallback {
   public final ScoreFixtures fixtures;

   public FixturesCloseCallback(ScoreFixtures fixtures) {
      this.fixtures = fixtures;
   }

   public void onAdDismissedFullScreenContent() {
      // A shown interstitial cannot be shown again, so the reference is dropped before the screen
      // closes.
      this.fixtures.interstitialAd = null;
      this.fixtures.finish();
   }

   public void onAdFailedToShowFullScreenContent(AdError adError) {
      this.fixtures.interstitialAd = null;
      this.fixtures.finish();
   }
}

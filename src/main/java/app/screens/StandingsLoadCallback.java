/*
 * Records the result of an interstitial load on the standings screen. The loaded ad is stored on
 * success and null on failure, so interstitialAd shows whether an ad is ready.
 */
package app.screens;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.melrilio.app.TeamStandingTable;

public class StandingsLoadCallback extends InterstitialAdLoadCallback {
   public final TeamStandingTable table;

   public StandingsLoadCallback(TeamStandingTable table) {
      this.table = table;
   }

   public void onAdFailedToLoad(LoadAdError loadAdError) {
      // Clearing the field means a failed load leaves nothing to show.
      this.table.interstitialAd = null;
   }

   public void onAdLoaded(InterstitialAd interstitialAd) {
      this.table.interstitialAd = interstitialAd;
   }
}

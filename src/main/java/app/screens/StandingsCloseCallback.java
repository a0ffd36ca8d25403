/*
 * Closes the standings table screen after its interstitial ad is dismissed, or when the ad fails
 * to show, clearing the screen's ad reference first.
 */
package app.screens;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.melrilio.app.TeamStandingTable;

public class StandingsCloseCallback extends FullScreenContentCallback {
   public final TeamStandingTable table;

   public StandingsCloseCallback(TeamStandingTable table) {
      this.table = table;
   }

   public void onAdDismissedFullScreenContent() {
      // A shown interstitial cannot be reused, so the reference is dropped before the screen
      // finishes.
      this.table.interstitialAd = null;
      this.table.finish();
   }

   public void onAdFailedToShowFullScreenContent(AdError adError) {
      this.table.interstitialAd = null;
      this.table.finish();
   }
}

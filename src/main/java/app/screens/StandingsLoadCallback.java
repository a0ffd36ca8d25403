package app.screens;

import com.melrilio.app.TeamStandingTable;

public class StandingsLoadCallback extends n4.b_2 {
   public final TeamStandingTable table;

   public StandingsLoadCallback(TeamStandingTable table) {
      this.table = table;
   }

   public void k(d4.j_2 loadAdError) {
      this.table.interstitialAd = null;
   }

   public void m(Object interstitialAd) {
      this.table.interstitialAd = (n4.a_2) interstitialAd;
   }
}

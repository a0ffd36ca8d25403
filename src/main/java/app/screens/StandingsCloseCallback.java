package app.screens;

import com.melrilio.app.TeamStandingTable;

public class StandingsCloseCallback extends android.support.v4.media.b_2 {
   public final TeamStandingTable table;

   public StandingsCloseCallback(TeamStandingTable table) {
      this.table = table;
   }

   public void j() {
      this.table.interstitialAd = null;
      this.table.finish();
   }

   public void l(d4.a_2 adError) {
      this.table.interstitialAd = null;
      this.table.finish();
   }
}

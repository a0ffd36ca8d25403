package app.screens;

import com.melrilio.app.TeamStandingTable;

import e2.u_2;

public class StandingsErrorHandler implements e2.q_2.a_2 {
   public final TeamStandingTable table;

   public StandingsErrorHandler(TeamStandingTable table) {
      this.table = table;
   }

   public void a(u_2 volleyError) {
      if (this.table.swipeRefresh.isShown()) {
         this.table.swipeRefresh.setRefreshing(false);
      }

   }
}

package app.screens;

import com.melrilio.app.TeamStandingTable;

public class StandingsFetchTask implements Runnable {
   public final TeamStandingTable table;

   public StandingsFetchTask(TeamStandingTable table) {
      this.table = table;
   }

   public void run() {
      String url = this.table.standingsLink;
      this.table.swipeRefresh.setRefreshing(true);
      // Method 0 is a GET request.
      f2.i_2 stringRequest = new f2.i_2(0, url, new StandingsResponseHandler(this.table), new StandingsErrorHandler(this.table));
      f2.k_2.a(this.table.getApplicationContext()).a(stringRequest);
   }
}

package app.screens;

import com.android.volley.toolbox.StringRequest;
import com.melrilio.app.App;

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
      StringRequest stringRequest = new StringRequest(0, url, new StandingsResponseHandler(this.table), new StandingsErrorHandler(this.table));
      App.queue(this.table.getApplicationContext()).add(stringRequest);
   }
}

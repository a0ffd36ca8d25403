/*
 * Starts a standings download. It turns on the refresh spinner, then adds a GET request for the
 * screen's standingsLink to the queue from App.queue, with StandingsResponseHandler and
 * StandingsErrorHandler attached so the spinner is stopped when the request ends either way.
 */
package app.screens;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.melrilio.app.App;

import com.melrilio.app.TeamStandingTable;

public class StandingsFetchTask implements Runnable {
   public final TeamStandingTable table;

   public StandingsFetchTask(TeamStandingTable table) {
      this.table = table;
   }

   public void run() {
      this.table.swipeRefresh.setRefreshing(true);
      // standingsLink is read when the task runs, so the URL in effect at that moment is the one
      // fetched.
      StringRequest stringRequest = new StringRequest(Request.Method.GET, this.table.standingsLink, new StandingsResponseHandler(this.table), new StandingsErrorHandler(this.table));
      App.queue(this.table.getApplicationContext()).add(stringRequest);
   }
}

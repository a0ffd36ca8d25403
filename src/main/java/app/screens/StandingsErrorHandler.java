/*
 * Stops the standings screen's pull-to-refresh spinner when the standings request fails. No error
 * message is shown.
 */
package app.screens;

import com.melrilio.app.TeamStandingTable;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class StandingsErrorHandler implements Response.ErrorListener {
   public final TeamStandingTable table;

   public StandingsErrorHandler(TeamStandingTable table) {
      this.table = table;
   }

   public void onErrorResponse(VolleyError volleyError) {
      // The spinner is stopped only while it is on screen.
      if (this.table.swipeRefresh.isShown()) {
         this.table.swipeRefresh.setRefreshing(false);
      }

   }
}

/*
 * Stops the refresh spinner that belongs to a failed fixtures request. No error message is shown
 * to the user.
 */
package app.screens;

import com.melrilio.app.ScoreFixtures;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class FixturesErrorHandler implements Response.ErrorListener {
   public final String key;
   public final ScoreFixtures fixtures;

   public FixturesErrorHandler(ScoreFixtures fixtures, String key) {
      this.fixtures = fixtures;
      this.key = key;
   }

   public void onErrorResponse(VolleyError volleyError) {
      // The key says which request failed: a key equal to detailLink means the event-list request,
      // and any other key means the match-preview request. The matching spinner is stopped.
      if (this.key.equals(this.fixtures.detailLink)) {
         // The spinner is stopped only while it is on screen.
         if (this.fixtures.swipeRefresh.isShown()) {
            this.fixtures.swipeRefresh.setRefreshing(false);
         }
      } else if (this.fixtures.previewSwipeRefresh.isShown()) {
         this.fixtures.previewSwipeRefresh.setRefreshing(false);
      }

   }
}

package app.screens;

import com.melrilio.app.ScoreFixtures;

import e2.u_2;

public class FixturesErrorHandler implements e2.q_2.a_2 {
   public final String key;
   public final ScoreFixtures fixtures;

   public FixturesErrorHandler(ScoreFixtures fixtures, String key) {
      this.fixtures = fixtures;
      this.key = key;
   }

   public void a(u_2 volleyError) {
      if (this.key.equals(this.fixtures.detailLink)) {
         if (this.fixtures.swipeRefresh.isShown()) {
            this.fixtures.swipeRefresh.setRefreshing(false);
         }
      } else if (this.fixtures.previewSwipeRefresh.isShown()) {
         this.fixtures.previewSwipeRefresh.setRefreshing(false);
      }

   }
}

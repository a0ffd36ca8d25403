/*
 * Reloads the fixtures event list by passing the screen's current detailLink to
 * ScoreFixtures.loadFixtures.
 */
package app.screens;

import com.melrilio.app.ScoreFixtures;

public class FixturesRefreshTask implements Runnable {
   public final ScoreFixtures fixtures;

   public FixturesRefreshTask(ScoreFixtures fixtures) {
      this.fixtures = fixtures;
   }

   public void run() {
      ScoreFixtures fixtures = this.fixtures;
      // detailLink is read when the task runs, not when it is built.
      ScoreFixtures.loadFixtures(fixtures, fixtures.detailLink);
   }
}

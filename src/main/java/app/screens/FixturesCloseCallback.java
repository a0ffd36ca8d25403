package app.screens;

import com.melrilio.app.ScoreFixtures;

public class FixturesCloseCallback extends android.support.v4.media.b_2 {
   public final ScoreFixtures fixtures;

   public FixturesCloseCallback(ScoreFixtures fixtures) {
      this.fixtures = fixtures;
   }

   public void j() {
      this.fixtures.interstitialAd = null;
      this.fixtures.finish();
   }

   public void l(d4.a_2 adError) {
      this.fixtures.interstitialAd = null;
      this.fixtures.finish();
   }
}

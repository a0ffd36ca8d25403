package app.screens;

import com.melrilio.app.ScoreFixtures;

public class FixturesLoadCallback extends n4.b_2 {
   public final ScoreFixtures fixtures;

   public FixturesLoadCallback(ScoreFixtures fixtures) {
      this.fixtures = fixtures;
   }

   public void k(d4.j_2 loadAdError) {
      this.fixtures.interstitialAd = null;
   }

   public void m(Object interstitialAd) {
      this.fixtures.interstitialAd = (n4.a_2) interstitialAd;
   }
}

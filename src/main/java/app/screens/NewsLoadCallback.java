package app.screens;

import com.melrilio.app.NewsViewer;

public class NewsLoadCallback extends n4.b_2 {
   public final NewsViewer viewer;

   public NewsLoadCallback(NewsViewer viewer) {
      this.viewer = viewer;
   }

   public void k(d4.j_2 loadAdError) {
      this.viewer.interstitialAd = null;
   }

   public void m(Object interstitialAd) {
      this.viewer.interstitialAd = (n4.a_2) interstitialAd;
   }
}

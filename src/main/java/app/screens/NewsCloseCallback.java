package app.screens;

import com.melrilio.app.NewsViewer;

public class NewsCloseCallback extends android.support.v4.media.b_2 {
   public final NewsViewer viewer;

   public NewsCloseCallback(NewsViewer viewer) {
      this.viewer = viewer;
   }

   public void j() {
      this.viewer.interstitialAd = null;
      this.viewer.finish();
   }

   public void l(d4.a_2 adError) {
      this.viewer.interstitialAd = null;
      this.viewer.finish();
   }
}

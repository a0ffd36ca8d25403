package app.screens;

import com.melrilio.app.ForecastImageViewer;

public class ForecastImageCloseCallback extends android.support.v4.media.b_2 {
   public final ForecastImageViewer viewer;

   public ForecastImageCloseCallback(ForecastImageViewer viewer) {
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

/*
 * Closes the news viewer after its interstitial ad is dismissed, or when the ad fails to show,
 * clearing the viewer's ad reference first.
 */
package app.screens;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.melrilio.app.NewsViewer;

public class NewsCloseCallback extends FullScreenContentCallback {
   public final NewsViewer viewer;

   public NewsCloseCallback(NewsViewer viewer) {
      this.viewer = viewer;
   }

   public void onAdDismissedFullScreenContent() {
      // A shown interstitial cannot be shown twice, so the field is emptied before the viewer
      // finishes.
      this.viewer.interstitialAd = null;
      this.viewer.finish();
   }

   public void onAdFailedToShowFullScreenContent(AdError adError) {
      this.viewer.interstitialAd = null;
      this.viewer.finish();
   }
}

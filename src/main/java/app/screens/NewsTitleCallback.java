/*
 * Puts the fetched headline text into the NewsViewer's title view. Errors and start notices are
 * ignored, so a failed fetch leaves the title unchanged.
 */
package app.screens;

import com.melrilio.app.NewsViewer;

import fetch.FetchTask;

public class NewsTitleCallback implements FetchTask.FetchListener {
   public final NewsViewer viewer;

   public NewsTitleCallback(NewsViewer viewer) {
      this.viewer = viewer;
   }

   public void onError(Exception exception) {
   }

   public void onStart() {
   }

   public void onResult(String result) {
      this.viewer.titleView.setText(result);
   }
}

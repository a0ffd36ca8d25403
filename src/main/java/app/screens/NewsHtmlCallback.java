/*
 * Receives fetched article HTML, wraps it in a complete page with styling and a font from the
 * app's assets, stores that page on the NewsViewer and displays it in the viewer's WebView. Errors
 * and start notices are ignored, so a failed fetch leaves the WebView as it was.
 */
package app.screens;

import com.melrilio.app.NewsViewer;

import fetch.FetchTask;

public class NewsHtmlCallback implements FetchTask.FetchListener {
   public final NewsViewer viewer;

   public NewsHtmlCallback(NewsViewer viewer) {
      this.viewer = viewer;
   }

   public void onError(Exception exception) {
   }

   public void onStart() {
   }

   public void onResult(String result) {
      StringBuilder builder = new StringBuilder();
      // The page header makes images scale down to fit the width, keeping their aspect ratio, and
      // sets justified body text in a font loaded from the assets folder.
      builder.append("<!DOCTYPE html><head> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> <html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=windows-1250\"><meta name=\"spanish press\" content=\"spain, spanish newspaper, news,economy,politics,sports\"><title></title><style>img{display: inline;height: auto;max-width: 100%;}</style>\"<style type=\"text/css\">\n@font-face {\n    font-family: PaOh JaKar;\n    src: url(\"file:///android_asset/fonts/SourceSansPro-SemiBold.ttf\")\n}\nbody {\n    font-family: PaOh JaKar;\n    font-size: medium;\n    text-align: justify;\n}\n</style></head><body id=\"body\"> ");
      // The fetched text goes in unescaped as the page body, so it is rendered as markup.
      builder.append(result);
      builder.append("</body></html>");
      // The full page is kept on the viewer as well as displayed.
      this.viewer.htmlContent = builder.toString();
      this.viewer.webView.loadDataWithBaseURL(null, this.viewer.htmlContent, "text/html", "UTF-8", null);
   }
}

/*
 * Shows one news item passed in extras: category and date on one line, the image through Picasso,
 * and the body as HTML in a WebView. With the saved language "my", the title and body are shown
 * directly; otherwise both go to FetchTask with NewsTitleCallback and NewsHtmlCallback as
 * listeners. A banner loads on create, and an interstitial is requested with NewsLoadCallback.
 * Back and the up arrow show the interstitial when the interstitialAd field is set, and otherwise
 * finish.
 */
package com.melrilio.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import fetch.FetchTask;
import app.screens.NewsCloseCallback;
import app.screens.NewsHtmlCallback;
import app.screens.NewsLoadCallback;
import app.screens.NewsTitleCallback;

import com.squareup.picasso.Picasso;

public class NewsViewer extends AppCompatActivity {

    public AdView adView;
    public String title, category, date, image, desc, htmlContent, language;

    public TextView titleView, dateView;
    public WebView webView;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(NewsViewer.this);
            interstitialAd.setFullScreenContentCallback(new NewsCloseCallback(NewsViewer.this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_viewer);

        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        // The empty default means that with no saved choice the FetchTask path runs.
        language = prefs.getString("language", "");

        Bundle extras = getIntent().getExtras();
        title = extras.getString("title");
        // Senders must write the keys exactly as here, including "catagory" and the lower-case
        // "ad_changer".
        category = extras.getString("catagory");
        date = extras.getString("date");
        image = extras.getString("image");
        desc = extras.getString("desc");
        String adChanger = extras.getString("ad_changer");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        titleView = findViewById(R.id.title);
        dateView = findViewById(R.id.date);
        ImageView imageView = findViewById(R.id.image);
        webView = findViewById(R.id.webview);

        System.out.println(desc);
        // The two values are joined with one space, and a missing extra prints as "null".
        dateView.setText(category + " " + date);
        Picasso.get().load(image).into(imageView, null);

        webView.getSettings().setJavaScriptEnabled(true);

        if (language.equals("my")) {
            titleView.setText(title);

            // desc is inserted as HTML between the body tags, so its tags are rendered rather than
            // shown as text. The style block caps images at the page width and sets the body font
            // from a file in the app's assets.
            htmlContent = "<!DOCTYPE html><head> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> <html><head>" +
                    "<meta http-equiv=\"content-type\" content=\"text/html; charset=windows-1250\"><meta name=\"spanish press\" " +
                    "content=\"spain, spanish newspaper, news,economy,politics,sports\"><title></title><style>img{display: inline;height: auto;max-width: 100%;}" +
                    "</style>\"<style type=\"text/css\">\n" +
                    "@font-face {\n" +
                    "    font-family: PaOh JaKar;\n" +
                    "    src: url(\"file:///android_asset/fonts/SourceSansPro-SemiBold.ttf\")\n" +
                    "}\n" +
                    "body {\n" +
                    "    font-family: PaOh JaKar;\n" +
                    "    font-size: medium;\n" +
                    "    text-align: justify;\n" +
                    "}\n" +
                    "</style></head><body id=\"body\"> " +
                    desc +
                    "</body></html>";
            // Loads the built string directly rather than from a URL, with a null base URL and
            // "UTF-8" as the encoding.
            webView.loadDataWithBaseURL(
                    null,
                    htmlContent,
                    "text/html",
                    "UTF-8",
                    null);


        } else {
            // On this path onCreate writes nothing to titleView or the WebView; the two tasks run
            // separately, and each gets the activity through its listener.
            translateInto(desc);
            translateTitle(title);
        }


        adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adView.loadAd(request);

        AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = interstitialBuilder.build();
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial), interstitialRequest, new NewsLoadCallback(NewsViewer.this));
    }

    /**
     * Same request shape as translateTitle, the text plus "my" and "en"; only the listener class
     * differs.
     */
    public void translateInto(String text) {
        FetchTask task = new FetchTask();
        task.listener = new NewsHtmlCallback(NewsViewer.this);
        task.execute(text, "my", "en");
    }

    public void translateTitle(String text) {
        FetchTask task = new FetchTask();
        task.listener = new NewsTitleCallback(NewsViewer.this);
        task.execute(text, "my", "en");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow is handled like back, and super's result is still returned.
        if (id == android.R.id.home) {
            if (interstitialAd != null) {
                interstitialAd.show(NewsViewer.this);
                interstitialAd.setFullScreenContentCallback(new NewsCloseCallback(NewsViewer.this));
            } else {
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }
}

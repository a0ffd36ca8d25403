/*
 * Shows a forecast entry passed in as the "title", "desc" and "image" extras. When the saved
 * language is "my", the text goes straight into the two TextViews; otherwise each string goes
 * through FetchTask and the view shows its result. The image loads with Picasso into a
 * ScratchImageView. A banner ad loads on create, and an interstitial is requested with
 * ForecastImageLoadCallback; leaving by back or by the toolbar's up arrow shows that interstitial
 * when the interstitialAd field is set, and otherwise finishes at once.
 */
package com.melrilio.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cooltechworks.views.ScratchImageView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import fetch.FetchTask;
import app.screens.ForecastImageCloseCallback;
import app.screens.ForecastImageLoadCallback;

public class ForecastImageViewer extends AppCompatActivity {

    public String title, desc, imageUrl;
    public TextView titleView, descView;
    public ScratchImageView scratchImageView;

    public InterstitialAd interstitialAd;
    public AdView adView;

    /**
     * Starts a FetchTask with the text and the codes "my" and "en". onResult writes the returned
     * string into view, and onError writes the original text, so the view gets text either way;
     * onStart does nothing.
     */
    public final void translateInto(String text, final TextView view) {
        FetchTask task = new FetchTask();
        task.listener = new FetchTask.FetchListener() {

            @Override
            public void onError(Exception exception) {
                view.setText(text);
            }

            @Override
            public void onResult(String english) {
                view.setText(english);
            }

            @Override
            public void onStart() {

            }
        };
        task.execute(text, "my", "en");
    }

    @Override
    public void onBackPressed() {
        // While interstitialAd is null, back closes the screen at once; otherwise the ad is shown,
        // a ForecastImageCloseCallback is attached as its full-screen callback, and finish() is
        // not called here.
        if (interstitialAd != null) {
            interstitialAd.show(ForecastImageViewer.this);
            interstitialAd.setFullScreenContentCallback(new ForecastImageCloseCallback(ForecastImageViewer.this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forecast_image_viewer);

        Bundle extras = getIntent().getExtras();
        title = extras.getString("title");
        desc = extras.getString("desc");
        imageUrl = extras.getString("image");

        titleView = findViewById(R.id.tv_title);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        descView = findViewById(R.id.tv_desc);


        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        // The default is the empty string, so with nothing saved yet the text takes the FetchTask
        // path, not the direct one.
        String language = prefs.getString("language", "");

        if (language.equals("my")) {
            titleView.setText(title);
            descView.setText(desc);
        } else {
            translateInto(title, titleView);
            translateInto(desc, descView);
        }

        scratchImageView = findViewById(R.id.idScratchCardIv);

        // Only a value starting with "http" is loaded; an empty or other value leaves the image
        // view as the layout set it.
        if (!imageUrl.isEmpty() && imageUrl.startsWith("http")) {
            Picasso.get().load(imageUrl).into(scratchImageView, null);
        }


        adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adView.loadAd(request);


        AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = interstitialBuilder.build();
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial), interstitialRequest, new ForecastImageLoadCallback(ForecastImageViewer.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow is handled like back, and the call still falls through to super, whose
        // result is returned.
        if (id == android.R.id.home) {
            if (interstitialAd != null) {
                interstitialAd.show(ForecastImageViewer.this);
                interstitialAd.setFullScreenContentCallback(new ForecastImageCloseCallback(ForecastImageViewer.this));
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

/*
 * Shows one title and image on a scratch-off image view, chosen by the intent's "title" and
 * "photo" extras. For any title other than "3d", those two extras are shown directly. For "3d",
 * the image starts hidden and, only if a network is present, FetchImageTask downloads JSON and
 * shows the last entry of its "videos" array. A progress bar is visible while that fetch runs. The
 * network state is checked both before the fetch and again when its result arrives.
 */
package com.melrilio.app.twoD;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import api.ApiClient;

import com.melrilio.app.R;
import com.cooltechworks.views.ScratchImageView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import model.VideoItem;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipImage extends AppCompatActivity {
    public ArrayList<VideoItem> items = new ArrayList<VideoItem>();
    public AdView adView;
    public TextView titleView;
    public String title,photoUrl;
    public ScratchImageView scratchImage;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_image);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        // The extras and a non-null "title" are required: title.equals is called below without a
        // null check.
        title = bundle.getString("title");
        photoUrl = bundle.getString("photo");

        //View
        titleView = findViewById(R.id.tv);
        scratchImage = findViewById(R.id.idScratchCardIv);
        progressBar = findViewById(R.id.p1);
        // The comparison is case-sensitive, so only the exact string "3d" takes the fetch path.
        if(!title.equals("3d")) {
            titleView.setText(title);
            // Html.fromHtml decodes HTML entities in the stored URL, for example "&amp;" becomes
            // "&", before Picasso loads it.
            RequestCreator requestCreator = Picasso.get().load(Html.fromHtml(photoUrl).toString());
            requestCreator.placeholder(R.drawable.loading);
            requestCreator.error(R.drawable.noimage);
            requestCreator.into(scratchImage, null);
        } else {
            scratchImage.setVisibility(View.GONE);
            // Offline with "3d", nothing is fetched and the image view stays hidden, with no
            // message shown.
            if (isNetworkAvailable()) {
                new FetchImageTask().execute("https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec");
            }
        }


        //add BannerAd
        adView = findViewById(R.id.adView);
        LinearLayout adLayout = findViewById(R.id.banner_container);
        // As in the card list, the banner container is hidden while its ad still loads.
        adLayout.setVisibility(View.GONE);
        AdRequest.Builder adRequestMainBuilder = new AdRequest.Builder();
        AdRequest adRequestMain = adRequestMainBuilder.build();
        adView.loadAd(adRequestMain);



    }

    /**
     * An inner class, so it can reach the activity's progress bar, image view and parseVideos.
     */
    public class FetchImageTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);



        }

        @Override
        public String doInBackground(String... params) {
            String urlString = params[0];
            String apiHost = "myanmar-all-in-one-2d-results.p.rapidapi.com";
            String apiKey = "YOUR_RAPIDAPI_KEY";
            String data = ApiClient.fetch(urlString, apiHost, apiKey);

            return data;
        }

        @Override
        public void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            // The image view is made visible again before parsing, so the loaded picture, or its
            // placeholder, can appear.
            scratchImage.setVisibility(View.VISIBLE);


            parseVideos(result);


        }
    }
    private void parseVideos(String data) {


        // The network is checked again at result time. If it has dropped, a toast is shown and the
        // data already received is not parsed.
        if (!isNetworkAvailable()) {
          // make a toast
            Toast toast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.toast_layout, null);

            // Set the message text
            TextView tvMessage = view.findViewById(R.id.tvMessage);
            tvMessage.setText("Please Check Your Internet!");

            // Set the custom layout to the toast
            toast.setView(view);
            toast.show();

        } else {
            try {
                items = new ArrayList<VideoItem>();
                JSONObject json = new JSONObject(data);
                JSONArray videos = json.getJSONArray("videos");
                // The loop runs backwards, so items.get(0) is the last array entry: with 3
                // entries, items becomes [e2, e1, e0] and e2 is shown.
                for (int i = videos.length()-1; i >=0 ; i--) {
                    String title = videos.getJSONObject(i).getString("title");
                    String photo = videos.getJSONObject(i).getString("photo");
                    VideoItem video = new VideoItem(title,photo);
                    items.add(video);

                }

                // An empty "videos" array makes get(0) throw, and the card stays blank.
                titleView.setText(items.get(0).title);
                // The URL is HTML-decoded and loaded with the same loading and error drawables as
                // the direct path in onCreate.
                RequestCreator requestCreator = Picasso.get().load(Html.fromHtml(items.get(0).photo).toString());
                requestCreator.placeholder(R.drawable.loading);
                requestCreator.error(R.drawable.noimage);
                requestCreator.into(scratchImage, null);

            } catch (JSONException | IndexOutOfBoundsException e) {

            }
        }
    }
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Connecting networks count as available; no active network gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes this screen; super still handles other items.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        //ad
        if(adView!=null){
            // The banner is released before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();

    }
}

/*
 * Lists title/photo entries parsed from a JSON response that has a "videos" array. Online,
 * refreshData runs FetchResultsTask in the background. The task parses the result into a new
 * adapter and saves the raw text in the "VIP" preferences, keyed by the request URL. Offline,
 * refreshData parses that saved text instead, so the list can show the last good response.
 * Pull-to-refresh repeats the fetch only when a network is present. Each parse replaces the items
 * field and the adapter rather than updating them in place.
 */
package com.melrilio.app.twoD;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.VideoAdapter;

import api.ApiClient;

import com.melrilio.app.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipCard extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ArrayList<VideoItem> items = new ArrayList<VideoItem>();
    public AdView adView;
    /**
     * Its spinner is turned on by the task's onPreExecute and off in onPostExecute, or right away
     * by the refresh listener when offline.
     */
    public SwipeRefreshLayout refreshLayout;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_card);

        Bundle bundle = getIntent().getExtras();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //lv
        recyclerView = findViewById(R.id.lv);
        GridLayoutManager layoutManager = new GridLayoutManager(this,1);
        recyclerView.setLayoutManager(layoutManager);



        //pull to refresh
        refreshLayout = findViewById(R.id.swipeRefreshLayout);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (isNetworkAvailable()) {
                    refreshData();
                } else {
                    // Offline pulls only stop the spinner and toast; the saved response is not
                    // reloaded on this path.
                    refreshLayout.setRefreshing(false);
                    showToast("Please Check Your Internet!");
                }

            }
        });
        refreshLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);


        // The first load runs at creation. Offline, it falls back to the saved response.
        refreshData();


        //add BannerAd
        adView = findViewById(R.id.adView);
        LinearLayout adLayout = findViewById(R.id.banner_container);
        // The banner container is hidden while the ad inside it is still requested and loaded.
        adLayout.setVisibility(View.GONE);
        AdRequest.Builder adRequestMainBuilder = new AdRequest.Builder();
        AdRequest adRequestMain = adRequestMainBuilder.build();
        adView.loadAd(adRequestMain);

    }

    /**
     * When offline, the last saved response is read back with "" as the default and parsed, so
     * the list shows what the last good fetch gave.
     */
    public final void refreshData() {
        // The same URL is both the fetch target and the preferences key that onPostExecute writes
        // and the offline branch reads.
        if (isNetworkAvailable()) {
            new FetchResultsTask().execute("https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec");
        } else {
            try {
                SharedPreferences prefs = getSharedPreferences("VIP", MODE_PRIVATE);
                String restoredText = prefs.getString("https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec", "");
                parseVideos(restoredText);
                // parseVideos already sets an adapter when parsing succeeds. This line also covers
                // failure: with nothing saved, the default "" makes new JSONObject throw inside
                // parseVideos, items is left as the fresh empty list, and this adapter shows an
                // empty list.
                VideoAdapter adapter = new VideoAdapter(items, this);
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                // Other failures are shown as the raw exception text in a long system toast.
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * An inner, non-static class, so it reaches the activity's refreshLayout and parseVideos
     * directly.
     */
    public class FetchResultsTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            refreshLayout.setRefreshing(true);


        }

        @Override
        public String doInBackground(String... params) {
            // params[0] is the script URL given by refreshData. Whatever fetch returns is handed
            // unchanged to onPostExecute.
            String urlString = params[0];
            String apiHost = "myanmar-all-in-one-2d-results.p.rapidapi.com";
            String apiKey = "YOUR_RAPIDAPI_KEY";
            String data = ApiClient.fetch(urlString, apiHost, apiKey);

            return data;
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the main thread, so it can touch the views.
            refreshLayout.setRefreshing(false);

            // Parsing comes before saving. A failed fetch ("") leaves the last saved response.
            parseVideos(result);
            // Save the response in shared preferences
            if (result.isEmpty()) return;
            // apply() writes the preferences asynchronously, so the saved copy may lag slightly
            // behind the on-screen list.
            SharedPreferences prefs = getSharedPreferences("VIP", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec", result);
            editor.apply();

        }
    }
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts a network that is still connecting as available; with no active network,
        // getActiveNetworkInfo returns null and this returns false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    public final void parseVideos(String data) {


        // When offline a toast is shown, and the data (the saved response) is still parsed.
        if (!isNetworkAvailable()) {
            showToast("Please Check Your Internet!");
        }
        try {
            // Items are reset before parsing. If the JSON fails partway through, the field keeps
            // the entries read so far, but no new adapter is set, so the old list stays on screen.
            items = new ArrayList<VideoItem>();
            JSONObject json = new JSONObject(data);
            JSONArray videos = json.getJSONArray("videos");
            // The bound length() - 1 leaves out the last array entry: with 5 entries, i runs from
            // 0 to 3 and 4 items are listed.
            for (int i = 0; i < videos.length() - 1; i++) {
                String title = videos.getJSONObject(i).getString("title");
                String photo = videos.getJSONObject(i).getString("photo");
                VideoItem video = new VideoItem(title,photo);
                items.add(video);

            }

            // A new adapter is built on every parse instead of notifying the existing one of
            // changes.
            VideoAdapter adapter = new VideoAdapter(items, this);
            recyclerView.setAdapter(adapter);

        } catch (JSONException e) {

        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds a toast from the custom toast_layout with the message in tvMessage. It keeps Toast's
     * default short duration.
     */
    public void showToast(String message) {
        // Inflate the custom layout
        Toast toast = new Toast(this);
        View view = LayoutInflater.from(this).inflate(R.layout.toast_layout, null);

        // Set the message text
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        // Set the custom layout to the toast
        toast.setView(view);
        toast.show();
    }

    @Override
    public void onDestroy() {
        //ad
        if(adView!=null){
            // The ad view is destroyed before super.onDestroy, as in the other screens.
            adView.destroy();
        }
        super.onDestroy();

    }
}

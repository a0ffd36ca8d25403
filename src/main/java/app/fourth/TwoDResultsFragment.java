/*
 * Shows 2D results from a JSON API and grows the list as the user scrolls to the bottom.
 * loadResults either runs FetchResultsTask, which fetches through ApiClient on a background thread
 * and saves non-empty replies to the "TwoD" preferences, or parses that cached JSON when offline.
 * parseResults rebuilds results from the first itemLimit entries of the "data" array and installs
 * a new adapter one second later on the main thread. Reaching the bottom raises itemLimit by 10
 * and, three seconds later, re-parses the cached JSON rather than fetching again.
 */
package app.fourth;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrilio.app.R;
import com.melrilio.app.twoD.MainActivityTwoD;

import api.ApiClient;

import adapters.TwoDResultAdapter;

import model.TwoDResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoDResultsFragment extends Fragment implements View.OnClickListener {

    /**
     * Index of the scroll view's content child, whose height is used to detect the bottom.
     */
    public static final int CONTENT_CHILD = 0;

    public MainActivityTwoD activity;

    public RecyclerView recyclerView;

    /**
     * Rebuilt on every parse, because results is replaced by a new list each time.
     */
    public TwoDResultAdapter adapter;

    public ArrayList<TwoDResult> results = new ArrayList<>();

    // Swipe Down Refresh Layout
    public SwipeRefreshLayout swipeRefresh;

    // Reload Card
    public CardView reloadCard;

    public View rootView;
    /**
     * Number of entries parsed from "data"; it starts at 30, grows by 10 per bottom reach and is
     * never reset here, so after two bottom reaches a refresh parses 50 entries.
     */
    public int itemLimit = 30;

    public NestedScrollView nestedScroll;
    public ProgressBar progressBar;

    public TwoDResultsFragment() {
        // Empty Constructor
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView =  layoutInflater.inflate(R.layout.fragment_second, viewGroup, false);
        activity = (MainActivityTwoD) getActivity();

        reloadCard = rootView.findViewById(R.id.reload);
        reloadCard.setOnClickListener(this);

        recyclerView = rootView.findViewById(R.id.lv);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        adapter = new TwoDResultAdapter(results, activity);
        recyclerView.setAdapter(adapter);

        // Swipe Down Refresh Layout
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNetworkAvailable()) {
                    loadResults();
                } else {
                    swipeRefresh.setRefreshing(false);
                    showToast("Please Check Your Internet!");
                }
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);

        nestedScroll = rootView.findViewById(R.id.nest);
        progressBar = rootView.findViewById(R.id.progress_circular);
        nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrollY exactly equals content height minus viewport height;
                // with content 2400 and viewport 1600 that is scrollY 800.
                if (scrollY == v.getChildAt(CONTENT_CHILD).getMeasuredHeight() - v.getMeasuredHeight()) {
                    itemLimit += 10;
                    progressBar.setVisibility(View.VISIBLE);
                    // A Handler with no Looper argument posts to the current thread's looper, here
                    // the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // More rows come from the last saved reply, not a new fetch;
                            // parseResults then hides the progress bar again.
                            SharedPreferences sharedPrefs = activity.getSharedPreferences("TwoD", Context.MODE_PRIVATE);
                            String cache = sharedPrefs.getString("https://myanmar-all-in-one-2d-results.p.rapidapi.com/api/v1/chen-calendar", "");
                            parseResults(cache);
                        }
                    }, 3000);
                }
            }
        });

        loadResults();
        return rootView;
    }


    @Override
    public void onClick(View v) {
        loadResults();
    }

    public final void loadResults() {
        if (isNetworkAvailable()) {
            new FetchResultsTask().execute("https://myanmar-all-in-one-2d-results.p.rapidapi.com/api/v1/chen-calendar");
        } else {
            try {
                SharedPreferences sharedPrefs = activity.getSharedPreferences("TwoD", Context.MODE_PRIVATE);
                String cache = sharedPrefs.getString("https://myanmar-all-in-one-2d-results.p.rapidapi.com/api/v1/chen-calendar", "");
                parseResults(cache);
                // parseResults also posts its own adapter swap one second later, which replaces
                // this adapter.
                adapter = new TwoDResultAdapter(results, activity);
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public class FetchResultsTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            // Runs on the main thread before the fetch starts, showing the spinner and hiding the
            // reload card.
            swipeRefresh.setRefreshing(true);
            reloadCard.setVisibility(View.GONE);
        }

        @Override
        public String doInBackground(String... params) {
            String url = params[0];
            // Your RapidAPI Host
            String host = "myanmar-all-in-one-2d-results.p.rapidapi.com";
            // Your RapidAPI Key
            String key = "YOUR_RAPIDAPI_KEY";
            // Runs off the main thread; the returned text goes to onPostExecute.
            return ApiClient.fetch(url, host, key);
        }
 
        @Override
        public void onPostExecute(String jsonData) {
            // Hands the fetch result straight to parsing; a failed fetch gives "", which is not
            // cached, so the last good cache stays.
            parseResults(jsonData);

            // Save Cache
            if (!jsonData.isEmpty()) {
                // The cache is written after parsing, so the scroll handler and offline path read
                // this reply next time.
                SharedPreferences sharedPrefs = activity.getSharedPreferences("TwoD", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString("https://myanmar-all-in-one-2d-results.p.rapidapi.com/api/v1/chen-calendar", jsonData);
                editor.apply();
            }
        }

    }

    public final void parseResults(String jsonData) {
        // Offline, this toast is shown and the cached JSON is still parsed below.
        if (!isNetworkAvailable()) {
            showToast("Please Check Your Internet!");
        }
        try {
            // A new list each time, so earlier adapters keep their old data.
            results = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(jsonData);

            // A top-level object with fewer than three keys is treated as not ready: the user is
            // told to retry and the reload card returns, but parsing still goes on.
            if (jsonObject.length() < 3) {
                showToast("Please wait a minute and try again!");
                reloadCard.setVisibility(View.VISIBLE);
            }

            // A missing "data" key throws JSONException, skipping the loop and leaving the list
            // empty.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            System.out.println(jsonArray.length());
            // Reads up to itemLimit entries; an index past the array's end throws JSONException,
            // which ends the loop and keeps the rows read so far, so 25 entries with a limit of 30
            // give 25 rows.
            for (int i = 0; i < itemLimit; i++) {
                // date
                String date = jsonArray.getJSONObject(i).getString("date");

                // 430
                String r430 = jsonArray.getJSONObject(i).getString("result_430");
                String s430 = jsonArray.getJSONObject(i).getString("set_430");
                String v430 = jsonArray.getJSONObject(i).getString("val_430");

                // 1200
                String r1200 = jsonArray.getJSONObject(i).getString("result_1200");
                String s1200 = jsonArray.getJSONObject(i).getString("set_1200");
                String v1200 = jsonArray.getJSONObject(i).getString("val_1200");

                // 9:30
                String m930 = jsonArray.getJSONObject(i).getString("modern_930");
                String in930 = jsonArray.getJSONObject(i).getString("internet_930");

                // 2:00
                String m200 = jsonArray.getJSONObject(i).getString("modern_200");
                String in200 = jsonArray.getJSONObject(i).getString("internet_200");

                // Argument order must match the TwoDResult constructor: date, then the 430 and
                // 1200 triples, then the 930 and 200 pairs.
                TwoDResult result = new TwoDResult(date, r430, s430, v430, r1200, s1200, v1200, m930, in930, m200, in200);
                results.add(result);
            }

        } catch (JSONException e) {
        }

        // Adding a Delay Before the List is Showing
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses whatever results holds when the delay ends, and runs even after a JSON
                // failure, so the spinner and progress bar always stop.
                adapter = new TwoDResultAdapter(results, activity);
                recyclerView.setAdapter(adapter);
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
        }, 1000); // Time in milliseconds
    }

    /**
     * Builds a toast around the custom toast_layout view, inflated with no parent, so every
     * message shares that style.
     */
    public void showToast(String message) {
        Toast toast = new Toast(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.toast_layout, null);
        TextView tvMessage = layout.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        toast.setView(layout);
        toast.show();
    }
}

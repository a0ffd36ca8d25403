/*
 * Fetches the live 2D feed on a background AsyncTask and writes the fields of its first "data" row
 * into eleven TextViews. onCreateView wires swipe-to-refresh and starts the first load. Each
 * refresh runs a new FetchLiveTask: onPreExecute shows the spinner, doInBackground calls
 * ApiClient.fetch, and onPostExecute hides the spinner and fills the views through the paired IDS
 * and KEYS arrays.
 */
package app.fourth;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrilio.app.R;

import api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The live 2D numbers: the newest row (index 0 of "data") of the feed TwoDResultsFragment reads.
 */
public class LiveTwoDFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public View rootView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Each view id shows the row's value under the key at the same index.
     */
    public static final int[] IDS = {R.id.date, R.id.result1200, R.id.set1200, R.id.value1200,
            R.id.result430, R.id.set430, R.id.value430, R.id.modern930, R.id.internet930, R.id.modern200, R.id.internet200};
    /**
     * Must stay the same length and order as IDS. The loop indexes both arrays with the same i, so
     * a missing entry here throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] KEYS = {"date", "result_1200", "set_1200", "val_1200",
            "result_430", "set_430", "val_430", "modern_930", "internet_930", "modern_200", "internet_200"};

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // rootView is kept because onPostExecute looks up the result views through it later.
        rootView = layoutInflater.inflate(R.layout.fragment_first, viewGroup, false);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);
        // Loads once on creation, so the screen fills without a swipe.
        onRefresh();
        return rootView;
    }

    @Override
    public void onRefresh() {
        // A fresh task runs on each refresh because an AsyncTask can be executed only once.
        new FetchLiveTask().execute("https://myanmar-all-in-one-2d-results.p.rapidapi.com/api/v1/chen-calendar");
    }

    public class FetchLiveTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            // Shows the spinner for the initial load too, not only after a swipe.
            swipeRefresh.setRefreshing(true);
        }

        @Override
        public String doInBackground(String... params) {
            // The same host and key as TwoDResultsFragment.
            String host = "myanmar-all-in-one-2d-results.p.rapidapi.com";
            String key = "YOUR_RAPIDAPI_KEY";
            // params[0] is the URL passed to execute in onRefresh.
            return ApiClient.fetch(params[0], host, key);
        }

        @Override
        public void onPostExecute(String result) {
            swipeRefresh.setRefreshing(false);
            // A failed fetch ("") or a reply without rows leaves the numbers as they were.
            try {
                // Parses the reply, takes the array under "data" and its element 0. An empty
                // string, a missing key or an empty array throws JSONException, which is caught
                // below.
                JSONObject row = new JSONObject(result).getJSONArray("data").getJSONObject(0);
                // For example, i = 1 sets the R.id.result1200 view to the row's "result_1200"
                // value. If a key is absent, getString throws, and views filled before it keep
                // their new text.
                for (int i = 0; i < IDS.length; i++) {
                    ((TextView) rootView.findViewById(IDS[i])).setText(row.getString(KEYS[i]));
                }
            } catch (JSONException e) {
            }
        }
    }
}

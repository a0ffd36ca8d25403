/*
 * Shows 3D results scraped from an HTML table, with the first table row repeated in a highlighted
 * card. loadResults either queues a Volley GET whose success and error listeners call back into
 * this fragment, or, when offline, parses the HTML that the success listener saved to preferences.
 * parseResults rebuilds the list from each table row, installs a fresh adapter and stops the
 * refresh spinner and progress bar. The view fields are public because the listeners read and
 * change them directly, so onCreateView binds all of them before its first load.
 */
package app.fourth;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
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

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.melrilio.app.App;

import java.util.ArrayList;

import adapters.ThreeDResultAdapter;

import model.ThreeDResult;

import org.jsoup.Jsoup;

import org.jsoup.nodes.Element;

public class ThreeDResultsFragment extends Fragment implements View.OnClickListener {

    /**
     * Position of the date cell within a row; the time and result cells are read from positions 1
     * and 2.
     */
    public static final int DATE_CELL = 0;

    public MainActivityTwoD activity;

    public RecyclerView recyclerView;

    /**
     * Replaced rather than cleared on each parse, so an adapter built earlier still holds the old
     * list; this is why every parse builds a new adapter.
     */
    public ArrayList<ThreeDResult> results = new ArrayList<>();

    // Swipe Down Refresh Layout
    public SwipeRefreshLayout swipeRefresh;

    // Reload Card
    public CardView reloadCard, resultCard;

    public View rootView;

    public TextView resultText, timeText, dateText;
    public ProgressBar progressBar;

    public ThreeDResultsFragment() {
        // Empty Constructor
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_third, viewGroup, false);
        // The cast throws ClassCastException if the host activity is not a MainActivityTwoD.
        activity = (MainActivityTwoD) getActivity();

        reloadCard = rootView.findViewById(R.id.reload);
        reloadCard.setOnClickListener(this);

        resultCard = rootView.findViewById(R.id.threedCard);
        resultText = rootView.findViewById(R.id.result);
        timeText = rootView.findViewById(R.id.time);
        dateText = rootView.findViewById(R.id.date);

        recyclerView = rootView.findViewById(R.id.lv);
        // A span count of 1 lays the rows out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        // Starts over the empty list; it is swapped out once parsing produces rows.
        ThreeDResultAdapter adapter = new ThreeDResultAdapter(results, activity);
        recyclerView.setAdapter(adapter);

        // Swipe Down Refresh Layout
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A manual refresh only goes online; with no connection it stops the spinner and
                // shows the custom toast instead of reading the cache.
                if (isNetworkAvailable()) {
                    loadResults();
                } else {
                    swipeRefresh.setRefreshing(false);
                    Toast toast = new Toast(activity);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    // Inflated with no parent because the view is handed to the toast, not added
                    // to this layout.
                    View layout = inflater.inflate(R.layout.toast_layout, null);
                    TextView tvMessage = layout.findViewById(R.id.tvMessage);
                    tvMessage.setText("Please Check Your Internet!");
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);

        NestedScrollView nestedScroll = rootView.findViewById(R.id.nest);
        progressBar = rootView.findViewById(R.id.progress_circular);

        // Runs only after every view field is set, since both the listeners and parseResults touch
        // them.
        loadResults();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Tapping the reload card retries the same load path as a refresh.
        loadResults();
    }

    public final void loadResults() {
        if (isNetworkAvailable()) {
            String url = "https://www.myanmar123.com/3d";
            // The listeners hold this fragment and call back into it.
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    url, new ThreeDResponseListener(this), new ThreeDErrorListener(this));
            // The request runs through the queue from App.queue; its outcome later reaches one of
            // the two listeners.
            App.queue(activity).add(stringRequest);
        } else {
            try {
                // Offline path: reads the HTML saved by ThreeDResponseListener; with nothing saved
                // the default yields no rows, leaving only the header.
                SharedPreferences sharedPrefs = activity.getSharedPreferences("ThreeD", Context.MODE_PRIVATE);
                String cache = sharedPrefs.getString("https://www.myanmar123.com/3d", "");
                parseResults(cache);
                ThreeDResultAdapter adapter = new ThreeDResultAdapter(results, activity);
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                // Any failure here is shown to the user as the exception text.
                Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void parseResults(String html) {
        results = new ArrayList<>();
        String date, time, result;

        // Header
        ThreeDResult header = new ThreeDResult("Date", "Time", "3D");
        // The header goes in first, so data rows start at index 1.
        results.add(header);

        try {
            // The attribute selector matches the class attribute as that exact string, not by
            // class membership; cells are then taken by position within each tr.
            for (Element tr : Jsoup.parse(html).select("table[class=table table-bordered table-responsive]").select("tbody").select("tr")) {
                // select also matches the element itself, so this yields the td's own text.
                date = tr.child(DATE_CELL).select("td").text();
                time = tr.child(1).select("td").text();
                result = tr.child(2).select("td").text();

                ThreeDResult threeDResult = new ThreeDResult(date, time, result);
                results.add(threeDResult);
            }

            ThreeDResultAdapter adapter = new ThreeDResultAdapter(results, activity);
            recyclerView.setAdapter(adapter);

            // More than one entry means at least one data row; index 1 is the first row of the
            // table.
            if (results.size() > 1) {
                resultCard.setVisibility(View.VISIBLE);
                resultText.setText(results.get(1).result);
                timeText.setText(results.get(1).time);
                dateText.setText(results.get(1).date);
            }

            // Runs even when no rows were found, so the spinner stops after an empty parse.
            swipeRefresh.setRefreshing(false);
            progressBar.setVisibility(View.GONE);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts a connection that is still being set up as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}

/*
 * Shows a list of matches fetched as JSON from a fixed script URL. onCreateView sets up the views,
 * hides the cards and spinner it does not use, then posts a MatchRefresher that queues the GET.
 * MatchResponseListener appends to matches and installs a new adapter, so the list has no adapter
 * until the first good response. A swipe clears the list and posts another refresher.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrilio.app.MainActivity;
import com.melrilio.app.R;

import java.util.ArrayList;

import model.LiveStream;

public class MatchFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public String adChanger;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recycler;
    /**
     * Fetched by MatchRefresher; set to an empty string for an admin user.
     */
    public String url = "https://script.google.com/macros/s/MATCHES_SCRIPT_ID/exec";
    public ArrayList<LiveStream> matches;
    public Spinner spinner;
    public MainActivity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.match_fragment, container, false);

        RecyclerView.LayoutManager layoutManager;

        activity = (MainActivity) getActivity();

        // Arguments must carry "ad_Changer"; the response listener hands the value to each adapter
        // it creates.
        adChanger = getArguments().getString("ad_Changer");
        boolean admin = activity.getSharedPreferences("Check", Context.MODE_PRIVATE)
                .getString("check", "")
                .equals("Admin");
        if (admin) {
            url = "";
        }

        // Filled only by MatchResponseListener, which appends to it.
        matches = new ArrayList<>();

        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        CardView cardView = view.findViewById(R.id.cardView);
        cardView.setVisibility(View.GONE);

        recycler = view.findViewById(R.id.mRecycler);
        layoutManager = new LinearLayoutManager(getActivity());
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(layoutManager);

        // The first load runs on each view creation, posted so that it runs once the layout is
        // attached.
        refreshLayout.post(new MatchRefresher(MatchFragment.this));

        spinner = view.findViewById(R.id.spinner);
        CardView dotMatch = view.findViewById(R.id.card);
        dotMatch.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);

        return view;
    }
    @Override
    public void onRefresh() {

        if (!matches.isEmpty()) {
            matches.clear();
            // The adapter is null until a response has been parsed, so it is checked before
            // notifying.
            if (recycler.getAdapter() != null) {
                recycler.getAdapter().notifyDataSetChanged();
            }
        }
        refreshLayout.post(new MatchRefresher(this));
    }
}

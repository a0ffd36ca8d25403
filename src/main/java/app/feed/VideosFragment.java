/*
 * Shows a list of video entries fetched as JSON from a fixed script URL. onCreateView binds a
 * ForecastAdapter to the videos list and posts a VideosRefresher. The refresher queues the GET,
 * and VideosResponseListener appends entries and notifies the adapter. A swipe clears the list and
 * posts another refresher.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.galnetix.ForecastAdapter;

import com.melrilio.app.MainActivity;
import com.melrilio.app.R;

import java.util.ArrayList;

import model.ForecastItem;

public class VideosFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read by VideosRefresher each time it runs.
     */
    public String url = "https://script.google.com/macros/s/VIDEOS_SCRIPT_ID/exec";
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recycler;
    public ForecastAdapter adapter = null;
    public ArrayList<ForecastItem> videos;
    public MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_forecast, container, false);

        activity = (MainActivity) getActivity();

        RecyclerView.LayoutManager layoutManager;

        recycler = view.findViewById(R.id.mRecycler);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        videos = new ArrayList<>();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        layoutManager = new LinearLayoutManager(activity);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(layoutManager);

        // The adapter shares the videos list, so the response listener only appends and notifies.
        adapter = new ForecastAdapter(activity, videos);
        recycler.setAdapter(adapter);

        // Posted so that the first load runs once the layout is attached.
        refreshLayout.post(new VideosRefresher(VideosFragment.this));
        return view;
    }

    @Override
    public void onRefresh() {

        // The response listener appends, so clearing first stops a reload from repeating entries.
        if (!videos.isEmpty()) {
            videos.clear();
            adapter.notifyDataSetChanged();
        }
        refreshLayout.post(new VideosRefresher(this));
    }

}

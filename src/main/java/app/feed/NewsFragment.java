/*
 * Shows a news list scraped from an HTML page whose URL and CSS selectors come from a JSON config
 * in shared preferences. onCreateView reuses the match layout with its two cards hidden, binds an
 * adapter to the news list, reads the config and posts a NewsRefresher. NewsRefresher queues the
 * GET, and NewsResponseListener appends the parsed items and notifies the adapter. A swipe clears
 * the list and fetches again.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.galnetix.NewsAdapter;

import com.melrilio.app.MainActivity;
import com.melrilio.app.R;

import java.util.ArrayList;

import model.NewsItem;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * serverName is the full page URL; the news* selector fields are read by NewsResponseListener.
     */
    public String serverName, newsArticle, newsCategory, newsDate, newsTitle, newsThumbnail, newsLink, adChanger;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recycler;
    public NewsAdapter adapter = null;
    public ArrayList<NewsItem> news;
    public MainActivity activity;
    public CardView cardView, card;
    public LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Same layout as MatchFragment; the card views in it are hidden below.
        View view = inflater.inflate(R.layout.match_fragment, container, false);

        activity = (MainActivity) getActivity();

        adChanger = getArguments().getString("ad_Changer");

        cardView = view.findViewById(R.id.cardView);
        card = view.findViewById(R.id.card);

        cardView.setVisibility(View.GONE);
        card.setVisibility(View.GONE);

        news = new ArrayList<>();

        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);

        recycler = view.findViewById(R.id.mRecycler);
        layoutManager = new LinearLayoutManager(getActivity());
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(layoutManager);

        // The adapter shares the news list, so the response listener only appends and notifies.
        adapter = new NewsAdapter(getActivity(), news, adChanger);
        recycler.setAdapter(adapter);

        String result = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
                .getString("news", "");

        // Keys must match the stored JSON exactly as spelled. On a missing or malformed config the
        // exception is printed, and fields after the failing key stay null.
        try {
            JSONObject jsonObject = new JSONObject(result);
            serverName = jsonObject.getString("servername");
            newsArticle = jsonObject.getString("newsArticle");
            newsCategory = jsonObject.getString("newsCatagory");
            newsDate = jsonObject.getString("newsDate");
            newsTitle = jsonObject.getString("newsTitle");
            newsThumbnail = jsonObject.getString("newsThumbnail");
            newsLink = jsonObject.getString("newsLink");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posted after the config is read, because NewsRefresher takes serverName as its URL.
        refreshLayout.post(new NewsRefresher(NewsFragment.this));

        return view;
    }
    @Override
    public void onRefresh() {

        // The response listener appends, so clearing first keeps a reload from repeating every
        // item.
        if (!news.isEmpty()) {
            news.clear();
            adapter.notifyDataSetChanged();
        }
        refreshLayout.post(new NewsRefresher(this));
    }
}

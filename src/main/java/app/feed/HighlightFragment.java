/*
 * Shows a paged list of highlight entries scraped from HTML, using a base URL and CSS selectors
 * read from a stored JSON config. onCreateView builds the list and adds a scroll listener that
 * asks for the next page at the bottom. loadHighlights queues a Volley GET; the response listener
 * passes the text to parseHighlights, which appends items and clears the static loading flag.
 * While a request is in flight, loading blocks further page requests. The page counter is shared
 * with both listeners, and the error listener steps it back. onResume shows the cached page-1 text
 * when there is one, otherwise it fetches page 1.
 */
package app.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.melrilio.app.App;

import app.galnetix.HighlightAdapter;

import com.melrilio.app.MainActivity;
import com.melrilio.app.R;

import java.util.ArrayList;

import model.HighlightItem;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class HighlightFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, so it is shared by every instance. loadHighlights sets it once a request is queued,
     * and parseHighlights or the error listener clears it.
     */
    public static boolean loading;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recycler;
    public HighlightAdapter adapter = null;
    public ArrayList<HighlightItem> highlights;
    /**
     * serverName is the URL prefix that gets the page number appended; elements, title, tag, date,
     * thumbnail and link are Jsoup CSS selectors used by parseHighlights.
     */
    public String serverName, elements, title, thumbnail, link, date, tag, adChanger;
    public NestedScrollView scrollView;
    public MainActivity activity;
    /**
     * Number of the last requested page. It starts at 1, goes up before each scroll request and is
     * reset by onRefresh.
     */
    public int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_hilight_fragment, container, false);

        activity = (MainActivity) getActivity();


        // If this config is missing or not valid JSON, the exception is printed and the fields
        // stay null; a missing key stops reading at that key, so fields after it stay null too.
        String result = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
                .getString("hilight", "");

        try {
            JSONObject jsonObject = new JSONObject(result);
            serverName = jsonObject.getString("servername");
            elements = jsonObject.getString("elements");
            title = jsonObject.getString("title");
            tag = jsonObject.getString("tag");
            date = jsonObject.getString("date");
            thumbnail = jsonObject.getString("thumbnail");
            link = jsonObject.getString("link");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When the stored check value equals "Admin", serverName is blanked, so later request URLs
        // consist only of the page digits.
        boolean admin = activity.getSharedPreferences("Check", Context.MODE_PRIVATE)
                .getString("check", "")
                .equals("Admin");
        if (admin) {
            serverName = "";
        }
        // Arguments must be set with "ad_Changer" before the view is created; the value goes
        // straight to the adapter.
        adChanger = getArguments().getString("ad_Changer");

        RecyclerView.LayoutManager layoutManager;

        highlights = new ArrayList<>();
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        scrollView = view.findViewById(R.id.nest);
        recycler = view.findViewById(R.id.mRecycler);
        layoutManager = new LinearLayoutManager(getActivity());
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(layoutManager);

        // The adapter shares the highlights list, so parseHighlights only needs to append and
        // notify.
        adapter = new HighlightAdapter(getActivity(), highlights, adChanger);
        recycler.setAdapter(adapter);

        // load the next page once the list is scrolled to the bottom
        scrollView.setOnScrollChangeListener( new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the maximum scroll, which is the
                // content height minus the viewport height; for example, content 3000 px in a 1200
                // px view triggers at 1800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!loading) {
                        // Pages 2 through 10 can be requested: at page 9 a bottom hit requests 10,
                        // and the next hit shows the toast.
                        if (!(page >= 10)) {
                            page++;
                            System.out.println(page);
                            String pageNumber = String.valueOf(page);

                            refreshLayout.setRefreshing(true);
                            // The URL is the prefix followed by the page number, so page 3 fetches
                            // serverName + "3".
                            loadHighlights(HighlightFragment.this, serverName + pageNumber);
                        } else {
                            Toast.makeText(activity, "No more item!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
        return view;
    }

    /**
     * With an empty list, shows the cached response if there is one, otherwise fetches page 1.
     */
    @Override
    public void onResume() {
        String cached = activity.getSharedPreferences("Response", Context.MODE_PRIVATE)
                .getString("hilight", "");
        // The list-empty checks stop a resume from adding the cached or fetched page again over
        // items already shown.
        if (!cached.equals("") && highlights.isEmpty()) {
            parseHighlights(cached);
        } else if (highlights.isEmpty()) {
            // Posting defers the fetch until the layout is attached, so the spinner can show.
            refreshLayout.post(new HighlightRefresher(HighlightFragment.this));
        }
        super.onResume();
    }

    @Override
    public void onRefresh() {

        // Clearing before the reload keeps the appended results from doubling, and paging starts
        // again after page 1.
        page = 1;
        // Nothing is cleared or notified when the list is already empty.
        if (!highlights.isEmpty()) {
            highlights.clear();
            adapter.notifyDataSetChanged();
        }
        // HighlightRefresher requests page 1, matching the reset counter above.
        refreshLayout.post(new HighlightRefresher(this));
    }
    @SuppressLint("NotifyDataSetChanged")
    public final void parseHighlights(String response) {
        try {

            // One entry per element matching the elements selector; the other selectors are
            // applied inside each element.
            for (Element element : Jsoup.parse(response).select(elements)) {

                String headline = element.select(title).text();
                // Only the first tag match is used; entries whose tag text is exactly "NEWS" are
                // left out.
                String newsTag = element.select(tag).first().text();
                if (newsTag.equals("NEWS")) {
                    // news entries are skipped
                } else {
                    // The label joins tag and date text with a tab and dash, e.g. tag "CLIP" and
                    // date "Today" give "CLIP\t - Today".
                    String label = newsTag + "\t - " + element.select(date).text();
                    // Elements.attr returns an empty string when no match has the attribute, so a
                    // missing image or link gives "".
                    String image = element.select(thumbnail).attr("src");
                    String url = element.select(link).attr("href");

                    highlights.add(new HighlightItem(label, headline, image, url));
                }
            }
            // tell the adapter that its data set changed
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception ends the loop; entries added before it stay in the list.
            e.printStackTrace();
        }

        // Cleared whether or not parsing succeeded, so the next bottom scroll can request again.
        loading = false;
    }
    /**
     * Static helper used both by the scroll listener and by HighlightRefresher. Only when the
     * fragment has an activity is the request queued and loading set; otherwise the spinner is
     * left on and loading is left unchanged.
     */
    public static void loadHighlights(HighlightFragment fragment, String url) {
        fragment.refreshLayout.setRefreshing(true);
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new HighlightResponseListener(fragment), new HighlightErrorListener(fragment));
        if (fragment.getActivity() != null) {
            App.queue(fragment.getActivity().getApplicationContext()).add(request);
            loading = true;
        }
    }

}

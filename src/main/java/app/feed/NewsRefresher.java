/*
 * Runnable that turns the spinner on and queues a GET of the fragment's serverName with the news
 * listeners. The URL is read when the runnable runs, and nothing is queued while the fragment has
 * no activity.
 */
package app.feed;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.melrilio.app.App;

public class NewsRefresher implements Runnable {
    public final NewsFragment fragment;

    public NewsRefresher(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String url = fragment.serverName;

        fragment.refreshLayout.setRefreshing(true);

        StringRequest requestNews = new StringRequest(Request.Method.GET, url,
                new NewsResponseListener(fragment), new NewsErrorListener(fragment));
        if (fragment.getActivity() != null) {
            App.queue(fragment.getActivity().getApplicationContext()).add(requestNews);
        }
    }
}

/*
 * Runnable that turns the spinner on and queues a GET of the fragment's url with the video
 * listeners. It gets the queue through the activity stored in onCreateView.
 */
package app.feed;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.melrilio.app.App;

public class VideosRefresher implements Runnable {

    public final VideosFragment fragment;

    public VideosRefresher(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String url = fragment.url;

        fragment.refreshLayout.setRefreshing(true);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                new VideosResponseListener(fragment),
                new VideosErrorListener(fragment));

        App.queue(fragment.activity.getApplicationContext()).add(request);
    }
}

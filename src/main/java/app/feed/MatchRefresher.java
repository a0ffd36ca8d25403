/*
 * Runnable that turns the spinner on and queues a GET of the fragment's url with the match
 * listeners. The request is queued only while the fragment has an activity; otherwise the spinner
 * stays on.
 */
package app.feed;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.melrilio.app.App;

public class MatchRefresher implements Runnable {
    public final MatchFragment fragment;

    public MatchRefresher(MatchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(true);

        StringRequest request = new StringRequest(Request.Method.GET, fragment.url,
                new MatchResponseListener(fragment), new MatchErrorListener(fragment));
        if (fragment.getActivity() != null) {
            App.queue(fragment.getActivity().getApplicationContext()).add(request);
        }
    }
}

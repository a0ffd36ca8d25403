/*
 * Volley error callback for the news list that only turns the refresh spinner off when the layout
 * is shown; the list is left as it is.
 */
package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NewsErrorListener implements Response.ErrorListener {
    public final NewsFragment fragment;

    public NewsErrorListener(NewsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.refreshLayout.isShown()) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}

package app.feed;

import android.content.Context;
import com.android.volley.Response;

/**
 * Parses a page of highlights, then caches page 1's raw text for the next start.
 */
public class HighlightResponseListener implements Response.Listener<String> {

    public final HighlightFragment fragment;

    public HighlightResponseListener(HighlightFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(String response) {
        if (fragment.refreshLayout.isShown()) {
            fragment.refreshLayout.setRefreshing(false);
        }

        if (!response.trim().isEmpty()) {
            fragment.parseHighlights(response);
            // Only page 1 is cached, since the next start shows the cache as page 1.
            if (fragment.page == 1) {
                fragment.activity.getSharedPreferences("Response", Context.MODE_PRIVATE)
                        .edit()
                        .putString("hilight", response)
                        .apply();
            }
        }
    }
}

package app.feed;

import android.content.Context;
import com.android.volley.Response;

/**
 * Parses a page of highlights, then caches the raw text for the next start.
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

        String value = (String) response;

        if (!value.trim().isEmpty()) {
            fragment.parseHighlights(value);
            // Every successful page overwrites the cache, so it holds the latest page and not page
            // 1.
            fragment.activity.getSharedPreferences("Response", Context.MODE_PRIVATE)
                    .edit()
                    .putString("hilight", value)
                    .apply();
        }
    }
}

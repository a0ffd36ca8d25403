package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Stops the spinner on error, clears loading and steps page back, so the next scroll asks for the
 * failed page again.
 */
public class HighlightErrorListener implements Response.ErrorListener {
    public final HighlightFragment fragment;

    public HighlightErrorListener(HighlightFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.refreshLayout.isShown()) {
            fragment.refreshLayout.setRefreshing(false);
        }
        HighlightFragment.loading = false;
        fragment.page--;
    }
}

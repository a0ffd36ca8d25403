package app.fourth;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On any request failure, stops the spinners, hides the result card and offers the reload card.
 */
public class ThreeDErrorListener implements Response.ErrorListener {

    public final ThreeDResultsFragment fragment;

    public ThreeDErrorListener(ThreeDResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.swipeRefresh.setRefreshing(false);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.resultCard.setVisibility(View.GONE);
        fragment.reloadCard.setVisibility(View.VISIBLE);
    }

}

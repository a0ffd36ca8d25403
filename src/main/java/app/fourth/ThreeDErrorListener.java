package app.fourth;

import android.view.View;

import http.Callbacks;
import http.RequestError;

/**
 * On any request failure, hides the result card and offers the reload card.
 */
public class ThreeDErrorListener implements Callbacks.ErrorCallback {

    public final ThreeDResultsFragment fragment;

    public ThreeDErrorListener(ThreeDResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        fragment.resultCard.setVisibility(View.GONE);
        fragment.reloadCard.setVisibility(View.VISIBLE);
    }

}

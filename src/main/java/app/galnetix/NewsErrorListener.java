package app.galnetix;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NewsErrorListener implements Response.ErrorListener {

    /**
     * Failures are ignored, so the progress dialog opened on click is never dismissed on error.
     */
    public NewsErrorListener(NewsAdapter adapter) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}

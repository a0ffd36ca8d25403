package app.galnetix;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NewsErrorListener implements Response.ErrorListener {
    public final NewsAdapter adapter;

    /**
     * A failure only dismisses the progress dialog opened on click, so the screen is not blocked.
     */
    public NewsErrorListener(NewsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.adapter.progressDialog.dismiss();
    }
}

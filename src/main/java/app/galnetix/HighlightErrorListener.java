/*
 * Handles a failed highlight page request by dismissing the adapter's progress dialog and then
 * showing the same no-video alert that HighlightVideoCallback uses; the adapter's progressDialog
 * must already be set when this runs.
 */
package app.galnetix;

import android.app.AlertDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class HighlightErrorListener implements Response.ErrorListener {
    public final HighlightAdapter adapter;

    public HighlightErrorListener(HighlightAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.adapter.progressDialog.dismiss();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.adapter.context);
        dialogBuilder.setMessage("Sorry! This hilight have no video!");
        dialogBuilder.create().show();
    }
}

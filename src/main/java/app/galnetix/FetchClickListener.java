/*
 * Handles a tap on a highlight by showing a progress dialog and loading the item's page with a
 * Volley GET request. The dialog is stored on the adapter, the same adapter both response
 * listeners receive, and it cannot be cancelled by the user. The page text goes to
 * HighlightVideoCallback and any failure to HighlightErrorListener.
 */
package app.galnetix;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import model.HighlightItem;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.melrilio.app.App;

public class FetchClickListener implements View.OnClickListener
{
    public final HighlightAdapter adapter;
    public final HighlightItem item;

    public FetchClickListener(HighlightAdapter adapter, HighlightItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        // Replaces any earlier dialog reference on the adapter with this one.
        adapter.progressDialog = new ProgressDialog(adapter.context);
        adapter.progressDialog.setMessage("Please Wait ...");
        adapter.progressDialog.setCancelable(false);
        adapter.progressDialog.show();

        // Load the highlight page; the listeners handle the response
        StringRequest request = new StringRequest(Request.Method.GET, item.url, new HighlightVideoCallback(adapter, item), new HighlightErrorListener(adapter));
        Context context = adapter.context;

        if (context != null)
        {
            // The request goes to the queue obtained for the application context, not for the
            // adapter's context.
            App.queue(context.getApplicationContext()).add(request);
        }
    }
}

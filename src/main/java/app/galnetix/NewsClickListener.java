/*
 * On a news row tap, shows a blocking wait dialog on the adapter and queues a Volley GET for the
 * article link; NewsDetailCallback and NewsErrorListener later dismiss that dialog.
 */
package app.galnetix;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.melrilio.app.App;

import model.NewsItem;

public class NewsClickListener implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final NewsItem item;

    public NewsClickListener(NewsAdapter adapter, NewsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Stored on the adapter because both callbacks reach the dialog only through it.
        this.adapter.progressDialog = new ProgressDialog(this.adapter.context);
        this.adapter.progressDialog.setMessage("Please Wait ...");
        // Not cancelable, so the user cannot close it; only a callback's dismiss removes it.
        this.adapter.progressDialog.setCancelable(false);
        this.adapter.progressDialog.show();

        // Request news detail
        NewsDetailCallback responseListener = new NewsDetailCallback(adapter, item);
        // A GET of the article link; responses go to NewsDetailCallback and failures
        // to NewsErrorListener.
        StringRequest request = new StringRequest(Request.Method.GET, item.link, responseListener, new NewsErrorListener(adapter));
        Context context = adapter.context;
        if (context != null) {
            App.queue(context.getApplicationContext()).add(request);
        }
    }
}

package app.galnetix;

import android.content.Intent;
import android.os.Bundle;

import com.melrilio.app.NewsViewer;

import models.NewsItem;

import java.util.ArrayList;
import java.util.Iterator;

public class NewsDetailCallback implements e2.q_2.b_2 {
    public final NewsAdapter adapter;
    public final NewsItem item;

    public NewsDetailCallback(NewsAdapter adapter, NewsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void a(Object result) {
        String html = (String) result;
        // An empty body returns early without dismissing the progress dialog.
        if (!html.trim().isEmpty()) {
            NewsAdapter adapter = this.adapter;
            NewsItem sRow = this.item;
            try {
                // Dismissed before parsing, so the dialog is gone even when parsing later fails.
                adapter.progressDialog.dismiss();
                y9.d_2 articleTag = t9.a_2.a(html).Q("div.post-content");
                ArrayList<w9.i_2> advR = articleTag.j("div.myspo-adplacement");
                // Strip ad placements from the article
                Iterator it = advR.iterator();
                // Removing each ad node from the tree keeps it out of the description string
                // produced below.
                while (it.hasNext()) {
                    ((w9.i_2) it.next()).y();
                }

                // Collects the removed ads' markup; the result is not used
                StringBuilder sb = v9.a_2.b();
                Iterator it2 = advR.iterator();
                while (it2.hasNext()) {
                    w9.i_2 adv = (w9.i_2) it2.next();
                    if (sb.length() != 0) {
                        sb.append("\n");
                    }
                    sb.append(adv.L());
                }
                // Hands the builder back after use; its text is discarded.
                v9.a_2.g(sb);

                // The remaining article markup is passed as HTML in "desc"; note the key
                // "catagory" spelling that the viewer reads.
                String description = articleTag.toString();
                Intent intent = new Intent(adapter.context, NewsViewer.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", sRow.title);
                bundle.putString("catagory", sRow.category);
                bundle.putString("date", sRow.date);
                bundle.putString("image", sRow.image);
                bundle.putString("desc", description);
                bundle.putString("ad_changer", adapter.adChanger);
                intent.putExtras(bundle);
                adapter.context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
                adapter.progressDialog.dismiss();
            }
        }
    }
}

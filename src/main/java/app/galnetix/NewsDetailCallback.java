/*
 * Turns a fetched article page into a NewsViewer screen. It dismisses the wait dialog and keeps
 * the div.post-content elements with their ad placements removed. It then passes their HTML
 * together with the item's title, category, date and image and the adapter's ad_changer value. A
 * blank response or any exception only dismisses the dialog.
 */
package app.galnetix;

import android.content.Intent;
import android.os.Bundle;
import com.android.volley.Response;

import com.melrilio.app.NewsViewer;

import model.NewsItem;
import org.jsoup.Jsoup;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.Iterator;

public class NewsDetailCallback implements Response.Listener<String> {
    public final NewsAdapter adapter;
    public final NewsItem item;

    public NewsDetailCallback(NewsAdapter adapter, NewsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onResponse(String html) {
        // An empty body opens nothing; it only dismisses the progress dialog.
        if (!html.trim().isEmpty()) {
            try {
                // Dismissed before parsing, so the dialog closes even if parsing then fails; the
                // catch dismisses it again.
                adapter.progressDialog.dismiss();
                Elements articleTag = Jsoup.parse(html).select("div.post-content");
                // jsoup's Elements is a list of Element, which lets the result be held as an
                // ArrayList here.
                ArrayList<Element> ads = articleTag.select("div.myspo-adplacement");
                // Strip ad placements from the article
                Iterator<Element> removeIterator = ads.iterator();
                while (removeIterator.hasNext()) {
                    // Element.remove detaches each ad from the parsed tree, so the HTML taken from
                    // articleTag below no longer includes them.
                    removeIterator.next().remove();
                }

                // Collects the removed ads' markup; the result is not used
                StringBuilder sb = StringUtil.borrowBuilder();
                Iterator<Element> collectIterator = ads.iterator();
                while (collectIterator.hasNext()) {
                    Element ad = collectIterator.next();
                    if (sb.length() != 0) {
                        sb.append("\n");
                    }
                    sb.append(ad.outerHtml());
                }
                StringUtil.releaseBuilder(sb);

                // Elements.toString gives the outer HTML of every matched post-content block,
                // joined by newlines.
                String description = articleTag.toString();
                Intent intent = new Intent(adapter.context, NewsViewer.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", item.title);
                bundle.putString("catagory", item.category);
                bundle.putString("date", item.date);
                bundle.putString("image", item.image);
                bundle.putString("desc", description);
                bundle.putString("ad_changer", adapter.adChanger);
                intent.putExtras(bundle);
                adapter.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                adapter.progressDialog.dismiss();
            }
        } else {
            this.adapter.progressDialog.dismiss();
        }
    }
}

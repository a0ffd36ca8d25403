package app.feed;

import com.android.volley.Response;

import model.NewsItem;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Scrapes news articles from HTML using the selectors held by the fragment.
 */
public class NewsResponseListener implements Response.Listener<String> {
    public final NewsFragment fragment;

    public NewsResponseListener(NewsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(String response) {
        if (fragment.refreshLayout.isShown()) {
            fragment.refreshLayout.setRefreshing(false);
        }

        String v = (String) response;

        // A blank response leaves the list untouched.
        if (!v.trim().isEmpty()) {
            try {
                NewsFragment fragment1 = fragment;

                // A null selector from a failed config throws here and is caught below.
                for (Element element : Jsoup.parse(v).select(fragment1.newsArticle)) {

                    String new_cat = element.select(fragment1.newsCategory).text();
                    String new_date = element.select(fragment1.newsDate).text();
                    String news_t = element.select(fragment1.newsTitle).text();
                    String news_img = element.select(fragment1.newsThumbnail).attr("src");
                    String s_link = element.select(fragment1.newsLink).attr("href");

                    // Items are appended, so the list must be cleared before a reload.
                    fragment1.news.add(new NewsItem(new_cat, new_date, news_t, news_img, s_link));
                }
                // tell the adapter that its data set changed
                fragment1.adapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

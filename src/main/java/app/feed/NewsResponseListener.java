/*
 * Scrapes the news page: for each element matching the article selector it reads category, date
 * and title text plus image src and link href with the fragment's selectors, and appends a
 * NewsItem.
 */
package app.feed;

import com.android.volley.Response;

import model.NewsItem;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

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

        if (!response.trim().isEmpty()) {
            try {
                // Missing sub-elements yield empty strings rather than skipping the entry.
                for (Element element : Jsoup.parse(response).select(fragment.newsArticle)) {

                    String category = element.select(fragment.newsCategory).text();
                    String date = element.select(fragment.newsDate).text();
                    String title = element.select(fragment.newsTitle).text();
                    String image = element.select(fragment.newsThumbnail).attr("src");
                    String link = element.select(fragment.newsLink).attr("href");

                    fragment.news.add(new NewsItem(category, date, title, image, link));
                }
                // tell the adapter that its data set changed
                fragment.adapter.notifyDataSetChanged();

            } catch (Exception e) {
                // Any exception ends the loop; items already added stay in the list.
                e.printStackTrace();
            }
        }
    }
}

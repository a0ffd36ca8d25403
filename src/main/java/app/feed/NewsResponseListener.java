package app.feed;

import model.NewsItem;

/**
 * Scrapes news articles from HTML using the selectors held by the fragment.
 */
public class NewsResponseListener implements e2.q_2.b_2 {
    public final NewsFragment fragment;

    public NewsResponseListener(NewsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void a(Object response) {
        if (fragment.refreshLayout.isShown()) {
            fragment.refreshLayout.setRefreshing(false);
        }

        String v = (String) response;

        // A blank response leaves the list untouched.
        if (!v.trim().isEmpty()) {
            try {
                NewsFragment fragment1 = fragment;

                // A null selector from a failed config throws here and is caught below.
                for (w9.i_2 element : t9.a_2.a(v).Q(fragment1.newsArticle)) {

                    String new_cat = element.Q(fragment1.newsCategory).k();
                    String new_date = element.Q(fragment1.newsDate).k();
                    String news_t = element.Q(fragment1.newsTitle).k();
                    String news_img = element.Q(fragment1.newsThumbnail).g("src");
                    String s_link = element.Q(fragment1.newsLink).g("href");

                    // Items are appended, so the list must be cleared before a reload.
                    fragment1.news.add(new NewsItem(new_cat, new_date, news_t, news_img, s_link));
                }
                // tell the adapter that its data set changed
                fragment1.adapter.a.b();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

package app.feed;

/**
 * Fetches the news page from the server named in the stored config.
 */
public class NewsRefresher implements Runnable {
    public final NewsFragment fragment;

    public NewsRefresher(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Null if the config did not parse.
        String url = fragment.serverName;

        fragment.refreshLayout.setRefreshing(true);

        f2.i_2 requestNews = new f2.i_2(0, url,
                new NewsResponseListener(fragment), new NewsErrorListener(fragment));
        if (fragment.s() != null) {
            f2.k_2.a(fragment.s().getApplicationContext()).a(requestNews);
        }
    }
}

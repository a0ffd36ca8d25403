package app.feed;

/**
 * Posted runnable that fetches the match list from the fragment's url.
 */
public class MatchRefresher implements Runnable {
    public final MatchFragment fragment;

    public MatchRefresher(MatchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        String url = fragment.url;

        fragment.refreshLayout.setRefreshing(true);

        f2.i_2 request = new f2.i_2(0, url,
                new MatchResponseListener(fragment), new MatchErrorListener(fragment));
        // Skips the request once the fragment is detached, but the spinner stays on.
        if (fragment.s() != null) {
            f2.k_2.a(fragment.s().getApplicationContext()).a(request);
        }
    }
}

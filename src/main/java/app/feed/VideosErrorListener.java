package app.feed;

/**
 * Stops the refresh spinner on any request error and leaves the list as it was.
 */
public class VideosErrorListener implements e2.q_2.a_2 {

    public final VideosFragment fragment;

    public VideosErrorListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e2.u_2 error) {
        if (fragment.refreshLayout.isShown()) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}

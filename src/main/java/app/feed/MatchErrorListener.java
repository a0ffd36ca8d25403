package app.feed;

/**
 * Stops the spinner on error and leaves the list as it was.
 */
public class MatchErrorListener implements e2.q_2.a_2 {
    public final MatchFragment fragment;

    public MatchErrorListener(MatchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void a(e2.u_2 error) {
        if (fragment.refreshLayout.isShown()) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}

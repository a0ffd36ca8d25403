package app.feed;

/**
 * Stops the spinner on error, but loading stays true, so scroll paging stays blocked.
 */
public class HighlightErrorListener implements e2.q_2.a_2 {
    public final HighlightFragment fragment;

    public HighlightErrorListener(HighlightFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void a(e2.u_2 error) {
        if (fragment.refreshLayout.isShown()) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}

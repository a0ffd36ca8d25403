package app.galnetix;

public class NewsErrorListener implements e2.q_2.a_2 {

    /**
     * Failures are ignored, so the progress dialog opened on click is never dismissed on error.
     */
    public NewsErrorListener(NewsAdapter adapter) {
    }

    @Override
    public void a(e2.u_2 error) {
    }
}

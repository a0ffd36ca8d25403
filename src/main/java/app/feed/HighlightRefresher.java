/*
 * Runnable posted to the refresh layout that fetches page 1 by appending "1" to the fragment's
 * serverName and calling loadHighlights.
 */
package app.feed;

public class HighlightRefresher implements Runnable {
    public final HighlightFragment fragment;

    public HighlightRefresher(HighlightFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        String url = fragment.serverName +"1";
        HighlightFragment.loadHighlights(fragment, url);
    }

}

/*
 * Volley success callback for the scores list that turns the spinner off and rebuilds the list
 * from the competition blocks in the page. It then sets a new ScoreAdapter over the list.
 */
package app.feed;

import app.galnetix.ScoreAdapter;
import com.android.volley.Response;

import model.CompetitionItem;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class ScoreResponseListener implements Response.Listener<String> {
    public final ScoreFragment fragment;

    public ScoreResponseListener(ScoreFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(String response) {
        if (fragment.refreshLayout.isShown()) {
            fragment.refreshLayout.setRefreshing(false);
        }

        if (!response.trim().isEmpty()) {

            try {
                // Clearing first makes each response replace the list instead of adding to it.
                fragment.scores.clear();
                for (Element element : Jsoup.parse(response).select("div.main-content div.competition-matches")) {

                    // Each matching competition block becomes one item; CompetitionItem reads the
                    // element itself.
                    fragment.scores.add(new CompetitionItem(element));
                }

                ScoreAdapter adapter = new ScoreAdapter(fragment.getActivity(), fragment.scores);
                fragment.recycler.setAdapter(adapter);

            } catch (Exception e) {
                // Any exception ends parsing; no new adapter is set.
                e.printStackTrace();
            }
        }
    }
}

package app.feed;

import app.galnetix.ScoreAdapter;

import model.CompetitionItem;

/**
 * Rebuilds the fixture list from the scraped HTML, one item per competition block.
 */
public class ScoreResponseListener implements e2.q_2.b_2 {
    public final ScoreFragment fragment;

    public ScoreResponseListener(ScoreFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void a(Object response) {
        if (fragment.refreshLayout.isShown()) {
            fragment.refreshLayout.setRefreshing(false);
        }

        String score = (String) response;

        if (!score.trim().isEmpty()) {

            try {
                // Cleared here as well, so overlapping responses replace the list rather than
                // stack.
                fragment.scores.clear();
                for (w9.i_2 element : t9.a_2.a(score).Q("div.main-content div.competition-matches")) {

                    fragment.scores.add(new CompetitionItem(element));
                }

                // A new adapter is set on every response, which resets the scroll position.
                ScoreAdapter adapter = new ScoreAdapter(fragment.s(), fragment.scores);
                fragment.recycler.setAdapter(adapter);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

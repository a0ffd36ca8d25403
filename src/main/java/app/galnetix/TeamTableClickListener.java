/*
 * Opens TeamStandingTable with a standings URL built from the competition title's link, and also
 * keeps that URL in the adapter's standingsLink.
 */
package app.galnetix;

import android.content.Intent;
import android.view.View;

import com.melrilio.app.TeamStandingTable;

import model.CompetitionItem;

public class TeamTableClickListener implements View.OnClickListener {
    public final ScoreAdapter adapter;
    public final CompetitionItem competition;

    public TeamTableClickListener(ScoreAdapter adapter, CompetitionItem competition) {
        this.adapter = adapter;
        this.competition = competition;
    }

    @Override
    public void onClick(View v) {
        String[] parts = competition.element.select(
                "div.competition-matches a.competition-title").attr("href").split("/");
        adapter.standingsLink = "https://www.goal.com/" + parts[1] + "/" + parts[2]
                + "/table/" + parts[3];

        Intent intent = new Intent(adapter.context, TeamStandingTable.class);
        intent.putExtra("teamStandingTableLink", adapter.standingsLink);
        adapter.context.startActivity(intent);
    }
}

/*
 * Opens ScoreFixtures for one match. It passes the match's teams, score, time and crest URLs, plus
 * two links derived from the match link, and it also stores those two links on the adapter.
 */
package app.galnetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrilio.app.ScoreFixtures;

import model.MatchItem;

public class MatchClickListener implements View.OnClickListener {
    public final MatchAdapter adapter;
    public final MatchItem match;

    public MatchClickListener(MatchAdapter adapter, MatchItem match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.adapter.context, ScoreFixtures.class);
        Bundle b = new Bundle();
        b.putString("homeTeam", this.match.homeTeam);
        b.putString("awayTeam", this.match.awayTeam);
        b.putString("goal", this.match.goal);
        b.putString("time", this.match.time);
        b.putString("homeImage", this.match.homeLogo);
        b.putString("awayImage", this.match.awayLogo);

        // Insert a path segment before the match part of the link
        String link = this.match.link;
        String[] detailParts = link.split("/");
        try {
            detailParts[6] = "commentary-result/" + detailParts[6];
            this.adapter.detailLink = detailParts[0] + "/" + detailParts[1] +
                    "/" + detailParts[2] + "/" + detailParts[3] + "/" + detailParts[4] + "/" + detailParts[5] + "/" + detailParts[6];
        } catch (Exception ignored) {
        }

        // The link is split again so the preview path is built from unchanged parts, for example
        // ".../a-v-b/preview/x1".
        String[] previewParts = link.split("/");
        try {
            previewParts[6] = "preview/" + previewParts[6];
            this.adapter.previewLink = previewParts[0] + "/" + previewParts[1] +
                    "/" + previewParts[2] + "/" + previewParts[3] + "/" + previewParts[4] + "/" + previewParts[5] + "/" + previewParts[6];
        } catch (Exception ignored) {
        }

        // With fewer than seven segments the index throws, the exception is ignored, and the
        // adapter field keeps the value from an earlier tap.
        b.putString("previewLink", this.adapter.previewLink);
        b.putString("detailLink", this.adapter.detailLink);
        i.putExtras(b);
        this.adapter.context.startActivity(i);
    }
}

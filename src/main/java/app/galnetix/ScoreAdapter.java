/*
 * Builds the scores screen: one card per competition, each holding a nested RecyclerView of its
 * matches. Binding parses the competition's stored jsoup element and reads the league name. It
 * then turns the played rows, or the fixture rows when there are no played ones, into MatchItems
 * for a new MatchAdapter. The string fields are scratch values rewritten per row, so after a bind
 * they hold the last row read. TeamTableClickListener writes standingsLink here.
 */
package app.galnetix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilio.app.R;

import model.CompetitionItem;
import model.MatchItem;
import org.jsoup.nodes.Element;
import util.UtcDateFormatter;

import java.util.ArrayList;
import java.util.List;

public class ScoreAdapter extends RecyclerView.Adapter {
    public String awayLogo;
    public String awayTeam;
    public Context context;
    public List<CompetitionItem> competitions;
    public String homeLogo;
    public String homeTeam;
    public String leagueName;
    public ArrayList<MatchItem> matches;
    public String matchLink;
    public String matchTime;
    public String standingsLink;

    public class ScoreHeaderHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView league;
        public RecyclerView matchList;

        public ScoreHeaderHolder(View view) {
            super(view);
            this.league = view.findViewById(R.id.league);
            this.matchList = view.findViewById(R.id.mRecycler);
            // Each card's inner list gets its own LinearLayoutManager once, when the holder is
            // created, not on every bind.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ScoreAdapter.this.context);
            this.matchList.setHasFixedSize(true);
            this.matchList.setLayoutManager(layoutManager);
            // Each bind replaces this list again, so every row gets a list of its own.
            ScoreAdapter.this.matches = new ArrayList<>();
            this.card = view.findViewById(R.id.vs);
        }
    }

    public ScoreAdapter(Context context, List<CompetitionItem> competitions) {
        this.context = context;
        this.competitions = competitions;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ScoreHeaderHolder holder = (ScoreHeaderHolder) viewHolder;
        CompetitionItem competition = this.competitions.get(position);
        Element matchElement = competition.element;
        RecyclerView matchRecycler = holder.matchList;
        // MatchAdapter keeps the list it is given, so reusing one list would show rows from other
        // competitions in earlier cards.
        this.matches = new ArrayList<>();
        try {
            this.leagueName = matchElement.select("div.competition-name").text();
            // Played rows are searched only under div.match-row-list, while fixture rows below are
            // searched anywhere in the competition element.
            ArrayList<Element> playedRows = matchElement.select("div.match-row-list div.match-row.status-pld");
            if (playedRows.size() > 0) {
                for (Element matchRow : playedRows) {
                    this.matchLink = "https://www.goal.com" + matchRow.select("div.match-main-data a").attr("href");
                    this.matchTime = matchRow.select("div.match-status span").text();
                    // With no status text, the time comes from the datetime attribute:
                    // UtcDateFormatter's result is split at "T" and the second piece is kept.
                    if (this.matchTime.equals("") || this.matchTime == null) this.matchTime = UtcDateFormatter.format(matchRow.select("div.match-status time").attr("datetime")).split("T")[1];
                    this.homeTeam = matchRow.select("div.team-home span.team-name").text();
                    this.awayTeam = matchRow.select("div.team-away span.team-name").text();
                    // abs:src resolves the src against the page's base URI; first() gives null
                    // when a team has no crest img, and the resulting exception ends this bind's
                    // parsing in the catch.
                    this.homeLogo = matchRow.select("div.team-home span.crest img").first().attr("abs:src");
                    this.awayLogo = matchRow.select("div.team-away span.crest img").first().attr("abs:src");
                    // Goals are joined as home then away, so "2" and "1" give "2 - 1"; with no
                    // goal text on either side it is " - ".
                    String goal = matchRow.select("div.team-home span.goals").text() + " - " + matchRow.select("div.team-away span.goals").text();
                    // Matches go to the list made for this bind, which this row's adapter shows.
                    this.matches.add(new MatchItem(this.homeTeam, this.homeLogo, this.awayTeam, this.awayLogo, goal, this.matchTime, this.matchLink));
                }
                matchRecycler.setAdapter(new MatchAdapter(this.context, this.matches));
            } else {
                // Fixture rows are used only when no played row exists, so one card never mixes
                // the two.
                ArrayList<Element> fixtureRows = matchElement.select("div.match-row.status-fix");
                if (fixtureRows.size() > 0) {
                    for (Element matchRow : fixtureRows) {
                        this.matchLink = "https://www.goal.com" + matchRow.select("div.match-main-data a").attr("href");
                        this.matchTime = matchRow.select("div.match-status span").text();
                        if (this.matchTime.equals("") || this.matchTime == null) this.matchTime = UtcDateFormatter.format(matchRow.select("div.match-status time").attr("datetime")).split("T")[1];
                        this.homeTeam = matchRow.select("div.team-home span.team-name").text();
                        this.awayTeam = matchRow.select("div.team-away span.team-name").text();
                        this.homeLogo = matchRow.select("div.team-home span.crest img").first().attr("abs:src");
                        this.awayLogo = matchRow.select("div.team-away span.crest img").first().attr("abs:src");
                        String goal = matchRow.select("div.team-home span.goals").text() + " - " + matchRow.select("div.team-away span.goals").text();
                        this.matches.add(new MatchItem(this.homeTeam, this.homeLogo, this.awayTeam, this.awayLogo, goal, this.matchTime, this.matchLink));
                    }
                    matchRecycler.setAdapter(new MatchAdapter(this.context, this.matches));
                }
            }
        } catch (Exception e) {
            // An exception skips the remaining rows and the setAdapter call for this bind, but the
            // league name, read first, is still shown.
            e.printStackTrace();
        }
        holder.league.setText(this.leagueName);
        holder.card.setOnClickListener(new TeamTableClickListener(this, competition));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoreHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.score_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.competitions.size();
    }
}

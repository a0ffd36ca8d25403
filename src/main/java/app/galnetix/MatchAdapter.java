/*
 * Lists the matches of one competition inside a ScoreAdapter card, showing both teams, the score
 * text, the time and both crests. Each row's click goes to MatchClickListener, which writes the
 * derived detailLink and previewLink back into this adapter's fields before opening the score
 * screen. Those fields therefore hold the values from the last row tapped.
 */
package app.galnetix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilio.app.R;
import com.squareup.picasso.Picasso;

import model.MatchItem;

import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Set by MatchClickListener on a tap and shared by all rows; null until a tap yields a link
     * with at least seven segments.
     */
    public String detailLink;
    public List<MatchItem> matches;
    public String previewLink;

    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView awayTeam;
        public ImageView awayLogo;
        public TextView goal;
        public TextView homeTeam;
        public ImageView homeLogo;
        public TextView time;

        public MatchViewHolder(View view) {
            super(view);
            this.homeTeam = view.findViewById(R.id.home_team);
            this.awayTeam = view.findViewById(R.id.away_team);
            this.goal = view.findViewById(R.id.goal);
            this.time = view.findViewById(R.id.time);
            this.homeLogo = view.findViewById(R.id.hteam_logo);
            this.awayLogo = view.findViewById(R.id.ateam_logo);
        }
    }

    public MatchAdapter(Context context, List<MatchItem> matches) {
        this.matches = matches;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MatchViewHolder holder = (MatchViewHolder) viewHolder;
        MatchItem match = this.matches.get(position);
        holder.homeTeam.setText(match.homeTeam);
        holder.awayTeam.setText(match.awayTeam);
        holder.goal.setText(match.goal);
        holder.time.setText(match.time);
        String homeLogoUrl = match.homeLogo;
        // A crest is requested only for a non-empty URL starting with "http"; any other value
        // leaves the image view unchanged.
        if (!homeLogoUrl.isEmpty() && homeLogoUrl.startsWith("http")) {
            Picasso.get().load(homeLogoUrl).into(holder.homeLogo, null);
        }
        String awayLogoUrl = match.awayLogo;
        if (!awayLogoUrl.isEmpty() && awayLogoUrl.startsWith("http")) {
            Picasso.get().load(awayLogoUrl).into(holder.awayLogo, null);
        }
        // The listener captures this position's MatchItem, so taps on a recycled view use the item
        // bound last.
        holder.itemView.setOnClickListener(new MatchClickListener(this, match));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with attachToRoot false because RecyclerView adds the row view
        // itself.
        return new MatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.score_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }
}

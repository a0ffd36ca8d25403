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

/**
 * Shows one competition's matches; detailLink and previewLink are set per click by
 * MatchClickListener.
 */
public class MatchAdapter extends RecyclerView.Adapter {
    public Context context;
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
            this.homeTeam = (TextView) view.findViewById(R.id.home_team);
            this.awayTeam = (TextView) view.findViewById(R.id.away_team);
            this.goal = (TextView) view.findViewById(R.id.goal);
            this.time = (TextView) view.findViewById(R.id.time);
            this.homeLogo = (ImageView) view.findViewById(R.id.hteam_logo);
            this.awayLogo = (ImageView) view.findViewById(R.id.ateam_logo);
        }
    }

    public MatchAdapter(Context context2, List<MatchItem> fixtures2) {
        this.matches = fixtures2;
        this.context = context2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        MatchViewHolder holder = (MatchViewHolder) holder2;
        MatchItem match = this.matches.get(position);
        holder.homeTeam.setText(match.homeTeam);
        holder.awayTeam.setText(match.awayTeam);
        holder.goal.setText(match.goal);
        holder.time.setText(match.time);
        String img = match.homeLogo;
        // Logos are loaded only for http(s) URLs; otherwise the recycled image stays.
        if (!img.isEmpty() && img.startsWith("http")) {
            Picasso.get().load(img).into(holder.homeLogo, null);
        }
        String img2 = match.awayLogo;
        if (!img2.isEmpty() && img2.startsWith("http")) {
            Picasso.get().load(img2).into(holder.awayLogo, null);
        }
        // A fresh listener per bind ties clicks to this position's match.
        holder.itemView.setOnClickListener(new MatchClickListener(this, match));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTYpe) {
        return new MatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.score_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }
}

/*
 * Adapter for a list of LiveStream matches. Each row shows the league, the two teams with
 * Picasso-loaded logos, the time and the status. A tap records "home vs away" in title and hands
 * this adapter and the tapped stream to a new LiveStreamClickListener. servers, title and
 * adChanger are held on the adapter, where that listener can reach them.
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

import model.LiveStream;
import model.ServerItem;

import java.util.ArrayList;

/**
 * The adapter of MatchFragment's live matches; servers and title are set per tap for the server
 * sheet.
 */
public class LiveStreamAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<LiveStream> matches;
    /**
     * Not set by this adapter's own methods. The existing comment says it is set per tap.
     */
    public ArrayList<ServerItem> servers;
    /**
     * Overwritten on each tap before LiveStreamClickListener runs, so it always names the last
     * tapped match.
     */
    public String title;
    public String adChanger;

    public class StreamViewHolder extends RecyclerView.ViewHolder {
        public TextView league;
        public TextView homeTeam;
        public ImageView homeLogo;
        public TextView awayTeam;
        public ImageView awayLogo;
        public TextView time;
        public TextView status;

        public StreamViewHolder(View view) {
            super(view);
            this.league = view.findViewById(R.id.league);
            this.homeTeam = view.findViewById(R.id.home_team);
            this.homeLogo = view.findViewById(R.id.hteam_logo);
            this.awayTeam = view.findViewById(R.id.away_team);
            this.awayLogo = view.findViewById(R.id.ateam_logo);
            this.time = view.findViewById(R.id.time);
            this.status = view.findViewById(R.id.status);
        }
    }

    /**
     * servers and title start as null and are filled in later.
     */
    public LiveStreamAdapter(Context context, ArrayList<LiveStream> matches, String adChanger) {
        this.context = context;
        this.matches = matches;
        this.adChanger = adChanger;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StreamViewHolder holder = (StreamViewHolder) viewHolder;
        // final so the click listener can capture this position's stream.
        final LiveStream stream = this.matches.get(position);
        holder.league.setText(stream.league);
        holder.homeTeam.setText(stream.homeTeam);
        holder.awayTeam.setText(stream.awayTeam);
        holder.time.setText(stream.time);
        holder.status.setText(stream.status);
        // Logos are loaded only for http(s) URLs, as in MatchAdapter.
        if (!stream.homeLogo.isEmpty() && stream.homeLogo.startsWith("http")) {
            Picasso.get().load(stream.homeLogo).into(holder.homeLogo, null);
        }
        if (!stream.awayLogo.isEmpty() && stream.awayLogo.startsWith("http")) {
            Picasso.get().load(stream.awayLogo).into(holder.awayLogo, null);
        }
        // The tapped match names the server sheet.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a stream with homeTeam "A" and awayTeam "B" gives the title "A vs
                // B".
                title = stream.homeTeam + " vs " + stream.awayTeam;
                // The view is passed through, so the new listener handles the tap as if it had
                // been set on the row.
                new LiveStreamClickListener(LiveStreamAdapter.this, stream).onClick(v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new StreamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stream_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.matches.size();
    }
}

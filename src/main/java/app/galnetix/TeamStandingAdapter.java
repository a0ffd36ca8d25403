/*
 * Shows a league table, one row per TeamStandingItem. The item's position, team and stat values go
 * straight into the row's text views with no parsing here. Its logo URL is loaded into the row's
 * image view with Picasso, and the noimage drawable is shown when the URL does not start with
 * "http".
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

import java.util.List;

import com.squareup.picasso.Picasso;
import model.TeamStandingItem;

public class TeamStandingAdapter extends RecyclerView.Adapter
{
    /**
     * Read on each count and bind; the constructor keeps this reference and does not store the
     * context.
     */
    public List<TeamStandingItem> items;

    public class StandingViewHolder extends RecyclerView.ViewHolder
    {
        public TextView pos;
        public TextView team;
        public TextView played;
        public TextView won;
        public TextView drawn;
        public TextView lost;
        public TextView plusMinus;
        public TextView goalsFor;
        public TextView goalsAgainst;
        public TextView points;
        public ImageView logo;

        public StandingViewHolder(View view)
        {
            super(view);
            pos = view.findViewById(R.id.title_pos);
            logo = view.findViewById(R.id.team_logo);
            team = view.findViewById(R.id.title_team);
            played = view.findViewById(R.id.title_p);
            won = view.findViewById(R.id.title_w);
            lost = view.findViewById(R.id.title_l);
            drawn = view.findViewById(R.id.title_d);
            plusMinus = view.findViewById(R.id.title_plus_minus);
            goalsFor = view.findViewById(R.id.title_f);
            goalsAgainst = view.findViewById(R.id.title_a);
            points = view.findViewById(R.id.title_pts);
        }
    }

    public TeamStandingAdapter(Context context, List<TeamStandingItem> items)
    {
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.team_standing_table_list_item, parent, false);

        return new StandingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        StandingViewHolder viewHolder = (StandingViewHolder) holder;
        TeamStandingItem item = items.get(position);

        // Every text view is set on every bind, so a recycled row keeps none of a previous team's
        // values.
        viewHolder.pos.setText(item.position);
        viewHolder.team.setText(item.teamName);
        viewHolder.played.setText(item.played);
        viewHolder.won.setText(item.won);
        viewHolder.drawn.setText(item.drawn);
        viewHolder.lost.setText(item.lost);
        viewHolder.goalsFor.setText(item.goalsFor);
        viewHolder.goalsAgainst.setText(item.goalsAgainst);
        viewHolder.plusMinus.setText(item.goalDifference);
        viewHolder.points.setText(item.points);

        // The logo is loaded only for http or https URLs; any other shows the no-image picture
        // rather than the previous row's logo. A null logoUrl throws.
        if (!item.logoUrl.isEmpty() && item.logoUrl.startsWith("http"))
        {
            // Picasso replaces any pending load for this ImageView, so a recycled row ends with
            // the newest URL's image; the null callback leaves success and failure unreported.
            Picasso.get().load(item.logoUrl).into(viewHolder.logo, null);
        }
        else
        {
            // Cancelling keeps a load still running for the view's previous item from landing
            // after the placeholder is set.
            Picasso.get().cancelRequest(viewHolder.logo);
            viewHolder.logo.setImageResource(R.drawable.noimage);
        }

    }
}

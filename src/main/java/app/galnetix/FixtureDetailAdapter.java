/*
 * Shows a match's event timeline, one event per row. Each FixtureItem carries a jsoup Element that
 * onBindViewHolder parses into time, main and additional text, score and an icon, holding them in
 * adapter fields before copying them into either the home or the away half of the row. Those
 * fields are scratch state for one bind and are reset at its start, so after a bind they describe
 * only the last bound row. Parse errors are caught and logged, and the row is then filled from
 * whatever the fields hold.
 */
package app.galnetix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilio.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import model.FixtureItem;

public class FixtureDetailAdapter extends RecyclerView.Adapter
{
    /**
     * Read on each count and bind; the constructor keeps this reference and does not store the
     * context.
     */
    public List<FixtureItem> items;
    /**
     * iconRes is reset to blank on each bind, so a row with no matching icon class shows none.
     */
    public int iconRes = R.drawable.blank;
    /**
     * Scratch values for the row being bound, overwritten at the start of each onBindViewHolder.
     */
    public String mainText;
    public String additionalText;
    public String eventTime;
    public String scoreText;
    /**
     * Boxed, but set to false before parsing starts, so it is never null when the side is chosen.
     */
    public Boolean isHome;

    public class FixtureDetailViewHolder extends RecyclerView.ViewHolder
    {
        public TextView homeTime;
        public TextView homePerson1;
        public TextView homePerson2;
        public TextView homeGoal;
        public ImageView homeGoalIcon;
        public TextView awayTime;
        public TextView awayPerson1;
        public TextView awayPerson2;
        public TextView awayGoal;
        public ImageView awayGoalIcon;
        public LinearLayout homeLine;
        public LinearLayout awayLine;

        public FixtureDetailViewHolder(View view)
        {
            super(view);
            homeTime = view.findViewById(R.id.home_time);
            homePerson1 = view.findViewById(R.id.home_person1);
            homePerson2 = view.findViewById(R.id.home_person2);
            homeGoal = view.findViewById(R.id.home_goal);
            homeGoalIcon = view.findViewById(R.id.home_goal_icon);
            awayTime = view.findViewById(R.id.away_time);
            awayPerson1 = view.findViewById(R.id.away_person1);
            awayPerson2 = view.findViewById(R.id.away_person2);
            awayGoal = view.findViewById(R.id.away_goal);
            awayGoalIcon = view.findViewById(R.id.away_goal_icon);
            homeLine = view.findViewById(R.id.home_line);
            awayLine = view.findViewById(R.id.away_line);
        }
    }

    public FixtureDetailAdapter(Context context, List<FixtureItem> items)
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
        // Inflated without attaching; the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fixture_detail_item, parent, false);
        return new FixtureDetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        FixtureDetailViewHolder viewHolder = (FixtureDetailViewHolder) holder;
        FixtureItem item = items.get(position);
        Element element = item.element;

        // Any parse failure is only logged, and the row shows these blank values as an away event.
        this.isHome = false;
        this.eventTime = this.mainText = this.additionalText = this.scoreText = "";
        iconRes = R.drawable.blank;
        try
        {
            // Collects every div under div.event; an empty result makes get(0) throw, which is
            // caught below with every field left at its reset value.
            ArrayList<Element> details = element.select("div.event div");
            // Only this exact class string counts as home; other class text, or the same classes
            // in another order, puts the event on the away side.
            this.isHome = details.get(0).attr("class").equals("event-text team-home clearfix") ? true : false;
            // When several elements match, their texts are joined with spaces; no match gives an
            // empty string.
            this.eventTime = element.select("div.event-time").text();
            this.mainText = element.select("div.event-text-main").text();
            this.additionalText = element.select("div.event-text-additional").text();
            this.scoreText = element.select("div.match-event-score").text();

            // Each matching class overwrites iconRes, so if several divs carry an icon class the
            // last one in document order wins; a class not listed exactly leaves the blank icon.
            for(Node node : details)
            {
                if(node.attr("class").equals("match-event-icon type-yellow_card"))
                {
                    iconRes = R.drawable.yellowcard;
                }
                else if(node.attr("class").equals("match-event-icon type-second_yellow_card"))
                {
                    iconRes = R.drawable.second_yellowcard;
                }
                else if(node.attr("class").equals("match-event-icon type-red-card"))
                {
                    iconRes = R.drawable.redcard;
                }
                else if(node.attr("class").equals("match-event-icon type-goal"))
                {
                    iconRes = R.drawable.goal;
                }
                else if(node.attr("class").equals("match-event-icon type-own_goal"))
                {
                    iconRes = R.drawable.owngoal;
                }
                else if(node.attr("class").equals("match-event-icon type-substitution"))
                {
                    iconRes = R.drawable.substitution;
                }
                else if(node.attr("class").equals("match-event-icon type-kick_off"))
                {
                    iconRes = R.drawable.kick_off;
                }
                else if(node.attr("class").equals("match-event-icon type-var_goal_confirmed"))
                {
                    iconRes = R.drawable.var_goal_confirmed;
                }
                else if(node.attr("class").equals("match-event-icon type-penalty_goal"))
                {
                    iconRes = R.drawable.penalty_goal;
                }
                else if(node.attr("class").equals("match-event-icon type-penalty_miss"))
                {
                    iconRes = R.drawable.penalty_miss;
                }
            }

        }
        catch (Exception e)
        {
            // Fields assigned before the failing step keep their parsed values, e.g. a failure
            // after the side is read still shows the row on that side.
            e.printStackTrace();
        }

        // The half not used is set INVISIBLE rather than GONE, so it keeps its space and each half
        // stays in its column.
        if(isHome)
        {
            // Both sides are set, as a recycled holder may have hidden either one before.
            viewHolder.awayLine.setVisibility(View.INVISIBLE);
            viewHolder.homeLine.setVisibility(View.VISIBLE);
            viewHolder.homeTime.setText(this.eventTime);
            viewHolder.homePerson1.setText(this.mainText);
            viewHolder.homePerson2.setText(this.additionalText);
            viewHolder.homeGoal.setText(this.scoreText);
            viewHolder.homeGoalIcon.setImageResource(iconRes);
        }
        else
        {
            // Rows whose parse failed before the side was read also land here, since isHome stays
            // false.
            viewHolder.homeLine.setVisibility(View.INVISIBLE);
            viewHolder.awayLine.setVisibility(View.VISIBLE);
            viewHolder.awayTime.setText(this.eventTime);
            viewHolder.awayPerson1.setText(this.mainText);
            viewHolder.awayPerson2.setText(this.additionalText);
            viewHolder.awayGoal.setText(this.scoreText);
            viewHolder.awayGoalIcon.setImageResource(iconRes);
        }
    }
}

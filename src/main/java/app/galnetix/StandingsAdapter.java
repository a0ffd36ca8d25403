package app.galnetix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilio.app.R;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.List;

import model.CompetitionItem;
import model.TeamStandingItem;

/**
 * One row per standings group, each with a nested list of its teams shown by TeamStandingAdapter.
 */
public class StandingsAdapter extends RecyclerView.Adapter
{
    public Context context;
    public List<CompetitionItem> groups;

    public class GroupViewHolder extends RecyclerView.ViewHolder
    {
        public TextView groupName;
        public RecyclerView teamList;

        public GroupViewHolder(View view)
        {
            super(view);
            groupName = view.findViewById(R.id.group_name);
            teamList = view.findViewById(R.id.mRecycler);
            // Set once per holder, since RecyclerView reuses holders across groups.
            teamList.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    public StandingsAdapter(Context context, List<CompetitionItem> groups)
    {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getItemCount()
    {
        return groups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.standings_item, parent, false);
        return new GroupViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        GroupViewHolder viewHolder = (GroupViewHolder) holder;
        // Each group is parsed again every time it is bound; only the raw element is stored.
        Element group = groups.get(position).element;

        // The group name is the text of the group's "h3" elements; a group without one hides it.
        String name = group.select("h3").text();
        viewHolder.groupName.setText(name);
        viewHolder.groupName.setVisibility(name.isEmpty() ? View.GONE : View.VISIBLE);

        // Team rows are "tbody tr"; their "td" cells are, in order: position, team (name as text,
        // logo as the "abs:src" of its "img"), played, won, drawn, lost, goals for, goals against,
        // goal difference, points. Rows with fewer than 10 cells are skipped.
        List<TeamStandingItem> teams = new ArrayList<>();
        for (Element row : group.select("tbody tr"))
        {
            Elements cells = row.select("td");
            // Cells 0 to 9 are read, so all ten must exist; a row with 9 cells is skipped.
            if (cells.size() < 10)
            {
                continue;
            }
            teams.add(new TeamStandingItem(cells.get(0).text(), cells.get(1).text(), cells.get(2).text(),
                    cells.get(3).text(), cells.get(4).text(), cells.get(5).text(), cells.get(6).text(),
                    cells.get(7).text(), cells.get(8).text(), cells.get(9).text(),
                    cells.get(1).select("img").attr("abs:src")));
        }
        // A new nested adapter on every bind means a recycled holder shows only this group's
        // teams. "abs:src" resolves the logo against the document's base URI and yields "" when it
        // can't.
        viewHolder.teamList.setAdapter(new TeamStandingAdapter(context, teams));
    }
}

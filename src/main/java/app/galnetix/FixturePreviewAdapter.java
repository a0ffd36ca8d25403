/*
 * Lists a team's recent matches, one row per FixtureItem. During binding, the item's jsoup Element
 * is parsed into a formatted date, a score line and a win, loss or draw icon, which are held in
 * adapter fields and then copied into the row's views. Parse errors are caught and logged, and
 * whatever was set before the failure is shown.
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

import java.util.ArrayList;
import java.util.List;

import util.UtcDateFormatter;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import model.FixtureItem;

public class FixturePreviewAdapter extends RecyclerView.Adapter
{
    public List<FixtureItem> items;
    public int resultIcon;
    public String date;
    public String teamNames;

    public class FixturePreviewViewHolder extends RecyclerView.ViewHolder
    {
        public TextView date;
        public TextView teamNames;
        public ImageView resultImage;

        public FixturePreviewViewHolder(View view)
        {
            super(view);
            date = view.findViewById(R.id.date);
            teamNames = view.findViewById(R.id.teamNames);
            resultImage = view.findViewById(R.id.img);
        }
    }

    public FixturePreviewAdapter(Context context, List<FixtureItem> items)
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fixture_preview_item, parent, false);
        return new FixturePreviewViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        FixturePreviewViewHolder viewHolder = (FixturePreviewViewHolder) holder;
        FixtureItem item = items.get(position);
        Element element = item.element;

        // Each bind starts blank, so on failure no value from the previous bind is shown.
        this.date = this.teamNames = "";
        this.resultIcon = 0;
        try
        {
            // Selects every last-match row link in the element; the later selects search across
            // all of them together.
            Elements el = element.select("a.widget-match-last-matches__row");
            // On several matches, attr returns the value from the first element that has the
            // attribute, or an empty string if none does.
            String utcDateText = el.select("time.widget-match-last-matches__row-time").attr("data-utc");
            // The date format comes entirely from UtcDateFormatter; an empty attribute is passed
            // to it unchanged.
            this.date = UtcDateFormatter.format(utcDateText);
            // Fewer than five spans makes a later get throw, caught below with teamNames still
            // blank.
            ArrayList<Element> scores = el.select("div.widget-match-last-matches__row-result span");
            // Uses spans 0, 1, 3 and 4 and skips span 2; with span texts A, B, C, D, E the result
            // is "A  B - D  E".
            this.teamNames = scores.get(0).text() + "  " + scores.get(1).text() + " - " + scores.get(3).text() + "  " + scores.get(4).text();
            // Text from several divs is joined with spaces, so only a single exact letter selects
            // an icon.
            String text = el.select("div.widget-match-last-matches__row-match div").text();

            // Any other text leaves resultIcon 0, which gives no image.
            if (text.equals("W"))
            {
                this.resultIcon = R.mipmap.win;
            }
            else if (text.equals("L"))
            {
                this.resultIcon = R.mipmap.lost;
            }
            else if (text.equals("D"))
            {
                this.resultIcon = R.mipmap.draw;
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        viewHolder.date.setText(this.date);
        viewHolder.teamNames.setText(this.teamNames);
        viewHolder.resultImage.setImageResource(this.resultIcon);
    }
}

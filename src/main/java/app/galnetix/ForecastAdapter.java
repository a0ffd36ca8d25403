/*
 * Lists forecasts by title and opens a detail screen when a row is tapped. On each bind it reads
 * the "language" preference: for "my" the stored title is shown as is, and otherwise the stored
 * title is shown and a FetchTask translates it from "my" to "en". ForecastTranslateCallback later
 * replaces the text only if the holder still carries it as its tag.
 */
package app.galnetix;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilio.app.R;

import java.util.List;

import fetch.FetchTask;
import model.ForecastItem;

public class ForecastAdapter extends RecyclerView.Adapter
{
    public Context context;
    public List<ForecastItem> items;

    public ForecastAdapter(Context context, List<ForecastItem> items)
    {
        this.context = context;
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.forecast_item, parent, false);
        return new ForecastViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final ForecastViewHolder viewHolder = (ForecastViewHolder)holder;
        final ForecastItem forecast = items.get(position);
        // Read on every bind, so a changed preference affects rows bound afterwards without a new
        // adapter.
        final SharedPreferences languagePrefs = context.getSharedPreferences("Language", Context.MODE_PRIVATE);
        final String lang = languagePrefs.getString("language", "");

        // An unset preference gives "" and takes the translating branch, so each bind, including
        // rebinding while scrolling, starts a new fetch.
        if(lang.equals("my"))
        {
            viewHolder.title.setText(forecast.title);
        }
        else
        {
            // Translate the title from Burmese to English; the stored title shows until then, and
            // the tag lets only this bind's callback write.
            viewHolder.title.setText(forecast.title);
            FetchTask task = new FetchTask();

            task.listener = new ForecastTranslateCallback(this, viewHolder);
            viewHolder.title.setTag(task.listener);
            task.execute(forecast.title, "my", "en");
        }

        // A new listener per bind carries this position's forecast and replaces the recycled
        // view's old one.
        viewHolder.itemView.setOnClickListener(new ForecastClickListener(this, forecast));
    }

    public class ForecastViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title;

        public ForecastViewHolder(View view)
        {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }
}

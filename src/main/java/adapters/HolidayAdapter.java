/*
 * Shows holidays as rows of a RecyclerView. onCreateViewHolder inflates a holiday_item row,
 * HolidayViewHolder looks up its date and name views once, and onBindViewHolder copies the
 * VideoItem at each position into them as the row is reused.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilio.app.R;

import java.util.List;

import model.VideoItem;

/**
 * OffDay's rows: each item holds a holiday's name in title and its date in photo.
 */
public class HolidayAdapter extends RecyclerView.Adapter {
    /**
     * Kept as the caller passed it and read directly by getItemCount and onBindViewHolder, so it
     * must not be null.
     */
    public List<VideoItem> items;
    public Context context;

    public class HolidayViewHolder extends RecyclerView.ViewHolder {
        public TextView date, name;

        public HolidayViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.holiday_date);
            name = view.findViewById(R.id.holiday_name);
        }
    }

    public HolidayAdapter(List<VideoItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the row's layout params are applied.
        return new HolidayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holiday_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder builds nothing but HolidayViewHolder.
        HolidayViewHolder holder = (HolidayViewHolder) viewHolder;
        VideoItem item = items.get(position);
        holder.date.setText(item.photo);
        holder.name.setText(item.title);
    }
}

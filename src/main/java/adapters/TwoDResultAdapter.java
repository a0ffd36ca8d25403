/*
 * Lists TwoDResult entries, one per day, in a RecyclerView. TwoDViewHolder looks up eleven
 * TextViews in a two_d_result_item row, and onBindViewHolder copies the eleven matching string
 * fields of the result at that position into them.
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

import model.TwoDResult;

/**
 * One row per day of 2D results.
 */
public class TwoDResultAdapter extends RecyclerView.Adapter {
    public List<TwoDResult> results;
    public Context context;

    public class TwoDViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is named after the TwoDResult field it shows, and its id has the same name, so
         * adding a column means adding a field, an id and a setText line.
         */
        public TextView date, result1200, set1200, value1200, result430, set430, value430;
        public TextView modern930, internet930, modern200, internet200;

        /**
         * The lookups run once per inflated row, not on each bind, which keeps scrolling cheap.
         */
        public TwoDViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            result1200 = view.findViewById(R.id.result1200);
            set1200 = view.findViewById(R.id.set1200);
            value1200 = view.findViewById(R.id.value1200);
            result430 = view.findViewById(R.id.result430);
            set430 = view.findViewById(R.id.set430);
            value430 = view.findViewById(R.id.value430);
            modern930 = view.findViewById(R.id.modern930);
            internet930 = view.findViewById(R.id.internet930);
            modern200 = view.findViewById(R.id.modern200);
            internet200 = view.findViewById(R.id.internet200);
        }
    }

    public TwoDResultAdapter(List<TwoDResult> results, Context context) {
        this.results = results;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row after this returns.
        return new TwoDViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.two_d_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only TwoDViewHolder is ever created, so the cast cannot fail.
        TwoDViewHolder holder = (TwoDViewHolder) viewHolder;
        TwoDResult result = results.get(position);
        // Every field is set on every bind, so a recycled row never keeps another day's text.
        holder.date.setText(result.date);
        holder.result1200.setText(result.result1200);
        holder.set1200.setText(result.set1200);
        holder.value1200.setText(result.value1200);
        holder.result430.setText(result.result430);
        holder.set430.setText(result.set430);
        holder.value430.setText(result.value430);
        holder.modern930.setText(result.modern930);
        holder.internet930.setText(result.internet930);
        holder.modern200.setText(result.modern200);
        holder.internet200.setText(result.internet200);
    }
}

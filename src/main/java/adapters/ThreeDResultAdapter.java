/*
 * Lists ThreeDResult entries in a RecyclerView. Each row is inflated from three_d_result_item,
 * ThreeDViewHolder caches its date, time and result views, and onBindViewHolder fills them from
 * the result at the bound position.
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

import model.ThreeDResult;

/**
 * One row per 3D result; a header row, if the list holds one, is shown like any other row.
 */
public class ThreeDResultAdapter extends RecyclerView.Adapter {
    /**
     * Read directly on every count and bind, so changes to this list show only after the
     * RecyclerView is notified.
     */
    public List<ThreeDResult> results;
    public Context context;

    public class ThreeDViewHolder extends RecyclerView.ViewHolder {
        public TextView date, time, result;

        public ThreeDViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            time = view.findViewById(R.id.time);
            result = view.findViewById(R.id.result);
        }
    }

    public ThreeDResultAdapter(List<ThreeDResult> results, Context context) {
        this.results = results;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent on its own.
        return new ThreeDViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.three_d_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Safe to cast because onCreateViewHolder only returns ThreeDViewHolder.
        ThreeDViewHolder holder = (ThreeDViewHolder) viewHolder;
        ThreeDResult result = results.get(position);
        holder.date.setText(result.date);
        holder.time.setText(result.time);
        // result.result is the shown number, and holder.result is the TextView with id result.
        holder.result.setText(result.result);
    }
}

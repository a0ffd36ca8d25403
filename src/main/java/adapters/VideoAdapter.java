/*
 * Shows VideoItem rows with a title and a Picasso-loaded photo. onCreateViewHolder inflates
 * video_item, VideoViewHolder caches the two views, and onBindViewHolder fills them and installs a
 * click listener that starts VipImage with the tapped item's strings.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilio.app.R;
import com.melrilio.app.twoD.VipImage;
import com.squareup.picasso.Picasso;

import java.util.List;

import model.VideoItem;

/**
 * VipCard's rows; a tap opens VipImage with the row's title and photo.
 */
public class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Read directly on each count and bind, and it must not be null.
     */
    public List<VideoItem> items;
    public Context context;

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView photo;

        public VideoViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            photo = view.findViewById(R.id.photo);
        }
    }

    public VideoAdapter(List<VideoItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        // final so that the anonymous click listener below can capture this row's item.
        final VideoItem item = items.get(position);
        holder.title.setText(item.title);
        // Photos are loaded only for http(s) URLs, as in the other adapters.
        if (!item.photo.isEmpty() && item.photo.startsWith("http")) {
            // The null second argument means no callback, so load success or failure goes
            // unreported.
            Picasso.get().load(item.photo).into(holder.photo, null);
        }
        // A new listener is set on every bind because holders are reused across positions, and the
        // listener must reach the item now bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's context starts the activity, so it must be a context that can
                // launch VipImage.
                Intent intent = new Intent(context, VipImage.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", item.title);
                bundle.putString("photo", item.photo);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}

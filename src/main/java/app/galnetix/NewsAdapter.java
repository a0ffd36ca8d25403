/*
 * Shows news rows with "category . date", a scrolling title and a picture, and sends row clicks to
 * NewsClickListener. Each bind checks the "language" entry of the "Language" preferences. For "my"
 * the stored title is shown as is; otherwise it is shown at once and a FetchTask translating it
 * from "my" to "en" hands the result to TranslationCallback. NewsClickListener creates
 * progressDialog, and the detail and error callbacks dismiss it.
 */
package app.galnetix;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilio.app.R;
import com.squareup.picasso.Picasso;

import model.NewsItem;
import fetch.FetchTask;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<NewsItem> items;
    public String adChanger;
    /**
     * Replaced on each tap, so it refers to the dialog of the latest tap.
     */
    public ProgressDialog progressDialog;

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView category;
        public TextView title;
        public ImageView image;

        public NewsViewHolder(View view) {
            super(view);
            this.category = view.findViewById(R.id.newsCategory);
            this.title = view.findViewById(R.id.newsTitle);
            this.image = view.findViewById(R.id.newsImage);
            this.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A marquee only scrolls while the TextView is selected, so this starts a long title
            // moving.
            this.title.setSelected(true);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final NewsViewHolder holder = (NewsViewHolder) viewHolder;
        final NewsItem newsItem = this.items.get(position);
        // Joined as category, " . ", date; for example "Transfers" and "Monday" show "Transfers .
        // Monday".
        holder.category.setText(newsItem.category + " . " + newsItem.date);
        SharedPreferences languagePrefs = this.context.getSharedPreferences("Language", Context.MODE_PRIVATE);
        if (languagePrefs.getString("language", "").equals("my")) {
            holder.title.setText(newsItem.title);
        } else {
            holder.title.setText(newsItem.title);
            FetchTask task = new FetchTask();
            // Translation can finish after this holder is rebound to another item; the tag lets
            // only this bind's callback write the title.
            task.listener = new TranslationCallback(this, holder);
            holder.title.setTag(task.listener);
            // The target is fixed at "en", whatever other language is stored.
            task.execute(newsItem.title, "my", "en");
        }
        String img = newsItem.image;
        // Non-http images show the no-image picture, not a recycled view's earlier one.
        if (!img.isEmpty() && img.startsWith("http")) {
            Picasso.get().load(img).into(holder.image, null);
        } else {
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.noimage);
        }
        // A fresh listener per bind keeps the click tied to the item the row now shows.
        holder.itemView.setOnClickListener(new NewsClickListener(this, newsItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached; RecyclerView attaches
        // it.
        return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public NewsAdapter(Context context, List<NewsItem> items, String adChanger) {
        this.context = context;
        this.items = items;
        this.adChanger = adChanger;
    }
}

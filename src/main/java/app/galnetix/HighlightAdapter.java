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

import model.HighlightItem;
import fetch.FetchTask;

import java.util.List;

/**
 * Lists highlight items; progressDialog is shared across rows and replaced on each click, so only
 * the latest dialog is reachable.
 */
public class HighlightAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<HighlightItem> items;
    public String adChanger;
    public String language;
    public ProgressDialog progressDialog;

    public class HighlightViewHolder extends RecyclerView.ViewHolder {
        public TextView category;
        public TextView title;
        public ImageView image;

        public HighlightViewHolder(View view) {
            super(view);
            this.category = (TextView) view.findViewById(R.id.newsCategory);
            this.title = (TextView) view.findViewById(R.id.newsTitle);
            this.image = (ImageView) view.findViewById(R.id.hilightImage);
            // Marquee scrolling only runs while the view is selected, hence setSelected(true).
            this.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.title.setSelected(true);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        final HighlightViewHolder holder = (HighlightViewHolder) holder2;
        final HighlightItem hilightItem = this.items.get(position);
        holder.category.setText(hilightItem.category);
        // Read on every bind so a change of language applies the next time a row is shown.
        SharedPreferences prf = this.context.getSharedPreferences("Language", 0);
        language = prf.getString("language", "");
        // Titles are shown as stored only for "my"; any other value, including an unset empty one,
        // triggers translation from "my".
        if (language.equals("my")) {
            holder.title.setText(hilightItem.title);
        } else {
            holder.title.setText(hilightItem.title);
            FetchTask fetchTranslate = new FetchTask();
            // The translation may arrive after this holder has been recycled for another row,
            // but the tag lets only this bind's callback write the title.
            fetchTranslate.listener = new ArticleTranslateCallback(this, holder);
            holder.title.setTag(fetchTranslate.listener);
            fetchTranslate.execute(new String[]{hilightItem.title, "my", language});
        }
        String img = hilightItem.image;
        // Rows whose image is not an absolute http(s) URL show the no-image picture instead of
        // whatever the recycled view last showed or was still loading.
        if (!img.isEmpty() && img.startsWith("http")) {
            Picasso.get().load(img).into(holder.image, null);
        } else {
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.noimage);
        }
        // The listener captures this position's item, so each bind replaces the previous one.
        holder.itemView.setOnClickListener(new FetchClickListener(this, hilightItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HighlightViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hilight_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public HighlightAdapter(Context context2, List<HighlightItem> items2, String adChanger2) {
        this.items = items2;
        this.adChanger = adChanger2;
        this.context = context2;
    }
}

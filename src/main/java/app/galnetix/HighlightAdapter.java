/*
 * Shows highlight rows in a RecyclerView, each with a category, a scrolling title and a picture,
 * and hands row clicks to FetchClickListener. Each bind reads the "language" entry of the
 * "Language" preferences. For any value other than "my", it shows the stored title at once and
 * starts a FetchTask to translate it from "my" into that value, with ArticleTranslateCallback
 * receiving the result. HighlightErrorListener and HighlightVideoCallback dismiss progressDialog
 * without a null check, so it must hold a dialog before their requests finish.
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

import model.HighlightItem;
import fetch.FetchTask;

import java.util.List;

public class HighlightAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<HighlightItem> items;
    /**
     * Passed unchanged as the "ad_changer" extra to the player screens that HighlightVideoCallback
     * opens.
     */
    public String adChanger;
    /**
     * Overwritten on every bind from preferences, so it holds the value read by the most recent
     * bind.
     */
    public String language;
    public ProgressDialog progressDialog;

    public class HighlightViewHolder extends RecyclerView.ViewHolder {
        public TextView category;
        public TextView title;
        public ImageView image;

        public HighlightViewHolder(View view) {
            super(view);
            this.category = view.findViewById(R.id.newsCategory);
            this.title = view.findViewById(R.id.newsTitle);
            this.image = view.findViewById(R.id.hilightImage);
            // A TextView marquee only scrolls while the view is selected, so setSelected(true) is
            // what starts a long title moving.
            this.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.title.setSelected(true);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final HighlightViewHolder holder = (HighlightViewHolder) viewHolder;
        final HighlightItem highlightItem = this.items.get(position);
        holder.category.setText(highlightItem.category);
        SharedPreferences languagePrefs = this.context.getSharedPreferences("Language", Context.MODE_PRIVATE);
        // An unset preference reads as "", which is not "my", so it too starts a translation, with
        // an empty target language.
        language = languagePrefs.getString("language", "");
        if (language.equals("my")) {
            holder.title.setText(highlightItem.title);
        } else {
            holder.title.setText(highlightItem.title);
            FetchTask fetchTranslate = new FetchTask();
            // The translation may arrive after this holder has been recycled for another row,
            // but the tag lets only this bind's callback write the title.
            fetchTranslate.listener = new ArticleTranslateCallback(this, holder);
            holder.title.setTag(fetchTranslate.listener);
            fetchTranslate.execute(highlightItem.title, "my", language);
        }
        String img = highlightItem.image;
        // Rows whose image is not an absolute http(s) URL show the no-image picture instead of
        // whatever the recycled view last showed or was still loading.
        if (!img.isEmpty() && img.startsWith("http")) {
            Picasso.get().load(img).into(holder.image, null);
        } else {
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.noimage);
        }
        // A new listener per bind carries this row's item, so a recycled view opens the item it
        // now shows.
        holder.itemView.setOnClickListener(new FetchClickListener(this, highlightItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HighlightViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hilight_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public HighlightAdapter(Context context, List<HighlightItem> items, String adChanger) {
        this.items = items;
        this.adChanger = adChanger;
        this.context = context;
    }
}

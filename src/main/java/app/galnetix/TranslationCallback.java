package app.galnetix;

import fetch.FetchTask;

public class TranslationCallback implements FetchTask.FetchListener {
    public final NewsAdapter.NewsViewHolder holder;

    public TranslationCallback(NewsAdapter adapter, NewsAdapter.NewsViewHolder holder) {
        // The adapter argument is not kept; only the holder is updated.
        this.holder = holder;
    }

    @Override
    public void onResult(String output) {
        // Writes only while the holder has not been bound again since, which changes its tag.
        if (this.holder.title.getTag() == this) this.holder.title.setText(output);
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onStart() {
    }
}

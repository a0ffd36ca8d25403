package app.galnetix;

import fetch.FetchTask;

/**
 * Puts translated text into the article holder. Failures are ignored.
 */
public class ArticleTranslateCallback implements FetchTask.FetchListener
{
    public final ArticleAdapter.ArticleViewHolder viewHolder;

    public ArticleTranslateCallback(ArticleAdapter adapter, ArticleAdapter.ArticleViewHolder viewHolder)
    {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onPreExecute()
    {
    }

    @Override
    public void onResult(String result)
    {
        viewHolder.text.setText(result);
    }

    @Override
    public void onFailure(Exception e)
    {
    }
}

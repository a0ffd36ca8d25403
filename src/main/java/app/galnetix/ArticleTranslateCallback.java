/*
 * Writes a FetchTask's translated text into a highlight row's title and ignores start and error
 * events.
 */
package app.galnetix;

import fetch.FetchTask;

public class ArticleTranslateCallback implements FetchTask.FetchListener
{
    public final HighlightAdapter.HighlightViewHolder viewHolder;

    public ArticleTranslateCallback(HighlightAdapter adapter, HighlightAdapter.HighlightViewHolder viewHolder)
    {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onResult(String result)
    {
        // The tag check drops results for a holder since bound to another callback.
        if (viewHolder.title.getTag() == this) viewHolder.title.setText(result);
    }

    @Override
    public void onError(Exception e)
    {
    }
}

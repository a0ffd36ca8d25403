package app.galnetix;

import fetch.FetchTask;

/**
 * Puts the translated text into the holder's title. Failure is ignored, so the title keeps its
 * earlier text.
 */
public class ForecastTranslateCallback implements FetchTask.FetchListener
{
    public final ForecastAdapter.ForecastViewHolder viewHolder;

    public ForecastTranslateCallback(ForecastAdapter adapter, ForecastAdapter.ForecastViewHolder viewHolder)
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
        // A holder bound again since then carries another tag, and keeps its item's title.
        if (viewHolder.title.getTag() == this) viewHolder.title.setText(result);
    }

    @Override
    public void onError(Exception e)
    {
    }
}

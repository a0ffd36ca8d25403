/*
 * Opens ForecastImageViewer from the adapter's context with the forecast's title, description and
 * image as "title", "desc" and "image" extras.
 */
package app.galnetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrilio.app.ForecastImageViewer;

import model.ForecastItem;

public class ForecastClickListener implements View.OnClickListener
{
    public final ForecastAdapter adapter;
    public final ForecastItem forecast;

    public ForecastClickListener(ForecastAdapter adapter, ForecastItem forecast)
    {
        this.adapter = adapter;
        this.forecast = forecast;
    }

    @Override
    public void onClick(View view)
    {
        Intent i = new Intent(adapter.context, ForecastImageViewer.class);
        Bundle b = new Bundle();
        b.putString("title", forecast.title);
        b.putString("desc", forecast.description);
        b.putString("image", forecast.image);
        i.putExtras(b);
        // The stored title is passed, not any translation shown in the row.
        adapter.context.startActivity(i);
    }
}

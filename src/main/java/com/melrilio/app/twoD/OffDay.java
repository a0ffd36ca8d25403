/*
 * Shows a back-arrow toolbar and a one-column list, then queues a GET request for a holiday page
 * as soon as it is created. The response and any error are handed to the listener objects, each
 * built with this activity. The activity keeps its list view and item list in public fields, and
 * the listeners receive the activity itself. Pressing the toolbar's home arrow closes the screen.
 */
package com.melrilio.app.twoD;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilio.app.R;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.melrilio.app.App;

import java.util.ArrayList;

import listeners.HolidaysErrorListener;
import listeners.HolidaysListener;

import model.VideoItem;

public class OffDay extends AppCompatActivity {

    public static final int NONE = 0;
    public RecyclerView recyclerView;
    public ArrayList<VideoItem> items = new ArrayList<VideoItem>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_day);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //lv
        recyclerView = findViewById(R.id.lv);
        // A span count of 1 makes the grid a plain vertical single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this,1);
        recyclerView.setLayoutManager(layoutManager);

        String url = "https://classic.set.or.th/set/holiday.do?language=en&country=US";
        // The response and error handling live in the two listener classes.
        StringRequest request = new StringRequest(
                Request.Method.GET,
                url,
                new HolidaysListener(this),
                new HolidaysErrorListener(this));

        // The request is added to the queue returned by App.queue. Volley sends it in the
        // background and calls the listeners back on the main thread.
        App.queue(this).add(request);
    }

    /**
     * The home (up) arrow just finishes this activity. The item is still passed to super, so other
     * menu items keep their default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

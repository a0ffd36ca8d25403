/*
 * Shows a standings table for the URL passed as "teamStandingTableLink". The standings list is
 * created once and wrapped by StandingsAdapter. StandingsFetchTask, which receives this activity,
 * is posted to the swipe layout both on creation and on each pull-to-refresh. A banner loads at
 * start and an interstitial is requested. Back and up show the interstitial if one is set, and
 * otherwise finish.
 */
package com.melrilio.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import app.screens.StandingsCloseCallback;
import app.screens.StandingsFetchTask;
import app.screens.StandingsLoadCallback;

import app.galnetix.StandingsAdapter;

import model.CompetitionItem;

import java.util.ArrayList;

public class TeamStandingTable extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    public String standingsLink;
    public ImageView noDataImage;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView standingsRecycler;
    public TextView tableNameView;
    public ArrayList<CompetitionItem> standings;
    public AdView bannerAd;
    /**
     * Remains null unless a loaded ad is assigned after the load started in onCreate; while it is
     * null, back and up finish directly.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onRefresh() {
        // Clearing in place keeps the adapter's list reference valid, so the refetched rows
        // replace the old ones instead of being added to them.
        if (!standings.isEmpty())
            standings.clear();

        // Posting defers the fetch until the swipe layout's message is handled on the UI thread.
        swipeRefresh.post(new StandingsFetchTask(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_standing_table);
        // Read with getStringExtra, which gives null if the extra is absent rather than throwing.
        standingsLink = getIntent().getStringExtra("teamStandingTableLink");

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);

        standingsRecycler = findViewById(R.id.mRecycler);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        standingsRecycler.setHasFixedSize(true);
        standingsRecycler.setLayoutManager(layoutManager);

        noDataImage = findViewById(R.id.nodata_image);
        tableNameView = findViewById(R.id.table_name);

        bannerAd = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        bannerAd.loadAd(adRequest);

        AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = interstitialBuilder.build();
        InterstitialAd.load(
                this,
                getResources().getString(R.string.admob_interstitial),
                interstitialRequest,
                new StandingsLoadCallback(this));

        // The list must exist before the first fetch is posted, since onRefresh and the fetch task
        // both work on this same field.
        standings = new ArrayList<>();
        StandingsAdapter adapter = new StandingsAdapter(this, standings);
        standingsRecycler.setAdapter(adapter);
        // Posted rather than run directly, so the first fetch starts after onCreate returns.
        swipeRefresh.post(new StandingsFetchTask(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // No break follows the case, so super.onOptionsItemSelected runs whether the ad was shown
        // or the activity finished.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (interstitialAd != null) {
                    interstitialAd.show(TeamStandingTable.this);
                    interstitialAd.setFullScreenContentCallback(new StandingsCloseCallback(this));
                }  else {
                    finish();
                }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(TeamStandingTable.this);
            interstitialAd.setFullScreenContentCallback(new StandingsCloseCallback(this));
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Guarded in case onCreate never reached the banner lookup.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

}

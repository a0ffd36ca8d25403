/*
 * Shows one match in a two-tab screen: a Preview tab with each team's recent-form list and an
 * Event tab with match events, each drawn by a RecyclerView whose adapter wraps one of the
 * activity's public lists. The match header arrives as intent extras in onCreate. loadFixtures
 * then queues a Volley GET whose response and error handlers are given this activity and the
 * requested URL. A pull on either tab clears all three lists, posts the event refresh task and
 * reloads the preview. Back and the toolbar up button show a loaded interstitial if one exists,
 * and otherwise finish at once.
 */
package com.melrilio.app;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.screens.FixturesCloseCallback;
import app.screens.FixturesErrorHandler;
import app.screens.FixturesLoadCallback;
import app.screens.FixturesRefreshTask;
import app.screens.FixturesResponseHandler;

import app.galnetix.FixtureDetailAdapter;
import app.galnetix.FixturePreviewAdapter;

import model.FixtureItem;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

/**
 * Registered as the listener on both swipe layouts, so one onRefresh serves the Preview and Event
 * tabs alike.
 */
public class ScoreFixtures extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Read from the "previewLink" extra; loadPreview always requests this URL.
     */
    public String previewLink;
    /**
     * Read from the "detailLink" extra; loadFixtures compares the requested URL against it to
     * decide which spinner to start.
     */
    public String detailLink;
    public String homeFormLink;

    public String homeTeam;
    public String awayTeam;
    public String goal;

    public String time;
    public String homeImage;
    public String awayImage;

    public TabHost tabHost;

    public TextView homeTeamView;
    public TextView awayTeamView;
    public TextView goalView;
    public TextView timeView;
    public TextView homeFormTitleView;
    public TextView awayFormTitleView;

    public ImageView homeLogo;
    public ImageView awayLogo;
    public ImageView homeFormImage;
    public ImageView awayFormImage;
    public ImageView noDataImage;

    public RecyclerView eventRecycler;
    public RecyclerView homeRecycler;
    public RecyclerView awayRecycler;

    public SwipeRefreshLayout swipeRefresh;
    public SwipeRefreshLayout previewSwipeRefresh;

    /**
     * Each list is created once in onCreate and handed to its adapter, so refreshes clear these
     * lists in place; assigning a new list would leave the adapter showing the old one.
     */
    public ArrayList<FixtureItem> eventItems;
    public ArrayList<FixtureItem> homeMatches;
    public ArrayList<FixtureItem> awayMatches;

    public FixturePreviewAdapter homeAdapter = null;
    public FixturePreviewAdapter awayAdapter = null;

    /**
     * Stays null until something assigns a loaded ad after the load started in onCreate; while it
     * is null, back and up just finish.
     */
    public InterstitialAd interstitialAd;

    public AdView adView1,adView2,adView3;

    /**
     * Static and given the activity explicitly. It starts the right spinner, then builds a GET
     * whose success and failure handlers both receive the activity and the URL, and adds it to the
     * queue from App.
     */
    public static void loadFixtures(ScoreFixtures activity, String serverUrl) {
        // the detail link drives the event tab's spinner, any other link the preview tab's
        if (serverUrl == activity.detailLink) {
            activity.swipeRefresh.setRefreshing(true);
        } else {
            activity.previewSwipeRefresh.setRefreshing(true);
        }
        Context applicationContext = activity.getApplicationContext();
        StringRequest fixturesRequest = new StringRequest(Request.Method.GET, serverUrl,
                new FixturesResponseHandler(activity, serverUrl), new FixturesErrorHandler(activity, serverUrl));
        App.queue(applicationContext).add(fixturesRequest);
    }

    @Override
    public void onRefresh() {
        // The lists are emptied before reloading so the new rows start from empty lists; the
        // isEmpty checks only skip clearing lists that are already empty.
        if (!eventItems.isEmpty())
            eventItems.clear();

        if(!homeMatches.isEmpty())
            homeMatches.clear();

        if(!awayMatches.isEmpty())
            awayMatches.clear();

        // Posting defers the event refresh task until the swipe layout's message is handled on the
        // UI thread, after this callback returns.
        swipeRefresh.post(new FixturesRefreshTask(this));
        // Because both tabs share this listener, a pull on either one reloads the event data and
        // the preview together.
        loadPreview();
    }

    @Override
    public void onBackPressed() {
        // A ready ad is shown instead of finishing here, and its full-screen callback is given
        // this activity.
        if (interstitialAd != null) {
            interstitialAd.show(ScoreFixtures.this);
            interstitialAd.setFullScreenContentCallback(new FixturesCloseCallback(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_fixtures);

        // The intent must carry extras; without them getExtras returns null and the next line
        // throws. homeImage and awayImage must be non-null too, since isEmpty is called on them
        // further down.
        Bundle extra = getIntent().getExtras();
        homeTeam = extra.getString("homeTeam");
        awayTeam = extra.getString("awayTeam");
        goal = extra.getString("goal");
        time = extra.getString("time");
        homeImage = extra.getString("homeImage");
        awayImage = extra.getString("awayImage");
        previewLink = extra.getString("previewLink");
        detailLink = extra.getString("detailLink");

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabHost = findViewById(R.id.tabhost);
        homeTeamView  = findViewById(R.id.home_team);
        awayTeamView  = findViewById(R.id.away_team);
        goalView = findViewById(R.id.goal);
        timeView = findViewById(R.id.time);
        homeLogo = findViewById(R.id.hteam_logo);
        awayLogo = findViewById(R.id.ateam_logo);
        homeFormImage = findViewById(R.id.home_form_image);
        awayFormImage = findViewById(R.id.away_form_image);
        homeFormTitleView  = findViewById(R.id.homeformTitle);
        awayFormTitleView  = findViewById(R.id.awayformTitle);
        noDataImage = findViewById(R.id.no_data_image);

        // TabHost found by id must be set up before any tab is added, or addTab fails.
        tabHost.setup();

        // Preview is added first and gets index 0, and Event gets index 1; the tab-change listener
        // below relies on these indices.
        TabHost.TabSpec previewTabSpec = tabHost.newTabSpec("Preview");
        previewTabSpec.setContent(R.id.tab1);
        previewTabSpec.setIndicator("Preview");
        tabHost.addTab(previewTabSpec);

        TabHost.TabSpec eventTabSpec = tabHost.newTabSpec("Event");
        eventTabSpec.setContent(R.id.tab2);
        eventTabSpec.setIndicator("Event");
        tabHost.addTab(eventTabSpec);

        eventItems = new ArrayList<>();
        homeMatches = new ArrayList<>();
        awayMatches = new ArrayList<>();

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);

        previewSwipeRefresh = findViewById(R.id.preview_swipe_refresh_layout);
        previewSwipeRefresh.setOnRefreshListener(this);
        previewSwipeRefresh.setColorSchemeResources(R.color.colorAccent);

        eventRecycler = findViewById(R.id.mRecycler);
        // false keeps the list from being reversed.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Fixed size lets RecyclerView skip re-measuring itself when items change.
        eventRecycler.setHasFixedSize(true);
        eventRecycler.setLayoutManager(layoutManager);

        homeRecycler = findViewById(R.id.hRecycler);
        RecyclerView.LayoutManager homeLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        homeRecycler.setHasFixedSize(true);
        homeRecycler.setLayoutManager(homeLayoutManager);

        awayRecycler = findViewById(R.id.aRecycler);
        RecyclerView.LayoutManager awayLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        awayRecycler.setHasFixedSize(true);
        awayRecycler.setLayoutManager(awayLayoutManager);

        // The event adapter is kept only by the RecyclerView; refresh code works through
        // eventItems instead.
        FixtureDetailAdapter eventAdapter = new FixtureDetailAdapter(this, eventItems);
        eventRecycler.setAdapter(eventAdapter);

        homeAdapter = new FixturePreviewAdapter(this, homeMatches);
        homeRecycler.setAdapter(homeAdapter);

        awayAdapter = new FixturePreviewAdapter(this, awayMatches);
        awayRecycler.setAdapter(awayAdapter);

        homeTeamView.setText(homeTeam);
        awayTeamView.setText(awayTeam);
        goalView.setText(goal);
        timeView.setText(time);
        // The form-section titles reuse the team names from the extras.
        homeFormTitleView.setText(homeTeam);
        awayFormTitleView.setText(awayTeam);

        if (!homeImage.isEmpty() && homeImage.startsWith("http")) {
            Picasso.get().load(homeImage).into(homeLogo, null);
        }

        if (!awayImage.isEmpty() && awayImage.startsWith("http")) {
            Picasso.get().load(awayImage).into(awayLogo, null);
        }

        // Only the preview loads at start; event data loads when its tab is selected or a refresh
        // runs.
        loadPreview();

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {

                // Works from the current tab index, not tabId, so 0 and 1 must match the order in
                // which the tabs were added.
                int tab = tabHost.getCurrentTab();
                if(tab==0){
                    // Returning to Preview reloads it every time, not only the first time.
                    loadPreview();
                }
                if(tab==1){
                    swipeRefresh.post(new FixturesRefreshTask(ScoreFixtures.this));
                }

            }
        });
        // Each of the three banners gets its own freshly built request.
        adView1 = findViewById(R.id.adView1);
        AdRequest.Builder builder1 = new AdRequest.Builder();
        AdRequest adRequest1 = builder1.build();
        adView1.loadAd(adRequest1);

        adView2 = findViewById(R.id.adView2);
        AdRequest.Builder builder2 = new AdRequest.Builder();
        AdRequest adRequest2 = builder2.build();
        adView2.loadAd(adRequest2);

        adView3 = findViewById(R.id.adView3);
        AdRequest.Builder builder3 = new AdRequest.Builder();
        AdRequest adRequest3 = builder3.build();
        adView3.loadAd(adRequest3);

        AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = interstitialBuilder.build();
        // The ad unit id comes from resources, and the load callback receives this activity.
        InterstitialAd.load(
                this,
                getResources().getString(R.string.admob_interstitial),
                interstitialRequest,
                new FixturesLoadCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The single case has no break, so super.onOptionsItemSelected still runs after the ad is
        // shown or finish is called.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (interstitialAd != null) {
                    interstitialAd.show(ScoreFixtures.this);
                    interstitialAd.setFullScreenContentCallback(new FixturesCloseCallback(this));
                } else {
                    finish();
                }
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Posting runs loadFixtures on a later turn of the UI thread, after the current callback such
     * as onCreate has returned, and always with previewLink.
     */
    public final void loadPreview() {
        previewSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                loadFixtures(ScoreFixtures.this, previewLink);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Null checks cover banners that were never looked up, for example if onCreate stopped
        // early.
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        if (adView3 != null) {
            adView3.destroy();
        }
        super.onDestroy();
    }
}

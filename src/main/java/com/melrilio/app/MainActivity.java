/*
 * Hosts the football section: a banner ad, two header buttons and a five-item bottom navigation
 * whose show listener swaps one of five fragments into R.id.fragment_container. The "ad_Changer"
 * and "serverlink" strings read from the intent are handed on as arguments to every fragment and
 * to the Language screen. The header buttons open Language, which replaces this activity, or
 * PrivacyPolicy, which stacks on top of it.
 */
package com.melrilio.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import app.feed.HighlightFragment;
import app.feed.MatchFragment;
import app.feed.NewsFragment;
import app.feed.ScoreFragment;
import app.feed.VideosFragment;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public AdView adView;
    public ImageButton languageButton, privacyPolicyButton;
    public String adChanger, serverLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Extras are read without a null check; Choose2DandFootball starts this screen with both
        // keys.
        Bundle extras = getIntent().getExtras();
        adChanger = extras.getString("ad_Changer");
        serverLink = extras.getString("serverlink");

        adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adView.loadAd(request);

        languageButton = findViewById(R.id.menu1);
        privacyPolicyButton = findViewById(R.id.menu2);

        languageButton.setOnClickListener(this);
        privacyPolicyButton.setOnClickListener(this);

        MeowBottomNavigation bottomNavigation = findViewById(R.id.bottomNavigation);
        // Ids 1 to 5 are the keys matched in the show listener below, so changing an id here means
        // changing its case there.
        bottomNavigation.add(new MeowBottomNavigation.Model(1 , R.drawable.ic_home));
        bottomNavigation.add(new MeowBottomNavigation.Model(2 , R.drawable.score));
        bottomNavigation.add(new MeowBottomNavigation.Model(3 , R.drawable.ic_baseline_slow_motion_video_24));
        bottomNavigation.add(new MeowBottomNavigation.Model(4 , R.drawable.news));
        bottomNavigation.add(new MeowBottomNavigation.Model(5 , R.drawable.crown));
        // The click and reselect listeners have empty bodies; all fragment switching is done in
        // the show listener.
        bottomNavigation.setOnClickMenuListener(new MeowBottomNavigation.ClickListener() {
            @Override
            public void onClickItem(MeowBottomNavigation.Model item) {
            }
        });

        bottomNavigation.setOnShowListener(new MeowBottomNavigation.ShowListener() {
            @Override
            public void onShowItem(MeowBottomNavigation.Model item) {
                Fragment fragment = null;
                // Each show builds a new fragment instance, so no fragment state is kept between
                // tabs; an id outside 1 to 5 leaves the container as it is.
                switch (item.getId()) {
                    case 1:
                        fragment = new MatchFragment();
                        fragment = showFragment(MainActivity.this, fragment)?fragment:null;
                        break;
                    case 2:
                        fragment = new ScoreFragment();
                        fragment = showFragment(MainActivity.this, fragment)?fragment:null;
                        break;
                    case 3:
                        fragment = new HighlightFragment();
                        fragment = showFragment(MainActivity.this, fragment)?fragment:null;
                        break;
                    case 4:
                        fragment = new NewsFragment();
                        fragment = showFragment(MainActivity.this, fragment)?fragment:null;
                        break;

                    case 5:
                        fragment = new VideosFragment();
                        fragment = showFragment(MainActivity.this, fragment)?fragment:null;
                        break;

                }
            }
        });

        bottomNavigation.setOnReselectListener(new MeowBottomNavigation.ReselectListener() {
            @Override
            public void onReselectItem(MeowBottomNavigation.Model item) {
            }
        });

        // Asks the bar to show item 1 at start, which is the case that puts a MatchFragment in the
        // container.
        bottomNavigation.show(1, true);


    }

    /**
     * Puts the activity's two strings into a new Bundle as the fragment's arguments, then replaces
     * whatever R.id.fragment_container holds and commits. Nothing is added to the back stack, so
     * back leaves the activity rather than stepping through tabs. Always returns true.
     */
    public static boolean showFragment(MainActivity mainActivity, Fragment fragment){
        Bundle bundle = new Bundle();
        bundle.putString("ad_Changer", mainActivity.adChanger);
        bundle.putString("serverlink", mainActivity.serverLink);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
        transaction.commit();
        return true;
    }

    @Override
    public void onClick(View v) {
        // menu1 passes both strings on and finishes, since Language later starts a new
        // Choose2DandFootball. menu2 sends an empty bundle, because PrivacyPolicy reads no extras.
        switch (v.getId()) {
            case R.id.menu1:
                Intent intent = new Intent(MainActivity.this, Language.class);
                Bundle bundle = new Bundle();
                bundle.putString("ad_Changer", adChanger);
                bundle.putString("serverlink", serverLink);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            case R.id.menu2:
                intent = new Intent(MainActivity.this, PrivacyPolicy.class);
                bundle = new Bundle();
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}

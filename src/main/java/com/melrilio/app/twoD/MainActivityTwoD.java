/*
 * Shows a screen with four bottom-navigation tabs, each loading a different fragment into one
 * frame layout. It also has two toolbar buttons that open other activities, and a banner ad.
 * onCreate wires everything in order: toolbar listeners, ad request, tab models, then listeners,
 * and finally selects tab 1. Tab changes reach showFragment through the show listener; toolbar
 * taps reach onClick, which tells the two buttons apart by view id. onDestroy releases the ad
 * view.
 */
package com.melrilio.app.twoD;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrilio.app.PrivacyPolicy;
import com.melrilio.app.R;
import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import app.fourth.FourthFragment;
import app.fourth.LiveTwoDFragment;
import app.fourth.ThreeDResultsFragment;
import app.fourth.TwoDResultsFragment;

public class MainActivityTwoD extends AppCompatActivity implements View.OnClickListener {
    public MeowBottomNavigation bottomNavigation;

    public AdView adView;
    public ImageButton offDayButton,privacyPolicyButton;

    /**
     * Swaps whatever fragment is in frameLayout for the given one with a replace transaction, so
     * only one tab fragment is ever hosted. The fragment gets a fresh empty Bundle as its
     * arguments, which replaces any it carried. It should be a new, unattached instance, as every
     * caller below passes. commit() is asynchronous, so the swap happens on a later main-thread
     * pass rather than before this method returns.
     */
    public void showFragment(Fragment fragment){
        fragment.setArguments(new Bundle());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frameLayout,fragment);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_two_d);

        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Both buttons are looked up inside the toolbar view and share this activity as their
        // listener, so onClick must branch on the clicked view's id.
        offDayButton = toolbar.findViewById(R.id.menu1);
        privacyPolicyButton = toolbar.findViewById(R.id.menu2);
        offDayButton.setOnClickListener(this);
        privacyPolicyButton.setOnClickListener(this);


        //add BannerAd
        adView = findViewById(R.id.adView);
        // A default banner request with no extra targeting; the ad view's size and unit come from
        // the layout.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);


        //bottom navigations
        bottomNavigation = findViewById(R.id.nav);
        //add icons
        bottomNavigation.add(new MeowBottomNavigation.Model(1,R.drawable.cube));
        // The numeric ids given here (1 to 4) are the values onShowItem switches on; a new tab
        // needs both a model here and a matching case there.
        bottomNavigation.add(new MeowBottomNavigation.Model(2,R.drawable.calendar_1));
        bottomNavigation.add(new MeowBottomNavigation.Model(3,R.drawable.brand_a));
        bottomNavigation.add(new MeowBottomNavigation.Model(4,R.drawable.calendar_2));

        // Left empty: tab switching is driven by the show listener, so taps need no extra handling
        // here.
        bottomNavigation.setOnClickMenuListener(new MeowBottomNavigation.ClickListener() {
            @Override
            public void onClickItem(MeowBottomNavigation.Model item) {
            }
        });

        bottomNavigation.setOnShowListener(new MeowBottomNavigation.ShowListener() {
            @Override
            public void onShowItem(MeowBottomNavigation.Model item) {
                //setup fragment
                switch (item.getId()) {
                    // The ids match the ones passed to MeowBottomNavigation.Model above. An id with
                    // no case shows nothing new and leaves the previous fragment in place.
                    case 1:
                    // Each selection builds a new fragment instance, so a tab's fragment state is
                    // not kept when the user switches away and back.
                    showFragment(new LiveTwoDFragment());
                    break;
                    case 2:
                        showFragment(new TwoDResultsFragment());
                        break;
                    case 3:
                        showFragment(new ThreeDResultsFragment());
                        break;
                    case 4:
                        showFragment(new FourthFragment());
                        break;


                }
            }
        });

        // Reselecting the current tab does nothing, so the fragment on screen is not rebuilt.
        bottomNavigation.setOnReselectListener(new MeowBottomNavigation.ReselectListener() {
            @Override
            public void onReselectItem(MeowBottomNavigation.Model item) {

            }
        });

        //set default screen
        bottomNavigation.show(1, true);


    }

    @Override
    public void onClick(View v) {
        Intent intent = null;

        switch (v.getId()) {
            case R.id.menu1:
                intent = new Intent(this, OffDay.class);
                break;
            case R.id.menu2:
                intent = new Intent(this, PrivacyPolicy.class);
                break;

            // Any other view id returns early, so startActivity is never reached with a null
            // intent.
            default:
                return;
        }

        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        //ad
        if(adView!=null){
            // The ad is destroyed before super.onDestroy to release its resources while the
            // activity is going away.
            adView.destroy();
        }
        super.onDestroy();

    }

}

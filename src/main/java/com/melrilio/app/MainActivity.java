package com.melrilio.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.google.android.gms.ads.AdView;

import d4.e_2;

import androidx.appcompat.app.AppCompatActivity;

import app.feed.HighlightFragment;
import app.feed.MatchFragment;
import app.feed.NewsFragment;
import app.feed.ScoreFragment;
import app.feed.VideosFragment;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public AdView adView;
    public ImageButton menuButton1, menuButton2;
    public String adChanger, serverLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Bundle extras = getIntent().getExtras();
        adChanger = extras.getString("ad_Changer");
        serverLink = extras.getString("serverlink");

        adView = findViewById(R.id.adView);
        e_2.a_2 adRequest = new e_2.a_2();
        e_2 request = new e_2(adRequest);
        adView.b(request);

        menuButton1 = findViewById(R.id.menu1);
        menuButton2 = findViewById(R.id.menu2);

        menuButton1.setOnClickListener(this);
        menuButton2.setOnClickListener(this);

        MeowBottomNavigation bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.a(new MeowBottomNavigation.e_2(1 , R.drawable.ic_home));
        bottomNavigation.a(new MeowBottomNavigation.e_2(2 , R.drawable.score));
        bottomNavigation.a(new MeowBottomNavigation.e_2(3 , R.drawable.ic_baseline_slow_motion_video_24));
        bottomNavigation.a(new MeowBottomNavigation.e_2(4 , R.drawable.news));
        bottomNavigation.a(new MeowBottomNavigation.e_2(5 , R.drawable.crown));
        bottomNavigation.setOnClickMenuListener(new MeowBottomNavigation.b_2() {
            @Override
            public void a(MeowBottomNavigation.e_2 item) {
            }
        });

        bottomNavigation.setOnShowListener(new MeowBottomNavigation.g_2() {
            @Override
            public void a(MeowBottomNavigation.e_2 item) {
                Fragment fragment = null;
                switch (item.a) {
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

        bottomNavigation.setOnReselectListener(new MeowBottomNavigation.f_2() {
            @Override
            public void a(MeowBottomNavigation.e_2 item) {
            }
        });

        bottomNavigation.c(1, true);


    }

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
            adView.a();
        }
        super.onDestroy();
    }

}

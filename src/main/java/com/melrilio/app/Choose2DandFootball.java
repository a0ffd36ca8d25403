/*
 * Lets the user pick between two sections and forwards the "ad_Changer" and "serverlink" strings
 * from its intent extras to the screen picked: MainActivity for the football tile,
 * MainActivityTwoD for the 2D tile. A banner ad loads on create and is destroyed with the
 * activity.
 */
package com.melrilio.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.melrilio.app.twoD.MainActivityTwoD;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

public class Choose2DandFootball extends AppCompatActivity implements View.OnClickListener {

    public AdView adView;

    public LinearLayout footballButton, twoDButton;
    public String adChanger, serverLink;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose2_dand_football);

        // getExtras() is used without a null check, so this screen expects an intent carrying
        // extras; Language starts it with both keys.
        Bundle extras = getIntent().getExtras();
        adChanger = extras.getString("ad_Changer");
        serverLink = extras.getString("serverlink");

        adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adView.loadAd(request);


        footballButton = findViewById(R.id.football);
        twoDButton = findViewById(R.id.twod);

        footballButton.setOnClickListener(this);
        twoDButton.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle bundle;
        // Both cases copy the same two strings into a fresh Bundle, and this activity is not
        // finished, so back returns here.
        switch (v.getId()) {
            case R.id.football:
                intent = new Intent(this, MainActivity.class);
                bundle = new Bundle();
                bundle.putString("ad_Changer", adChanger);
                bundle.putString("serverlink", serverLink);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.twod:
                intent = new Intent(this, MainActivityTwoD.class);
                bundle = new Bundle();
                bundle.putString("ad_Changer", adChanger);
                bundle.putString("serverlink", serverLink);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers an activity torn down before the banner was looked up; destroying
        // releases the banner before the activity goes.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }
}

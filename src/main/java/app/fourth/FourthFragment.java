/*
 * Opens one of two activities from two buttons, showing an interstitial ad first when one has
 * loaded. onCreateView starts the ad load and routes both buttons to onClick, which passes the
 * chosen activity class to showAdThenOpen. The loaded ad lives in the interstitialAd field, which
 * the load callbacks set and showAdThenOpen reads and clears. With an ad, navigation waits for the
 * ad's dismiss or show-failure callback; without one, it happens at once.
 */
package app.fourth;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.melrilio.app.R;
import com.melrilio.app.twoD.MainActivityTwoD;
import com.melrilio.app.twoD.VipCard;
import com.melrilio.app.twoD.VipImage;

public class FourthFragment extends Fragment implements View.OnClickListener{

    public View rootView;
    public MainActivityTwoD activity;
    public Button vipCardButton,vipImageButton;
    /**
     * Null until a load succeeds, and reset to null after each show attempt. A tap before loading
     * finishes therefore opens the target with no ad.
     */
    public InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The host must be a MainActivityTwoD or this cast throws. The same reference is the ad's
        // context and the Intent source later.
        activity = (MainActivityTwoD) getActivity();


        // إعداد الإعلان
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so the buttons below are usable before any ad arrives.
        InterstitialAd.load(
                activity,
                activity.getResources().getString(R.string.inter),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // تخزين الإعلان
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // ما في إعلان جاهز
                        interstitialAd = null;
                    }
                }
        );

        rootView = inflater.inflate(R.layout.fragment_fourth, container, false);
        vipCardButton= rootView.findViewById(R.id.b1);
        vipImageButton= rootView.findViewById(R.id.b2);

        vipCardButton.setOnClickListener(this);
        vipImageButton.setOnClickListener(this);



        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Only ids b1 and b2 are handled; any other view id does nothing.
        switch (v.getId()){

            case R.id.b1:
                showAdThenOpen(VipCard.class);
                break;
            case R.id.b2:
                showAdThenOpen(VipImage.class);
                break;

        }
    }
    /**
     * The target opens exactly once per call: from one of the two ad callbacks, or directly when
     * no ad is stored.
     */
    public final void showAdThenOpen(final Class<?> targetClass) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the field means later taps open directly. Ads are loaded only in
                    // onCreateView, so no new ad arrives until the view is recreated.
                    interstitialAd = null;
                    Intent intent = new Intent(activity, targetClass);
                    Bundle bundle = new Bundle();
                    // All three launch paths put the same two extras on the Intent.
                    bundle.putString("title","3d");
                    bundle.putString("photo","");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    interstitialAd = null;
                    Intent intent = new Intent(activity, targetClass);
                    Bundle bundle = new Bundle();
                    bundle.putString("title","3d");
                    bundle.putString("photo","");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        } else {
            // ما في إعلان جاهز → افتح مباشرة
            Intent intent = new Intent(activity, targetClass);
            Bundle bundle = new Bundle();
            bundle.putString("title","3d");
            bundle.putString("photo","");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}

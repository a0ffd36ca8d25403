// Stand-in for Google Mobile Ads' start-up: there is nothing to set up, so initialization
// completes on the calling thread and tells the listener at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The SDK calls this back later, not within initialize.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}

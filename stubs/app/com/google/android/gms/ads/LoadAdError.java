// Stand-in for Google Mobile Ads' load ad error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

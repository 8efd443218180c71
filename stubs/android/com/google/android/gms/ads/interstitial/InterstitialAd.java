/*
 * load calls onAdLoaded at once and never fails, unlike AdMob's asynchronous load.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import adstub.PlaceholderAd;

/** Stand-in for AdMob, not served here: a load answers with a placeholder ad. */
public class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        PlaceholderAd.show(activity, "AdMob interstitial " + adUnitId);
    }
}

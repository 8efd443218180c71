package com.google.android.gms.ads.interstitial;

/** Stand-in for AdMob, not served here: a load answers with a placeholder ad. */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}

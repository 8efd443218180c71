package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdRequest;

import adstub.PlaceholderAd;

/** Stand-in for Yandex Mobile Ads, not served here: a load answers with a placeholder ad. */
public class InterstitialAd {
    private final Activity activity;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        PlaceholderAd.show(activity, "Yandex interstitial " + adUnitId);
    }
}

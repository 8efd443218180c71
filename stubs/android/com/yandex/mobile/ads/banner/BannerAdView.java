package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;

import adstub.PlaceholderAd;

/** Stand-in for Yandex Mobile Ads, not served here: a load answers with a placeholder ad. */
public class BannerAdView extends FrameLayout {
    private String adUnitId;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        removeAllViews();
        addView(PlaceholderAd.view(getContext(), "Yandex banner " + adUnitId));
    }
}

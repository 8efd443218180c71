package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.PlaceholderAd;

/** Stand-in for AdMob, not served here: a load answers with a placeholder ad. */
public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        removeAllViews();
        addView(PlaceholderAd.view(getContext(), "AdMob banner " + adUnitId));
    }
}

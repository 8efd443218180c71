package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import adstub.PlaceholderAd;

/** Stand-in for Unity Ads, not served here: a load answers with a placeholder ad. */
public class BannerView extends FrameLayout {
    private final String placementId;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void load() {
        removeAllViews();
        addView(PlaceholderAd.view(getContext(), "Unity banner " + placementId));
    }
}

package com.yandex.mobile.ads.nativeads;

import android.content.Context;

/** Stand-in for Yandex Mobile Ads, not served here: a load answers with a placeholder ad. */
public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        listener.onAdLoaded(new NativeAd(configuration.adUnitId));
    }
}

package com.yandex.mobile.ads.nativeads;

/** Stand-in for Yandex Mobile Ads, not served here: a load answers with a placeholder ad. */
public interface NativeAdLoadListener {
    void onAdLoaded(NativeAd nativeAd);
}

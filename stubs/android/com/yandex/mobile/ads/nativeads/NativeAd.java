package com.yandex.mobile.ads.nativeads;

/** Stand-in for Yandex Mobile Ads, not served here: a load answers with a placeholder ad. */
public class NativeAd {
    private final String adUnitId;

    NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getTitle() {
        return "Yandex native " + adUnitId;
    }
}

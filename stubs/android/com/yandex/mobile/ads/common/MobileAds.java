package com.yandex.mobile.ads.common;

import android.content.Context;

/** Stand-in for Yandex Mobile Ads, not served here: a load answers with a placeholder ad. */
public class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}

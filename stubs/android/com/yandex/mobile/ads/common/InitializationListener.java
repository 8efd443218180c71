package com.yandex.mobile.ads.common;

/** Stand-in for Yandex Mobile Ads, not served here: a load answers with a placeholder ad. */
public interface InitializationListener {
    void onInitializationCompleted();
}

package com.yandex.mobile.ads.common;

/** Stand-in for Yandex Mobile Ads, not served here: a load answers with a placeholder ad. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

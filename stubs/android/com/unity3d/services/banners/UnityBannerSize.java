package com.unity3d.services.banners;

/** Stand-in for Unity Ads, not served here: a load answers with a placeholder ad. */
public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}

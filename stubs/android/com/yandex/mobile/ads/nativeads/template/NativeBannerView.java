package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.nativeads.NativeAd;

import adstub.PlaceholderAd;

/** Stand-in for Yandex Mobile Ads, not served here: a load answers with a placeholder ad. */
public class NativeBannerView extends FrameLayout {
    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAd(NativeAd nativeAd) {
        removeAllViews();
        addView(PlaceholderAd.view(getContext(), nativeAd.getTitle()));
    }
}

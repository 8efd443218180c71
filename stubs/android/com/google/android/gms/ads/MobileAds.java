package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob, not served here: a load answers with a placeholder ad. */
public class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {
        // the stand-in has no ad server to reach
    }
}

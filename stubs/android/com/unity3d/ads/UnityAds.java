package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import adstub.PlaceholderAd;

/** Stand-in for Unity Ads, not served here: a load answers with a placeholder ad. */
public class UnityAds {
    private static final Set<String> loaded = new HashSet<>();

    private UnityAds() {}

    public static void initialize(Context context, String gameId, boolean testMode) {
        // the stand-in has no ad server to reach
    }

    public static void load(String placementId) {
        loaded.add(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (loaded.remove(placementId)) {
            PlaceholderAd.show(activity, "Unity interstitial " + placementId);
        }
    }
}

/*
 * Process-wide static holders for the remote configuration: SplashScreen overwrites most of these
 * fields from the config JSON, and later screens read them directly. The values last only as long
 * as the process, so the initialized defaults apply until that parse runs.
 */
package com.pl3.latinopro;

import org.json.JSONArray;

public class Variables {
    public static boolean testMode = true;

    public static boolean isPAG;
    public static String pangleInter;
    public static String appIdPangle;

    /**
     * Milliseconds; SplashScreen replaces it with the config's seconds times 1000.
     */
    public static int loadingTime = 3000;
    public static boolean maintenance;
    public static boolean redirect;
    public static String officialAppUrl;
    public static String moreAppsUrl;
    public static String redirectUrl;
    public static String oneSignal;
    public static boolean gfirst;
    public static boolean first_time;
    public static boolean isRate;
    public static String murl;
    public static String appid;
    public static int num_mod;


    /**
     * Array of per-screen switches read by index; StartActivity reads index 1 as a boolean.
     */
    public static JSONArray activities;

    public static boolean isFan;
    /**
     * AdMob starts enabled, while the other networks' flags default to false until the config sets
     * them.
     */
    public static boolean isAdMob = true;
    public static boolean isAppLovin;
    public static boolean isYandex;
    public static boolean isUnity;

    // Banner IDs

    public static String adMobBannerId = "ca-app-pub-3940256099942544/6300978111";
    public static String fanBannerId;
    public static String appLovinBannerId;
    public static String yandexBannerId;
    public static String unityBannerId;



    // Native IDs

    public static String adMobNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String fanNativeId;
    public static String appLovinNativeId;
    public static String yandexNativeId;

    // Interstitial IDs

    public static String adMobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String fanInterstitialId;
    public static String appLovinInterstitialId;
    public static String yandexInterstitialId;
    public static String unityInterstitialId;
    public static String unityGameId;






}

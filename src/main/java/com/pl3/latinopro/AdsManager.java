/*
 * Shows banner, native and interstitial ads from one of five networks, chosen by the flags in
 * Variables. The constructor starts the SDK of every flag that is on, but only for the first
 * AdsManager in the process, because sdkStarted is static. showBanner, showNative and
 * loadInterstitial each take the first flag that is on, in the order AdMob, FAN, AppLovin, Yandex,
 * Unity, so with several flags on only the first network's ads appear. loadInterstitial keeps the
 * ad it starts loading in a field of this instance and showInterstitial reads those fields, so
 * both must be called on the same instance, load first.
 */
package com.pl3.latinopro;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

/** Shows the ads of the network that the config activates, with that network's ids from Variables. */
public class AdsManager {
    private static final String TAG = "AdsManager";
    /**
     * Static, so it lasts for the process: a flag switched on after the first instance is built
     * starts no SDK here.
     */
    private static boolean sdkStarted;
    private final Activity activity;
    private InterstitialAd adMobInterstitial;
    private com.facebook.ads.InterstitialAd fanInterstitial;
    private MaxInterstitialAd appLovinInterstitial;
    private com.yandex.mobile.ads.interstitial.InterstitialAd yandexInterstitial;

    public AdsManager(Activity activity) {
        this.activity = activity;
        if (sdkStarted) {
            return;
        }
        // Set before any SDK call, so every later instance returns at the check above.
        sdkStarted = true;
        // Unlike the show methods, these checks are not exclusive: every network whose flag is on
        // is initialized.
        if (Variables.isAdMob) {
            MobileAds.initialize(activity);
        }
        if (Variables.isFan) {
            AudienceNetworkAds.initialize(activity);
        }
        if (Variables.isAppLovin) {
            AppLovinSdk.getInstance(activity).setMediationProvider("max");
            AppLovinSdk.initializeSdk(activity);
        }
        if (Variables.isYandex) {
            com.yandex.mobile.ads.common.MobileAds.initialize(activity, () -> Log.d(TAG, "Yandex started"));
        }
        if (Variables.isUnity) {
            UnityAds.initialize(activity, Variables.unityGameId, Variables.testMode);
        }
    }

    /**
     * Adds one banner view to the container and then starts its load, so the view already sits in
     * the layout while the ad arrives. Nothing is added when no flag is on, and each call adds
     * another view because the container is not cleared.
     */
    public void showBanner(ViewGroup container) {
        if (Variables.isAdMob) {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(Variables.adMobBannerId);
            container.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } else if (Variables.isFan) {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, Variables.fanBannerId,
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            container.addView(adView);
            adView.loadAd();
        } else if (Variables.isAppLovin) {
            MaxAdView adView = new MaxAdView(Variables.appLovinBannerId, activity);
            container.addView(adView);
            adView.loadAd();
        } else if (Variables.isYandex) {
            BannerAdView adView = new BannerAdView(activity);
            adView.setAdUnitId(Variables.yandexBannerId);
            container.addView(adView);
            adView.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
        } else if (Variables.isUnity) {
            BannerView adView = new BannerView(activity, Variables.unityBannerId, new UnityBannerSize(320, 50));
            container.addView(adView);
            adView.load();
        }
    }

    /**
     * Loads one native ad for the first enabled network. AdMob fills the headline, body and action
     * texts of adMobView and puts it in adMobFrame. FAN fills fanLayout and adChoicesContainer,
     * AppLovin puts its own view into adMobFrame, and Yandex binds to yandexView. Unity has no
     * branch, so with only Unity on nothing is shown. The views that the chosen network does not
     * use are left untouched.
     */
    public void showNative(FrameLayout adMobFrame, NativeAdView adMobView, NativeAdLayout fanLayout,
                           LinearLayout adChoicesContainer, NativeBannerView yandexView) {
        if (Variables.isAdMob) {
            new AdLoader.Builder(activity, Variables.adMobNativeId).forNativeAd(nativeAd -> {
                setText(adMobView, R.id.ad_headline, nativeAd.getHeadline());
                setText(adMobView, R.id.ad_body, nativeAd.getBody());
                setText(adMobView, R.id.ad_call_to_action, nativeAd.getCallToAction());
                adMobView.setNativeAd(nativeAd);
                // Cleared first, so a second load replaces the earlier ad instead of stacking
                // beside it.
                adMobFrame.removeAllViews();
                adMobFrame.addView(adMobView);
            }).build().loadAd(new AdRequest.Builder().build());
        } else if (Variables.isFan) {
            com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(activity, Variables.fanNativeId);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    // The layout is built only once the ad has loaded, so its headline, body and
                    // action are ready for showFanNative.
                    showFanNative(nativeAd, fanLayout, adChoicesContainer);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d(TAG, "FAN native: " + adError.getErrorMessage());
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            nativeAd.loadAd();
        } else if (Variables.isAppLovin) {
            MaxNativeAdLoader loader = new MaxNativeAdLoader(Variables.appLovinNativeId, activity);
            loader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
                    // The AppLovin view reuses the frame that AdMob uses.
                    adMobFrame.removeAllViews();
                    adMobFrame.addView(adView);
                }
            });
            loader.loadAd();
        } else if (Variables.isYandex) {
            NativeAdLoader loader = new NativeAdLoader(activity);
            loader.setNativeAdLoadListener(yandexView::setAd);
            loader.loadAd(new NativeAdRequestConfiguration.Builder(Variables.yandexNativeId).build());
        }
    }

    /**
     * Inflates native_fan_layout without attaching it, replaces whatever fanLayout held, and puts
     * a fresh AdOptionsView in adChoicesContainer. It then fills the three texts and registers the
     * whole view with its media and icon views, so the ad responds to taps on it.
     */
    private void showFanNative(com.facebook.ads.NativeAd nativeAd, NativeAdLayout fanLayout, LinearLayout adChoicesContainer) {
        View adView = activity.getLayoutInflater().inflate(R.layout.native_fan_layout, fanLayout, false);
        fanLayout.removeAllViews();
        fanLayout.addView(adView);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(new AdOptionsView(activity, nativeAd, fanLayout));
        setText(adView, R.id.native_ad_title, nativeAd.getAdHeadline());
        setText(adView, R.id.native_ad_body, nativeAd.getAdBodyText());
        setText(adView, R.id.native_ad_call_to_action, nativeAd.getAdCallToAction());
        MediaView media = adView.findViewById(R.id.native_ad_media);
        MediaView icon = adView.findViewById(R.id.native_ad_icon);
        nativeAd.registerViewForInteraction(adView, media, icon);
    }

    /**
     * The id must name a TextView inside adView. A missing view ends in a NullPointerException,
     * and a view of another type ends in a ClassCastException.
     */
    private static void setText(View adView, int id, String text) {
        ((TextView) adView.findViewById(id)).setText(text);
    }

    /**
     * Starts loading one interstitial for the first enabled network. FAN, AppLovin and Yandex get
     * a new object at once, which replaces any earlier one in their field. AdMob's field is set
     * only when its callback reports a load, so it stays as it was until then. Unity keeps no
     * object and loads by placement id.
     */
    public void loadInterstitial() {
        if (Variables.isAdMob) {
            InterstitialAd.load(activity, Variables.adMobInterstitialId, new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            adMobInterstitial = interstitialAd;
                        }
                    });
        } else if (Variables.isFan) {
            fanInterstitial = new com.facebook.ads.InterstitialAd(activity, Variables.fanInterstitialId);
            fanInterstitial.loadAd();
        } else if (Variables.isAppLovin) {
            appLovinInterstitial = new MaxInterstitialAd(Variables.appLovinInterstitialId, activity);
            appLovinInterstitial.loadAd();
        } else if (Variables.isYandex) {
            yandexInterstitial = new com.yandex.mobile.ads.interstitial.InterstitialAd(activity);
            yandexInterstitial.setAdUnitId(Variables.yandexInterstitialId);
            yandexInterstitial.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());
        } else if (Variables.isUnity) {
            UnityAds.load(Variables.unityInterstitialId);
        }
    }

    /**
     * Shows the first interstitial that is ready, checking in the same order as the load. AdMob
     * counts as ready once its field is set, and the other three ask their ad whether it is
     * loaded. Unity is asked to show by id whenever its flag is on, because no Unity object is
     * kept. When nothing matches, nothing is shown.
     */
    public void showInterstitial() {
        if (adMobInterstitial != null) {
            adMobInterstitial.show(activity);
        } else if (fanInterstitial != null && fanInterstitial.isAdLoaded()) {
            fanInterstitial.show();
        } else if (appLovinInterstitial != null && appLovinInterstitial.isReady()) {
            appLovinInterstitial.showAd();
        } else if (yandexInterstitial != null && yandexInterstitial.isLoaded()) {
            yandexInterstitial.show();
        } else if (Variables.isUnity) {
            UnityAds.show(activity, Variables.unityInterstitialId);
        }
    }
}

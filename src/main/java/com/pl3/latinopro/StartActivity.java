/*
 * Intermediate screen before ChooseActivity that shows a native ad and, when the start button is
 * pressed, waits behind a loading dialog before moving on. Both ad steps are switched on by the
 * boolean at index 1 of Variables.activities, which SplashScreen fills from the remote config; the
 * delay comes from Variables.loadingTime.
 */
package com.pl3.latinopro;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import org.json.JSONException;

public class StartActivity extends AppCompatActivity {
    LoadingDialog loadingDialog;
    AdsManager adsManager;
    Button startButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set the view now
        setContentView(R.layout.activity_start);
        adsManager = new AdsManager(this);
        startButton = findViewById(R.id.buttonStart);
        loadingDialog = new LoadingDialog(StartActivity.this);
        setupNativeAds();
        startButton.setOnClickListener(v -> navigateWithInterstitialAd());

    }

    /**
     * Inflates the AdMob native template without a parent and passes it, with the other networks'
     * placeholders from the layout, to AdsManager.showNative. If index 1 of activities is absent
     * or not a boolean, the exception is only logged and no ad is requested.
     */
    private void setupNativeAds() {
        FrameLayout fl_adplaceholder = findViewById(R.id.adMob_native);
        @SuppressLint("InflateParams") NativeAdView adMobView = (NativeAdView) getLayoutInflater()
                .inflate(R.layout.native_admob_layout, null);

        NativeAdLayout fan_native_layout = findViewById(R.id.fan_native);

        LinearLayout fan_AdChoices_container = findViewById(R.id.ad_choices_container);
        NativeBannerView native_banner_view = findViewById(R.id.yanDex_native);
        try {
            if (Variables.activities.getBoolean(1)) {
                adsManager.showNative(
                        fl_adplaceholder,
                        adMobView,
                        fan_native_layout,
                        fan_AdChoices_container,
                        native_banner_view
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog, then after loadingTime milliseconds (3000 unless the config
     * changed it) dismisses it and starts ChooseActivity. When ads are on, the interstitial is
     * loaded at tap time and shown right after the new activity starts. A JSONException is
     * rethrown here, unlike in setupNativeAds.
     */
    private void navigateWithInterstitialAd() {
        final Intent intent = new Intent(StartActivity.this, ChooseActivity.class);
        loadingDialog.startLoadingDialog();
        try {
            if (Variables.activities.getBoolean(1)) {
                adsManager.loadInterstitial();
                // Handler() binds to the calling thread's looper, which is the main thread for a
                // click, so the delayed task runs on the UI thread.
                new Handler().postDelayed(() -> {
                    loadingDialog.dismissDialog();
                    startActivity(intent);
                    adsManager.showInterstitial();
                }, Variables.loadingTime);
            } else {
                new Handler().postDelayed(() -> {
                    loadingDialog.dismissDialog();
                    startActivity(intent);
                }, Variables.loadingTime);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}

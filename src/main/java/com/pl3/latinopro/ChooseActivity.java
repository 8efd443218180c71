/*
 * Offers three buttons that all lead to PrivacyActivity through the same step: a loading dialog
 * stays up for Variables.loadingTime milliseconds, then the next screen starts. Index 2 of
 * Variables.activities decides whether this screen shows a banner and an interstitial.
 */
package com.pl3.latinopro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;

public class ChooseActivity extends AppCompatActivity {
    LoadingDialog loadingDialog;
    AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        adsManager = new AdsManager(this);
        loadingDialog = new LoadingDialog(ChooseActivity.this);
        try {
            // getBoolean throws JSONException when index 2 is missing or holds no boolean value;
            // it is rethrown unchecked, so the screen fails to open.
            if (Variables.activities.getBoolean(2)) {
                adsManager.showBanner(findViewById(R.id.banner_container));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        findViewById(R.id.buttonM3UFile).setOnClickListener(v -> navigateWithInterstitialAd());
        findViewById(R.id.buttonM3ULink).setOnClickListener(v -> navigateWithInterstitialAd());
        findViewById(R.id.buttonNoM3ULink).setOnClickListener(v -> navigateWithInterstitialAd());
    }

    private void navigateWithInterstitialAd() {
        final Intent intent = new Intent(ChooseActivity.this, PrivacyActivity.class);
        loadingDialog.startLoadingDialog();
        try {
            // Read once and captured, so the show after the delay follows the same choice as the
            // load.
            boolean withAd = Variables.activities.getBoolean(2);
            if (withAd) {
                adsManager.loadInterstitial();
            }
            // The delay gives the interstitial time to load. The next screen starts first and the
            // ad is shown over it, or not at all if it is still loading (Unity excepted).
            new Handler().postDelayed(() -> {
                loadingDialog.dismissDialog();
                startActivity(intent);
                if (withAd) {
                    adsManager.showInterstitial();
                }
            }, Variables.loadingTime);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}

package com.pl3.latinopro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import org.json.JSONException;

public class NotABotActivity extends AppCompatActivity {

    private CheckBox checkBoxNotABot;
    private Button buttonConfirm;
    private LoadingDialog loadingDialog;
    private AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_abot);

        // Initialize views
        checkBoxNotABot = findViewById(R.id.checkBoxNotABot);
        buttonConfirm = findViewById(R.id.buttonConfirm);
        adsManager = new AdsManager(this);
        loadingDialog = new LoadingDialog(this);
        setupNativeAds();
        buttonConfirm.setOnClickListener(view -> confirmAndNavigate());
    }

    private void setupNativeAds() {

        FrameLayout adMobContainer = findViewById(R.id.adMob_native);
        NativeAdView adMobLayout = (NativeAdView) getLayoutInflater().inflate(R.layout.native_admob_layout, null);
        NativeAdLayout fanNativeAdLayout = findViewById(R.id.fan_native);
        NativeBannerView yandexNativeAdLayout = findViewById(R.id.yanDex_native);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        try {
            if (Variables.activities.getBoolean(4)){
                adsManager.showNative(adMobContainer,adMobLayout,fanNativeAdLayout,adChoicesContainer,yandexNativeAdLayout);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
    private void confirmAndNavigate() {
        if (checkBoxNotABot.isChecked()) {
            Intent intent = new Intent(this, MainActivity.class);
            loadingDialog.startLoadingDialog();
            try {
                if (Variables.activities.getBoolean(4)){
                    adsManager.loadInterstitial();
                    new Handler().postDelayed(() -> {
                        loadingDialog.dismissDialog();
                        startActivity(intent);
                        adsManager.showInterstitial();
                    }, Variables.loadingTime);

                }else{
                    new Handler().postDelayed(() -> {
                        loadingDialog.dismissDialog();
                        startActivity(intent);
                    }, Variables.loadingTime);

                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }



        } else {
            Toast.makeText(this, "Please confirme that you are not a bot", Toast.LENGTH_SHORT).show();
        }
    }
}

package com.pl3.latinopro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;

public class PrivacyActivity extends Activity {
    private CheckBox agreementCheckbox;
    private Button nextButton;
    private ScrollView scrollView;
    private TextView privacyTextView;
    private AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        // Initialize views
        agreementCheckbox = findViewById(R.id.agree_checkbox);
        nextButton = findViewById(R.id.next_button);
        scrollView = findViewById(R.id.scroll_view);
        privacyTextView = findViewById(R.id.privacy_text);
        adsManager = new AdsManager(this);
        try {
            if (Variables.activities.getBoolean(3)){
                adsManager.showBanner(findViewById(R.id.banner_container));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        nextButton.setOnClickListener(view -> {
            if (agreementCheckbox.isChecked()) {
                // Agreement box checked: show the interstitial and navigate to the next activity
                goToNextActivityWithInterstitial();
            } else if (!agreementCheckbox.isChecked()) {
                Toast.makeText(PrivacyActivity.this, "Please agree to the privacy policy", Toast.LENGTH_SHORT).show();
            }
        });
    }



    private void goToNextActivityWithInterstitial() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.startLoadingDialog();
        Intent nextIntent = new Intent(getApplicationContext(), NotABotActivity.class);
        try {
            if (Variables.activities.getBoolean(3)){
                adsManager.loadInterstitial();
                new Handler().postDelayed(() -> {
                    loadingDialog.dismissDialog();
                    startActivity(nextIntent);
                    adsManager.showInterstitial();
                }, Variables.loadingTime);

            }else{
                new Handler().postDelayed(() -> {
                    loadingDialog.dismissDialog();
                    startActivity(nextIntent);
                }, Variables.loadingTime);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}

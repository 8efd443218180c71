package com.pl3.latinopro;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ChannelAdapter adapter;
    private ProgressBar progressBar;
    private List<Channel> channelList;
    private float ratingValue;
    private AdsManager adsManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        progressBar = findViewById(R.id.progressBar);

        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        channelList = new ArrayList<>();
        adapter = new ChannelAdapter(this, channelList);
        recyclerView.setAdapter(adapter);



        adsManager = new AdsManager(this);
        try {
            if (Variables.activities.getBoolean(5)) {
                adsManager.showBanner(findViewById(R.id.banner_container));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Check if data is already present in shared preferences
        handleIntentData();

        // Check if rate dialog should be shown
        if (Variables.isRate && shouldShowRateDialog()) {
            showRateDialog();
        }
    }

    private List<Channel> getChannelDataFromSharedPreferences() {
        SharedPreferences sharedPreferences = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        String channelJson = sharedPreferences.getString("channels", "");

        Gson gson = new Gson();
        Type type = new TypeToken<List<Channel>>() {}.getType();
        return gson.fromJson(channelJson, type);

    }

    private void handleIntentData() {
        // Use channels from shared preferences if present, otherwise load from API
        if (getChannelDataFromSharedPreferences() != null) {
            // If channels are present, set the adapter with the channel list
            List<Channel> channels = getChannelDataFromSharedPreferences();
            channelList.addAll(channels);
            adapter.notifyDataSetChanged();

            Log.d("got it ","got it from shared pref");
        } else {
            // If data is not present in shared preferences, load from API
            loadChannelData();
        }
    }

    private void loadChannelData() {
        progressBar.setVisibility(View.VISIBLE);

        String dataUrl = "https://pl.iptv2021.com/api/v4/playlist?tz=1&region=0&limit=0&epg=0&epgcnt=1&epg_limit=1&installts=1702725921&needCategories=1";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, dataUrl, null,
                response -> {
                    try {
                        JSONArray channelsArray = response.getJSONArray("channels");
                        for (int i = 0; i < channelsArray.length(); i++) {
                            JSONObject channelObject = channelsArray.getJSONObject(i);

                            // Create a Channel object and set its properties
                            Channel channel = new Channel();
                            channel.setOur_id(channelObject.getInt("our_id"));
                            channel.setName_ru(channelObject.getString("name_ru"));
                            channel.setImage(channelObject.getString("image"));
                            channel.setUrl(channelObject.getString("url"));

                            channelList.add(channel);
                        }
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                    }


                },
                error -> progressBar.setVisibility(View.GONE)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("x-lhd-agent", "{\"platform\":\"android\",\"app\":\"tv.brasil.digital\",\"version_name\":\"1.0.7\",\"version_code\":\"8\",\"sdk\":\"25\",\"name\":\"Samsung+Sm-g988n\",\"device_id\":\"YOUR_DEVICE_ID\",\"is_huawei\":\"0\"}");
                return headers;
            }
        };

        Volley.newRequestQueue(MainActivity.this).add(request);

    }

    public void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout linear = new LinearLayout(this);
        RatingBar rating = new RatingBar(this);
        LinearLayout.LayoutParams lparams = new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lparams.setMargins(0, 24, 0, 0);
        rating.setLayoutParams(lparams);
        rating.setNumStars(5);
        rating.setStepSize(1);
        linear.addView(rating);
        linear.setGravity(Gravity.CENTER);
        builder.setTitle("Add Rating: ");
        builder.setView(linear);
        rating.setOnRatingBarChangeListener((ratingBar, value, fromUser) -> {
            this.ratingValue = value;
            System.out.println("Rated val:" + value);
        });
        builder.setPositiveButton(android.R.string.ok, (dialog, id) -> {
            if (this.ratingValue >= 3) {
                String packageName = MainActivity.this.getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            } else {
                Toast.makeText(MainActivity.this.getBaseContext(), "Thank you.", Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        }).setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
        builder.create();
        builder.show();
        updateRateDialogShown();
    }

    private boolean shouldShowRateDialog() {
        // Check if the rate dialog has already been shown
        SharedPreferences sharedPreferences = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        return !sharedPreferences.getBoolean("rateDialogShown", false);
    }

    private void updateRateDialogShown() {
        // Update shared preference when the rate dialog is shown
        SharedPreferences sharedPreferences = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("rateDialogShown", true);
        editor.apply();
    }
}

/*
 * Startup screen that fetches two remote JSON documents in parallel, one with app and ad
 * configuration and one with a channel playlist, and then sends the user to the next screen.
 * onCreate fires both requests on separate Volley queues. Each success callback copies its data
 * out, the configuration into the static Variables fields and the channels into shared preferences
 * as JSON. It then sets its own flag and calls checkAndStartMainActivity, which acts only once
 * both flags are set, so whichever response arrives second triggers navigation. Any network or
 * parsing failure shows a toast and closes the screen without navigating.
 */
package com.pl3.latinopro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.onesignal.Continue;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity {
    /**
     * Set by the config callback only after every config field has parsed; together with
     * isChannelsLoaded it gates navigation.
     */
    private final AtomicBoolean isConfigLoaded = new AtomicBoolean(false);
    /**
     * Set only after the channel list has been saved to preferences.
     */
    private final AtomicBoolean isChannelsLoaded = new AtomicBoolean(false);
    private List<Channel> channelList = new ArrayList<>();
    /**
     * Each request gets its own queue, and both queues are stopped in onDestroy.
     */
    private RequestQueue channelQueue;
    private RequestQueue configQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // The config request is queued before the playlist request, but the two run independently
        // and may complete in either order.
        getData("https://apps.example/pl3update.json");
        // Once the activity is loaded, proceed to load data
        loadChannelData();
    }

    interface DataLoadListener {
        void onDataLoaded(List<Channel> channels);
    }

    /**
     * Requests the playlist and turns each entry of its channels array into a Channel with only
     * four fields: our_id, name_ru, image and url. A missing array or field throws inside the try,
     * so one bad entry discards the whole list and closes the screen. An empty array is accepted:
     * an empty list is saved and the flag is still set.
     */
    private void loadChannelData() {
        String url = "https://pl.iptv2021.com/api/v4/playlist?tz=1&region=0&limit=0&epg=0&epgcnt=1&epg_limit=1&installts=1702725921&needCategories=1";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        List<Channel> channels = new ArrayList<>();
                        JSONArray channelsArray = response.getJSONArray("channels");
                        for (int i = 0; i < channelsArray.length(); i++) {
                            JSONObject channelObject = channelsArray.getJSONObject(i);
                            Channel channel = new Channel();
                            channel.setOur_id(channelObject.getInt("our_id"));
                            channel.setName_ru(channelObject.getString("name_ru"));
                            channel.setImage(channelObject.getString("image"));
                            channel.setUrl(channelObject.getString("url"));
                            channels.add(channel);
                        }
                        // Saving comes before setting the flag, so the list is already in
                        // preferences when navigation may start.
                        saveChannelDataToSharedPreferences(channels);
                        isChannelsLoaded.set(true); // Channel data is loaded
                        checkAndStartMainActivity();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Error loading channels", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                },
                error -> {
                    Toast.makeText(getApplicationContext(), "Network error", Toast.LENGTH_SHORT).show();
                    finish();
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("x-lhd-agent", "{\"platform\":\"android\",\"app\":\"tv.brasil.digital\",\"version_name\":\"1.0.7\",\"version_code\":\"8\",\"sdk\":\"25\",\"name\":\"Samsung+Sm-g988n\",\"device_id\":\"YOUR_DEVICE_ID\",\"is_huawei\":\"0\"}");
                return headers;
            }
        };
        channelQueue = Volley.newRequestQueue(this);
        channelQueue.add(jsonObjectRequest);
    }


    /**
     * Serializes the list with Gson into one JSON string under key channels in AppPrefs, replacing
     * any earlier list. apply() updates the in-memory preferences at once and writes to disk in
     * the background.
     */
    private void saveChannelDataToSharedPreferences(List<Channel> channels) {
        SharedPreferences sharedPreferences = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(channels);
        editor.putString("channels", json);
        editor.apply();
    }
    /**
     * Fetches the configuration as text and copies it field by field into Variables. Fields are
     * assigned in order, so if a later key is missing, earlier fields stay overwritten while
     * isConfigLoaded stays false and the screen closes. Each ad network block must contain
     * activated plus its ID keys, or parsing fails.
     */
    public void getData(String url) {
        configQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Kept as a raw array; StartActivity reads its entries by index.
                            Variables.activities = object.getJSONArray("Activities");
                            JSONObject ads = object.getJSONObject("Ads");
                            JSONObject adMob = ads.getJSONObject("AdMob");

                            Variables.isAdMob = adMob.getBoolean("activated");
                            Variables.adMobBannerId = adMob.getString("banner");
                            Variables.adMobNativeId = adMob.getString("native");
                            Variables.adMobInterstitialId = adMob.getString("interstitial");

                            JSONObject fan = ads.getJSONObject("FAN");
                            Variables.isFan = fan.getBoolean("activated");
                            Variables.fanBannerId = fan.getString("banner");
                            Variables.fanNativeId = fan.getString("native");
                            Variables.fanInterstitialId = fan.getString("interstitial");

                            JSONObject appLovin = ads.getJSONObject("AppLovin");
                            Variables.isAppLovin = appLovin.getBoolean("activated");
                            Variables.appLovinBannerId = appLovin.getString("banner");
                            Variables.appLovinNativeId = appLovin.getString("native");
                            Variables.appLovinInterstitialId = appLovin.getString("interstitial");

                            JSONObject yandex = ads.getJSONObject("Yandex");
                            Variables.isYandex = yandex.getBoolean("activated");
                            Variables.yandexBannerId = yandex.getString("banner");
                            Variables.yandexNativeId = yandex.getString("native");
                            Variables.yandexInterstitialId = yandex.getString("interstitial");

                            JSONObject unity = ads.getJSONObject("Unity");
                            Variables.isUnity = unity.getBoolean("activated");
                            Variables.unityGameId = unity.getString("game_id");
                            Variables.unityBannerId = unity.getString("banner");
                            Variables.unityInterstitialId = unity.getString("interstitial");


                            JSONObject settings = object.getJSONObject("Config");
                            // The config gives seconds and loadingTime holds milliseconds, so 3
                            // becomes 3000, later used as a postDelayed delay.
                            Variables.loadingTime = settings.getInt("loading_time") * 1000;
                            Variables.maintenance = settings.getBoolean("maintenance");
                            Variables.redirect = settings.getBoolean("redirect");
                            Variables.redirectUrl = settings.getString("redirect_url");
                            Variables.officialAppUrl = settings.getString("official_appUrl");
                            Variables.moreAppsUrl = settings.getString("more_apps");
                            // Used as the OneSignal app ID in checkAndStartMainActivity.
                            Variables.oneSignal = settings.getString("one_signal");


                            Variables.gfirst = settings.getBoolean("gfirst");
                            Variables.first_time = settings.getBoolean("first_time");
                            Variables.isRate = settings.getBoolean("israte");
                            Variables.appid = settings.getString("appid");
                            Variables.murl = settings.getString("murl");
                            Variables.num_mod = settings.getInt("num_mod");

                            // Set only after the last field has parsed, so navigation never runs
                            // on a half-filled configuration.
                            isConfigLoaded.set(true); // Set the flag to true when config data is loaded
                            checkAndStartMainActivity();



                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error in JSON parsing", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Error in network request", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });

        configQueue.add(stringRequest);
    }

    /**
     * Called by both success callbacks. Volley delivers them one at a time on the main thread, so
     * only the second call sees both flags true and navigation runs once. OneSignal is therefore
     * initialized only after the config is loaded. The routing priority is maintenance first, then
     * redirect, then the first-launch rule.
     */
    private void checkAndStartMainActivity() {
        if (isConfigLoaded.get() && isChannelsLoaded.get()) {
            // Both config and channel data are loaded, proceed to the next screen
            final Intent intent;
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
            boolean previouslyStarted = preferences.getBoolean("pref_previously_started", false);
            OneSignal.initWithContext(this, Variables.oneSignal);
            // Asks for notification permission without falling back to the settings screen;
            // Continue.none() ignores the result.
            OneSignal.getNotifications().requestPermission(false, Continue.none());
            if (Variables.maintenance) {
                intent = new Intent(SplashScreen.this, MainActivity.class);// Go to Main Activity
            } else {
                // Opens redirectUrl in whatever app handles the VIEW intent, not in an activity of
                // this app.
                if (Variables.redirect) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(Variables.redirectUrl));// Go to Redirecting Page
                } else {
                    // Example: with gfirst true, the first launch records pref_previously_started
                    // and goes to StartActivity. Later launches go to StartActivity when
                    // first_time is false and to MainActivity when it is true.
                    if (Variables.gfirst) {
                        if (!previouslyStarted) {
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putBoolean("pref_previously_started", Boolean.TRUE);
                            // commit() writes synchronously, so the flag is on disk before this
                            // screen finishes.
                            edit.commit();
                            intent = new Intent(SplashScreen.this, StartActivity.class);// Go to Ads & Loading Page
                        } else {
                            Log.d("first time ", String.valueOf(Variables.first_time));
                            if (!Variables.first_time) {
                                intent = new Intent(SplashScreen.this, StartActivity.class);// Go to Ads & Loading Page
                            } else {
                                intent = new Intent(SplashScreen.this, MainActivity.class);// Go to Main Activity
                            }
                        }
                    } else {
                        intent = new Intent(SplashScreen.this, MainActivity.class);
                    }
                }
            }

            // finish() removes the splash screen from the back stack, so Back does not return to
            // it.
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both queues' dispatchers so no further requests run once the activity is gone.
        channelQueue.stop();
        configQueue.stop();
    }




}

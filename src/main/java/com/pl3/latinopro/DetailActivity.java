package com.pl3.latinopro;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.HashMap;
import java.util.Map;

public class DetailActivity extends AppCompatActivity {
    private PlayerView playerView;
    private ExoPlayer player;
    boolean fullscreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        playerView = findViewById(R.id.player_view);

        setLandscape();

        initializePlayer();
    }

    private void initializePlayer() {
        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter.Builder(getApplicationContext()).build();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getApplicationContext());

        // HTTP DataSource with Headers
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setTransferListener(defaultBandwidthMeter);

        Map<String, String> headers = new HashMap<>();
        headers.put("x-lhd-agent", "{\"platform\":\"android\",\"app\":\"tv.brasil.digital\",\"version_name\":\"1.0.7\",\"version_code\":\"8\",\"sdk\":\"25\",\"name\":\"Samsung+Sm-g988n\",\"device_id\":\"YOUR_DEVICE_ID\",\"is_huawei\":\"0\"}");

        httpDataSourceFactory.setDefaultRequestProperties(headers);

        // ExoPlayer.Builder
        player = new ExoPlayer.Builder(this)
                .setBandwidthMeter(defaultBandwidthMeter)
                .setTrackSelector(trackSelector)
                .build();

        playerView.setPlayer(player);

        String videoUrl = getIntent().getStringExtra("url");
        Uri uri = Uri.parse(videoUrl);
        HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(httpDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));

        // Add ExoPlayer Listener
        player.addListener(new Player.Listener() {
            private int retries;

            @Override
            public void onPlayerError(PlaybackException error) {
                // Retry playback on error, three times at most
                if (retries++ < 3) {
                    player.prepare();
                    player.play();
                }
            }
        });

        player.setMediaSource(hlsMediaSource);
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
    private void setLandscape() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}

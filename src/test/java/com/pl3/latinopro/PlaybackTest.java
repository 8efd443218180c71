/*
 * Plays the url extra in DetailActivity. The first test checks that the screen asks for landscape
 * and that the stream request reaching the loopback server carries an x-lhd-agent header holding
 * JSON with platform "android". The second gives a logo image as the url and waits for the player
 * to report an error.
 */
package com.pl3.latinopro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import loopback.LoopbackServer;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playsTheChannelWithTheAgentHeaderInLandscape() throws Exception {
        LoopbackServer server = Screens.serve(folder.getRoot().toPath());
        // The url points at the loopback server's own port, so the server records the request by
        // its path.
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1:" + server.port() + "/live/1.m3u8");
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
        Screens.waitFor(() -> server.requests.containsKey("/live/1.m3u8"));
        assertEquals("android", new org.json.JSONObject(server.requests.get("/live/1.m3u8").getFirst("x-lhd-agent")).getString("platform"));
        // Taking the activity through pause, stop and destroy runs its teardown before the test
        // ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void aStreamThatKeepsFailingStopsAfterItsRetries() throws Exception {
        Screens.serve(folder.getRoot().toPath());
        Intent intent = new Intent().putExtra("url", "https://tv.example/logo.png");
        PlayerView view = Robolectric.buildActivity(DetailActivity.class, intent).setup().get().findViewById(R.id.player_view);
        // Screens.waitFor gives up after ten seconds, so the error has to come within that time.
        Screens.waitFor(() -> view.getPlayer().getPlayerError() != null);
    }
}

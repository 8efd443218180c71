/*
 * Checks where SplashScreen sends the app for each config. The first start goes to StartActivity,
 * sets the OneSignal app id and stores the channels. Later starts go to MainActivity unless a
 * config value changes the route, and a redirect gives an intent with data and no component. A
 * broken config, a missing config or a missing api folder each show their toast and start nothing.
 */
package com.pl3.latinopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String routeWith(Object... configValues) throws Exception {
        // Each call serves a new folder with the given Config values, while the prefs from earlier
        // starts stay.
        Screens.serve(folder.newFolder().toPath(), configValues);
        Intent intent = Screens.launch();
        // A redirect intent has no component, so its address is returned instead of a class name.
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getShortClassName();
    }

    @Test
    public void routesByConfigAndStoresChannels() throws Exception {
        assertEquals(".StartActivity", routeWith());
        assertEquals("onesignal-app-id", OneSignal.getAppId());
        String channels = RuntimeEnvironment.getApplication()
                .getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("channels", "");
        assertEquals("Canal Dos", new JSONArray(channels).getJSONObject(1).getString("name_ru"));
        // later starts
        assertEquals(".MainActivity", routeWith());
        assertEquals(".StartActivity", routeWith("first_time", false));
        assertEquals(".MainActivity", routeWith("gfirst", false));
        assertEquals(".MainActivity", routeWith("maintenance", true, "redirect", true));
        assertEquals("https://apps.example/new-app", routeWith("redirect", true));
    }

    @Test
    public void aBrokenConfigOrRequestShowsItsToastAndNoRoute() throws Exception {
        Path data = folder.getRoot().toPath();
        Screens.serve(data);
        // A config with only Activities fails in parsing.
        Files.writeString(data.resolve("pl3update.json"), "{\"Activities\": [true]}");
        checkNoRoute("Error in JSON parsing");
        Files.delete(data.resolve("pl3update.json"));
        checkNoRoute("Error in network request");
        Screens.serve(data = folder.newFolder().toPath());
        Files.delete(data.resolve("api"));
        checkNoRoute("Network error");
    }

    private static void checkNoRoute(String toast) throws Exception {
        SplashScreen splash = Screens.start();
        Screens.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // The extra wait and idle let any late route be recorded before checking that none was
        // started.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}

/*
 * Walks StartActivity's native ad, its interstitial and ChooseActivity's banner with one network
 * flag on at a time, and compares the texts the ad views show. FAN is checked for its logged
 * native load error, and AppLovin only for running without throwing.
 */
package com.pl3.latinopro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        Screens.serve(folder.getRoot().toPath());
        Screens.launch();
        // The launch fills Variables from the served config; isAdMob is cleared afterwards so each
        // test turns on exactly the networks it names.
        Variables.isAdMob = false;
    }

    /** Start's native ad, its interstitial, then Choose's banner: what each shows. */
    private static String adsThroughStartAndChoose() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        String ads = Screens.texts(start.findViewById(R.id.adMob_native)) + Screens.texts(start.findViewById(R.id.yanDex_native));
        start.findViewById(R.id.buttonStart).performClick();
        // Moves the clock past the loading time so the delayed step starts Choose and shows the
        // interstitial, which is then read from the latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Variables.loadingTime));
        ads += Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        return ads + Screens.texts(Screens.next(start, ChooseActivity.class).findViewById(R.id.banner_container));
    }

    @Test
    public void eachStandInNetworkShowsItsAds() {
        Variables.isAdMob = true;
        assertEquals("AdMob native admob-native\nPlaceholder ad\nOpen\nAdMob interstitial admob-interstitial\n"
                + "AdMob banner admob-banner\n", adsThroughStartAndChoose());
        Variables.isAdMob = false;
        Variables.isYandex = true;
        assertEquals("Yandex native yandex-native\nYandex interstitial yandex-interstitial\nYandex banner yandex-banner\n",
                adsThroughStartAndChoose());
        Variables.isYandex = false;
        Variables.isUnity = true;
        // AdsManager has no Unity native branch, so the expected text starts with the
        // interstitial.
        assertEquals("Unity interstitial unity-interstitial\nUnity banner unity-banner\n", adsThroughStartAndChoose());
        // Each flag is switched off before the next one is switched on, since AdsManager uses the
        // first flag that is on in its order.
        Variables.isUnity = false;
    }

    @Test
    public void fanAndAppLovinTakeTheirLoadErrors() throws Exception {
        Variables.isFan = true;
        adsThroughStartAndChoose();
        Screens.waitFor(() -> ShadowLog.getLogsForTag("AdsManager").stream().anyMatch(log -> log.msg.startsWith("FAN native: ")));
        Variables.isFan = false;
        Variables.isAppLovin = true;
        adsThroughStartAndChoose();
        // No assertion follows: the AppLovin walk passes if its load callbacks, run on the main
        // looper after a second, throw nothing.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        Variables.isAppLovin = false;
    }
}

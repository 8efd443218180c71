/*
 * Walks Start, Choose, Privacy, NotABot and Main with every ad off. At each tap it checks that the
 * loading dialog stays up for the loading time, and that an unticked checkbox gives a toast
 * instead of the next screen.
 */
package com.pl3.latinopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Before
    public void setUp() throws Exception {
        Variables.activities = new JSONArray("[false, false, false, false, false, false]");
        // With 2000 ms, tap checks that the dialog is still showing at 1900 ms and gone at 2000
        // ms.
        Variables.loadingTime = 2000;
    }

    /** Taps the button: the loading dialog stays up for the loading time, then the next screen starts. */
    private static <T extends Activity> T tap(Activity screen, int button, Class<T> next) {
        screen.findViewById(button).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Stops 100 ms short of the delay, so the step that dismisses the dialog has not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Variables.loadingTime - 100));
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(loading.isShowing());
        // Also checks that the started screen is the expected class before building it.
        return Screens.next(screen, next);
    }

    private static void untickedShowsToast(Activity screen, int button, String toast) {
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Variables.loadingTime));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void startChoosePrivacyNotABotLeadToTheChannelsWhenTicked() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ChooseActivity choose = tap(start, R.id.buttonStart, ChooseActivity.class);
        // All three Choose buttons lead to Privacy, and the same Choose instance is tapped each
        // time.
        tap(choose, R.id.buttonM3UFile, PrivacyActivity.class);
        tap(choose, R.id.buttonM3ULink, PrivacyActivity.class);
        PrivacyActivity privacy = tap(choose, R.id.buttonNoM3ULink, PrivacyActivity.class);
        assertEquals(privacy.getString(R.string.privacytext), Screens.texts(privacy.findViewById(R.id.scroll_view)).trim());
        // Waits the full loading time before checking, so a delayed start would have been caught.
        untickedShowsToast(privacy, R.id.next_button, "Please agree to the privacy policy");
        ((CheckBox) privacy.findViewById(R.id.agree_checkbox)).setChecked(true);
        NotABotActivity notABot = tap(privacy, R.id.next_button, NotABotActivity.class);
        untickedShowsToast(notABot, R.id.buttonConfirm, "Please confirme that you are not a bot");
        ((CheckBox) notABot.findViewById(R.id.checkBoxNotABot)).setChecked(true);
        tap(notABot, R.id.buttonConfirm, MainActivity.class);
    }
}

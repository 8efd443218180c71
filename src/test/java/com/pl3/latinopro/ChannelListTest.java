/*
 * Checks MainActivity's channel list and rating dialog against the served sample data. Channels
 * stored under "channels" in AppPrefs are listed, and a tap opens DetailActivity with that
 * channel's url. With none stored, the playlist is fetched and listed, and the progress bar is
 * hidden. The rating dialog appears once, and its star count decides between a store page and a
 * toast.
 */
package com.pl3.latinopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Six false flags keep every ad off, and isRate stays off unless a test turns it on.
        Variables.activities = new JSONArray("[false, false, false, false, false, false]");
        Variables.isRate = false;
        Screens.serve(folder.getRoot().toPath());
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void storedChannelsShowAndATapOpensTheChannel() {
        // commit writes at once, so the prefs hold the list when MainActivity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit()
                .putString("channels", "[{\"name_ru\":\"Uno\",\"image\":\"i\",\"url\":\"u1\"},{\"name_ru\":\"Dos\",\"image\":\"i\",\"url\":\"u2\"}]")
                .commit();
        MainActivity main = start();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        assertEquals("Uno\nDos\n", Screens.texts(list));
        // Row 1 is "Dos", so the started intent must carry its url "u2".
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("u2", detail.getStringExtra("url"));
    }

    @Test
    public void withoutStoredChannelsItLoadsThePlaylist() throws Exception {
        MainActivity main = start();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // The playlist arrives asynchronously, so the looper is run until both rows exist.
        Screens.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Canal Uno\nCanal Dos\n", Screens.texts(list));
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        ImageView logo = list.getChildAt(1).findViewById(R.id.imageview_channel);
        // The logo comes through the adapter's Volley request, later than the row itself.
        Screens.waitFor(() -> logo.getDrawable() != null);
    }

    /**
     * The dialog's view is a LinearLayout whose first child is the RatingBar. The positive button
     * submits the rating, and idling runs whatever the click posts.
     */
    private static void rate(float stars) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).setRating(stars);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateDialogShowsOnceAndLeadsOnByStars() {
        Variables.isRate = true;
        MainActivity main = start();
        rate(3);
        // Three stars lead to the store page of this package.
        assertEquals("market://details?id=com.pl3.latinopro", shadowOf(main).getNextStartedActivity().getDataString());
        ShadowAlertDialog.reset();
        // A second start with the same prefs shows no dialog; clearing the prefs below makes it
        // show again.
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().clear().commit();
        main = start();
        rate(2);
        // Two stars start nothing and only show the thanks toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Thank you.", ShadowToast.getTextOfLatestToast());
    }
}

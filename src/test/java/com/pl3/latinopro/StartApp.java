/*
 * Starts the app on the sample data and prints each screen's text, moving from the splash screen
 * onward. Each intent a screen starts is turned into the next activity. The walk ends when a
 * screen starts nothing, which means it waits for a tap, or when it starts an intent with no
 * component, whose action and data are then printed.
 */
package com.pl3.latinopro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.time.Duration;

/** Starts the app on the sample data, as README says: not a test. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Screens.serve(Files.createTempDirectory("latinopro"));
        Activity screen = Screens.start();
        print(screen);
        Screens.waitFor(screen::isFinishing);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(next, intent).setup().get();
            // One second of looper time lets the new screen's delayed steps run and start its next
            // intent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            print(screen);
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println(intent == null ? "(waits for a tap)" : "-> " + intent.getAction() + " " + intent.getData());
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + "\n" + Screens.texts(screen.getWindow().getDecorView()));
    }
}

package com.pl3.latinopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import loopback.LoopbackServer;

final class Screens {
    private static final Path SAMPLE = Paths.get("stubs/server/data").toAbsolutePath();

    private Screens() {}

    /** Serves the sample data with the given keys and values set in its Config. */
    static LoopbackServer serve(Path folder, Object... configValues) throws Exception {
        for (String name : new String[] {"api", "live", "logo.png"}) {
            Files.createSymbolicLink(folder.resolve(name), SAMPLE.resolve(name));
        }
        JSONObject config = new JSONObject(Files.readString(SAMPLE.resolve("pl3update.json")));
        for (int i = 0; i < configValues.length; i += 2) {
            config.getJSONObject("Config").put((String) configValues[i], configValues[i + 1]);
        }
        Files.writeString(folder.resolve("pl3update.json"), config.toString());
        return LoopbackServer.serve(folder);
    }

    /** Starts the app as Android does. */
    static SplashScreen start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
    }

    /** Starts the app and returns the intent that the splash screen routes to. */
    static Intent launch() throws InterruptedException {
        SplashScreen splash = start();
        waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the screen that the activity asked for, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts that a view shows, one a line. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}

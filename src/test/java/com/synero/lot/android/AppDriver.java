package com.synero.lot.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.cloud.CloudServer;

/**
 * Drives the app as a person would under Robolectric: launches screens, lets time pass and follows
 * the screen the app opens next.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** The stand-in cloud that AppRunner started for this JVM. */
    public static CloudServer cloud() {
        try {
            return CloudServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper for the given time, as if the app were left alone that long. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The Intent of the next screen the app started, or null. */
    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the app started last, as Android would. */
    public static Activity followNext() throws ClassNotFoundException {
        Intent next = nextIntent();
        if (next == null || next.getComponent() == null) {
            throw new AssertionError("the app opened no screen");
        }
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return launch(cls, next);
    }
}

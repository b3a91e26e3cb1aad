package com.synero.lot.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.cloud.CloudServer;

/**
 * Drives the app as a person would under Robolectric: starts the stand-in cloud where MyApplication
 * looks for it (system property crearoma.server, set in pom.xml), launches screens, lets time pass and
 * follows the screen the app opens next.
 */
public final class AppDriver {

    private static CloudServer cloud;

    private AppDriver() {
    }

    /** The stand-in cloud on the port of crearoma.server; one per JVM, shared by every sandbox. */
    public static synchronized CloudServer cloud() {
        if (cloud == null) {
            String server = System.getProperty("crearoma.server", "127.0.0.1:18914/");
            int port = Integer.parseInt(server.substring(server.indexOf(':') + 1, server.indexOf('/')));
            try {
                cloud = CloudServer.start(port);
            } catch (BindException alreadyRunning) {
                // another Robolectric sandbox of this JVM started it; it answers for all of them
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return cloud;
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

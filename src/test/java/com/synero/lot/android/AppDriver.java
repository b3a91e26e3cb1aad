package com.synero.lot.android;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.ui.activity.LoginActivity;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.LoginViewModel;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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

    /** Opens the screen the app started last, which must be of the given class. */
    public static <T extends Activity> T followNext(Class<T> cls) {
        Intent next = nextIntent();
        assertNotNull("the app opened no screen", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return launch(cls, next);
    }

    /**
     * Lets the app run in 20 ms steps until the condition holds; fails after 10 s. Each step also
     * gives way briefly to the OkHttp and websocket threads, which run in real time.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, 2, condition);
    }

    public static void waitUntil(BooleanSupplier condition) {
        waitUntil("the condition", 2, condition);
    }

    /** As waitUntil, but the app's clock keeps pace with the wall clock, as the stand-in server's does. */
    public static void waitInRealTime(String what, BooleanSupplier condition) {
        waitUntil(what, 20, condition);
    }

    private static void waitUntil(String what, long pauseMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; last toast: " + toast());
            }
            idle(20);
            LockSupport.parkNanos(pauseMillis * 1_000_000);
        }
    }

    /**
     * A pause of the user's: the double-tap guard (Utils.isFastClick, on the wall clock) forgets the
     * last tap, so the next tap on the same view counts, as it would a second or more later.
     */
    public static void afterAWhile() {
        try {
            Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Grants the Bluetooth and location permissions and switches location (GPS) on, as a search needs. */
    public static void bluetoothAndLocationOn() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Signs in on the login screen, the agreement ticked, and waits until it opens the next screen or closes. */
    public static LoginActivity signIn(String account, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etLoginAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etLoginPassword)).setText(password);
        // what ticking the agreement box records (the box's own listener also starts the share SDK)
        new ViewModelProvider(login).get(LoginViewModel.class).setUserRead(true);
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil("the signed-in screen", () -> login.isFinishing()
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return login;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The visible text view under root showing exactly the text, else the first one containing it, or null. */
    public static TextView shown(View root, String text) {
        TextView exact = shown(root, text, true);
        return exact != null ? exact : shown(root, text, false);
    }

    public static TextView shown(View v, String text, boolean exact) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            String shown = ((TextView) v).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = shown(g.getChildAt(i), text, exact);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the view showing the text (or the clickable view that holds it). */
    public static void tap(View root, String text) {
        View v = shown(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle(50);
    }

    /** Taps a wheel the given rows below (+) or above (-) its centre row, of visibleRows shown, and lets it settle. */
    public static void tapWheel(View wheel, int rows, int visibleRows) {
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / (float) visibleRows;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }
}

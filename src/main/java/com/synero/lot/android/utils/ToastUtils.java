/*
 * Shows short toasts from any thread. A call made on the main thread shows the toast at once,
 * while a call from another thread posts it to a Handler bound to the main looper. A null context,
 * and every overload that takes none, falls back to the application held by Utils, so Utils.init
 * must have run first. String-resource overloads resolve the text, with format arguments when
 * given, before passing it to a text overload.
 */
package com.synero.lot.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

public final class ToastUtils {

    /**
     * Created when the class loads and bound to the main looper, so a posted toast runs on the UI
     * thread whichever thread called show.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void show(Context context, String text) {
        if (context == null) {
            context = Utils.getApplication();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            // Copied into a final local because the anonymous Runnable can only capture
            // effectively final variables, and context may have been reassigned above.
            Context finalContext = context;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(finalContext, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void show(Context context, @StringRes int stringId) {
        if (context == null) {
            context = Utils.getApplication();
        }
        show(context, context.getString(stringId));
    }

    public static void show(Context context, @StringRes int stringId, Object... formatArgs) {
        if (context == null) {
            context = Utils.getApplication();
        }
        show(context, context.getString(stringId, formatArgs));
    }

    public static void show(String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApplication(), text, Toast.LENGTH_SHORT).show();
        } else {
            // This overload shows its toast with the application context only, never an Activity.
            Context finalContext = Utils.getApplication();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(finalContext, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void show(@StringRes int stringId) {
        show(Utils.getApplication().getString(stringId));
    }

    public static void show(@StringRes int stringId, Object... formatArgs) {
        show(Utils.getApplication().getString(stringId, formatArgs));
    }
}

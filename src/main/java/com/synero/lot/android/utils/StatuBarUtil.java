package com.synero.lot.android.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Status bar helper.
 */
public final class StatuBarUtil {

    private StatuBarUtil() {
    }

    /**
     * Hides the status bar for this activity's window. Works before or after setContentView.
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

// Stand-in for the Umeng share SDK (com.umeng.socialize.utils.SocializeUtils): shows and closes a
// progress dialog without failing when its window is gone.
package com.umeng.socialize.utils;

import android.app.ProgressDialog;

public class SocializeUtils {

    public static void safeShowDialog(ProgressDialog dialog) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (RuntimeException e) {
            // The activity that owns the dialog is finishing.
        }
    }

    public static void safeCloseDialog(ProgressDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException e) {
            // The activity that owns the dialog is gone.
        }
    }
}

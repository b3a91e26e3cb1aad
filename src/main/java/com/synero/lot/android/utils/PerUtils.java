/*
 * Builds and starts the system settings screens the app sends users to: the app's details page,
 * selected by a package: URI, and the install-unknown-apps page on API 26 and later.
 */
package com.synero.lot.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class PerUtils {

    /**
     * For example, "com.synero.lot.android" becomes the data URI "package:com.synero.lot.android",
     * which opens that app's details screen.
     */
    public static Intent openApplicationSettings(String packageName){
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + packageName);
        intent.setData(uri);
        return intent;
    }

    public static void openUnkonwApkInstallSettings(Activity activity,int requestCode){
        // Below API 26 nothing is started, so no result for requestCode ever reaches
        // onActivityResult.
        if(Build.VERSION.SDK_INT >= 26){
            Intent intent =
                    new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            activity.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * The intent carries no FLAG_ACTIVITY_NEW_TASK, so context should be an Activity.
     */
    public static void openApplicationSettings(Context context, String packageName){
        context.startActivity(openApplicationSettings(packageName));
    }
}

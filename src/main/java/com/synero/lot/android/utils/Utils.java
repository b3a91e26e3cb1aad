/*
 * Gathers app-wide helpers around one Application reference that init stores and getApplication
 * returns. Error messages, the app version, the country check and ToastUtils all read that
 * reference, so init must run before any of them. Language, login state and the 24-hour setting
 * come from the "crearoma_sp" preferences: getLanguage turns the stored language into a CN or EN
 * code, checkIsLogin tests the stored user id, and is24HousShow combines the two. The rest covers
 * Bluetooth permission sets, the soft keyboard, screen width, the mapping of error codes to
 * messages, and a click debounce that keeps its state in static fields.
 */
package com.synero.lot.android.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.synero.lot.android.R;
import com.synero.lot.android.net.config.NetConfig;

import java.util.Locale;

@SuppressWarnings("ALL")
public final class Utils {

    /**
     * Set only by init and null until then; every helper here that calls getApplication, and
     * ToastUtils, depends on it being set.
     */
    private static Application mContext;

    private Utils() {
    }

    /**
     * Codes returned by getLanguage; is24HousShow compares against CHINA.
     */
    public final static String ENGLAND = "EN";

    public final static String CHINA = "CN";


    public static void init(Application context) {
        mContext = context;
    }

    public static Application getApplication() {
        return mContext;
    }


    /**
     * A public, mutable flag that defaults to true and is read only by getBtLocationPermission, so
     * changing it changes which permission set is requested.
     */
    public static boolean NEED_ACCESS_FINE_LOCATION = true;



    public static String getLanguage() {
        // Maps the stored language through LanguageUtils.getLocal. A locale whose language is "zh"
        // gives "CN" and every other language gives "EN", so only two codes ever come back.
        String express = SPUtils.getInstance("crearoma_sp").getString("default_language", "");
        Locale locale = LanguageUtils.getLocal(express);
        if ("zh".equals(locale.getLanguage())) {
            return CHINA;
        } else {
            return ENGLAND;
        }
    }

    /**
     * 当地国家是否是中国
     *
     * @return
     */
    public static boolean getLocalCountryIsChina() {
        // Compares the detected ISO code with Locale.CHINA's country, "CN", by exact string
        // equality, and logs the detected code on every call.
        CountryDetector countryDetector = CountryDetector.getInstance(getApplication());
        String currentCountryIso = countryDetector.getCurrentCountryIso();
        LogUtils.e("当前国家","当前国家状态码：" + currentCountryIso);
        if (Locale.CHINA.getCountry().equals(currentCountryIso)) {
            return true;
        }
        return false;
    }


    /**
     * 登录检测
     *
     * @return
     */
    public static boolean checkIsLogin() {
        // Logged in means the stored "user_id" differs from NetConfig.INVALID_VALUE. That same
        // value is the default when the key is absent, so a missing id counts as logged out.
        long aLong = SPUtils.getInstance("crearoma_sp").getLong("user_id", NetConfig.INVALID_VALUE);
        if (aLong != NetConfig.INVALID_VALUE) {
            return true;
        }
        return false;
    }


    /**
     * 是否24小时制
     */
    public static boolean is24HousShow() {
        // When logged in, the user's stored choice wins and defaults to 24-hour when never saved.
        // When logged out, only the Chinese language code gives 24-hour, and every other language
        // gives 12-hour.
        if (checkIsLogin()) {
            //使用者自己定义的 类型
            boolean b = SPUtils.getInstance("crearoma_sp").getBoolean("defalult_24_hour", true);
            return b;
        } else {
            if (getLanguage().equals(CHINA)) {
                return true;
            } else {
                return false;
            }
        }
    }



    /**
     * 获取app版本名称
     *
     * @return
     */
    public static String getAppVersion() {
        // Starts as "" so that a caught exception, such as a name lookup failure, also returns an
        // empty string.
        String version = "";
        try {
            Context context = getApplication();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            version = packageInfo.versionName;

            // A null or empty versionName is normalised to "".
            if (version == null || version.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(Utils.class, "Exception" + e);
        }

        return version;
    }

    /**
     * 获取当前app版本号
     *
     * @return
     */
    public static int getCurrentVersionCode() {
        // Falls back to 0 when getCurrentPackageInfo gives null, so 0 means the version code could
        // not be read.
        PackageInfo currentPackageInfo = getCurrentPackageInfo(getApplication());
        if (currentPackageInfo != null) {
            return currentPackageInfo.versionCode;
        }
        return 0;
    }

    /**
     * Returns null either when the context has no PackageManager or when its own package name is
     * not found; callers must check for null.
     */
    public static PackageInfo getCurrentPackageInfo(Context context) {
        PackageInfo packInfo;
        PackageManager packageManager;
        try {
            packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packInfo = null;
            e.printStackTrace();
        }
        return packInfo;
    }


    /**
     * 获取蓝牙连接组合 权限
     *
     * @return
     */
    public static String[] getBtLocationPermission() {
        // With the flag on, API 31 and above get the Bluetooth scan and connect permissions, and
        // lower levels get fine and coarse location. With the flag off, only coarse location is
        // returned whatever the API level.
        if (Utils.NEED_ACCESS_FINE_LOCATION) {
            //Android 12 及以上使用蓝牙扫描/连接权限，以下版本需要定位权限才能搜索到蓝牙
            if (Build.VERSION.SDK_INT >= 31) {
                return new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
            } else {
                return new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            }
        } else {
            return new String[]{"android.permission.ACCESS_COARSE_LOCATION"};
        }
    }


    /**
     * Uses the given view's window token, so the view must be attached to a window; flag 0 hides
     * the keyboard without extra conditions.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager methodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (methodManager != null) {
            methodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    public static void showSoftKeyboard(Activity activity, View view) {
        InputMethodManager methodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (methodManager != null) {
            // Toggles rather than forces the keyboard, so the result depends on whether it is
            // already shown; HIDE_NOT_ALWAYS is passed as the hide flag for that toggle.
            methodManager.toggleSoftInputFromWindow(view.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Activity context) {
        // Reads the metrics of the activity's default display, so the width is in pixels for that
        // display's current orientation.
        WindowManager wm = context.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }


    /**
     * Maps HTTP statuses (404, 504) and numbered error codes to localised string resources; it
     * needs init to have run because every branch calls getApplication. Codes with no case fall to
     * the default message, e.g. 13011, 13012, 13015 and 13016, which sit inside the listed ranges
     * but have no case of their own.
     */
    public static String getErrorMsg(int errorCode) {
        String errorMsg;
        switch (errorCode) {
            case 404:
                errorMsg =getApplication().getString(R.string.http_code_404);
                break;
            case 504:
                errorMsg =getApplication().getString(R.string.http_code_504);
                break;
            case 10001:
                errorMsg =getApplication().getString(R.string.http_code_10001);
                break;
            case 10002:
                errorMsg =getApplication().getString(R.string.http_code_10002);
                break;
            case 10003:
                errorMsg =getApplication().getString(R.string.http_code_10003);
                break;
            case 10004:
                errorMsg =getApplication().getString(R.string.http_code_10004);
                break;
            case 13001:
                errorMsg =getApplication().getString(R.string.error_code_13001);
                break;
            case 13002:
                errorMsg =getApplication().getString(R.string.error_code_13002);
                break;
            case 13003:
                errorMsg =getApplication().getString(R.string.error_code_13003);
                break;
            case 13004:
                errorMsg =getApplication().getString(R.string.error_code_13004);
                break;
            case 13005:
                errorMsg =getApplication().getString(R.string.error_code_13005);
                break;
            case 13006:
                errorMsg =getApplication().getString(R.string.error_code_13006);
                break;
            case 13007:
                errorMsg =getApplication().getString(R.string.error_code_13007);
                break;
            case 13008:
                errorMsg =getApplication().getString(R.string.error_code_13008);
                break;
            case 13009:
                errorMsg =getApplication().getString(R.string.error_code_13009);
                break;

            case 13010:
                errorMsg =getApplication().getString(R.string.error_code_13010);
                break;
            case 13017:
                errorMsg =getApplication().getString(R.string.error_code_13017);
                break;

            case 13018:
                errorMsg =getApplication().getString(R.string.error_code_13018);
                break;

            case 13019:
                errorMsg =getApplication().getString(R.string.error_code_13019);
                break;
            case 13020:
                errorMsg =getApplication().getString(R.string.error_code_13020);
                break;
            case 13021:
                errorMsg =getApplication().getString(R.string.error_code_13021);
                break;
            case 13022:
                errorMsg =getApplication().getString(R.string.error_code_13022);
                break;
            case 13023:
                errorMsg =getApplication().getString(R.string.error_code_13023);
                break;
            case 13024:
                errorMsg =getApplication().getString(R.string.error_code_13024);
                break;
            case 13025:
                errorMsg =getApplication().getString(R.string.error_code_13025);
                break;
            case 13026:
                errorMsg =getApplication().getString(R.string.error_code_13026);
                break;
            case 13027:
                errorMsg =getApplication().getString(R.string.error_code_13027);
                break;
            case 13028:
                errorMsg =getApplication().getString(R.string.error_code_13028);
                break;
            case 13029:
                errorMsg =getApplication().getString(R.string.error_code_13029);
                break;
            case 13030:
                errorMsg =getApplication().getString(R.string.error_code_13030);
                break;

            case 13031:
                errorMsg =getApplication().getString(R.string.error_code_13031);
                break;

            case 13032:
                errorMsg =getApplication().getString(R.string.error_code_13032);
                break;

            case 13033:
                errorMsg =getApplication().getString(R.string.error_code_13033);
                break;

            case 13034:
                errorMsg =getApplication().getString(R.string.error_code_13034);
                break;

            case 13035:
                errorMsg =getApplication().getString(R.string.error_code_13035);
                break;

            case 13036:
                errorMsg =getApplication().getString(R.string.error_code_13036);
                break;
            case 13037:
                errorMsg =getApplication().getString(R.string.error_code_13037);
                break;

            case 13038:
                errorMsg =getApplication().getString(R.string.error_code_13038);
                break;

            case 13039:
                errorMsg =getApplication().getString(R.string.error_code_13039);
                break;

            case 13040:
                errorMsg =getApplication().getString(R.string.error_code_13040);
                break;

            case 13041:
                errorMsg =getApplication().getString(R.string.error_code_13041);
                break;


            case 13042:
                errorMsg =getApplication().getString(R.string.error_code_13042);
                break;

            case 13043:
                errorMsg =getApplication().getString(R.string.error_code_13043);
                break;

            case 13044:
                errorMsg =getApplication().getString(R.string.error_code_13044);
                break;

            case 13045:
                errorMsg =getApplication().getString(R.string.error_code_13045);
                break;

            case 13046:
                errorMsg =getApplication().getString(R.string.error_code_13046);
                break;


            case 13047:
                errorMsg =getApplication().getString(R.string.error_code_13047);
                break;


            case 13048:
                errorMsg =getApplication().getString(R.string.error_code_13048);
                break;

            case 13049:
                errorMsg =getApplication().getString(R.string.error_code_13049);
                break;

            case 13050:
                errorMsg =getApplication().getString(R.string.error_code_13050);
                break;

            case 13051:
                errorMsg =getApplication().getString(R.string.error_code_13051);
                break;

            case 13052:
                errorMsg =getApplication().getString(R.string.error_code_13052);
                break;

            case 13053:
                errorMsg =getApplication().getString(R.string.error_code_13053);
                break;

            case 13054:
                errorMsg =getApplication().getString(R.string.error_code_13054);
                break;

            case 13055:
                errorMsg =getApplication().getString(R.string.error_code_13055);
                break;

            case 13056:
                errorMsg =getApplication().getString(R.string.error_code_13056);
                break;

            case 13057:
                errorMsg =getApplication().getString(R.string.error_code_13057);
                break;

            case 13058:
                errorMsg =getApplication().getString(R.string.error_code_13058);
                break;

            case 13059:
                errorMsg =getApplication().getString(R.string.error_code_13059);
                break;

            case 13060:
                errorMsg =getApplication().getString(R.string.error_code_13060);
                break;


            // 50000 has no body and falls through, so it shares the 50001 message.
            case 50000:
            case 50001:
                errorMsg =getApplication().getString(R.string.error_code_50001);
                break;
            case 50005:
                errorMsg =getApplication().getString(R.string.error_code_50005);
                break;
            case 13013:
                errorMsg =getApplication().getString(R.string.error_code_13013);
                break;

            case 13014:
                errorMsg =getApplication().getString(R.string.error_code_13014);
                break;
            // Any unlisted code, including negative or zero values, gets the generic message.
            default:
                errorMsg =getApplication().getString(R.string.error_code_default);
                break;
        }
        return errorMsg;
    }


    /**
     * Shared by every caller in the process: one timestamp and one view id, so only the last view
     * clicked is remembered.
     */
    private static long lastClickTime;
    /**
     * Window in milliseconds within which a second click on the same view counts as a duplicate.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    private static int clickViewId = 0;

    /**
     * Trace, starting from a timestamp of 0: view A at t=0 gives false and sets the time to 0; A
     * at 500 gives true, the gap being under 1000; A at 1200 gives false and resets the time to
     * 1200; B at 1300 gives false only because the id changed.
     */
    public static boolean isFastClick(int curViewId) {
        long time = System.currentTimeMillis();  // 当前系统的时间
        long timeD = time - lastClickTime;       // 两次时间差
        boolean duplicateClick = false;

        // The time is updated only when a click is accepted, so the window is measured from the
        // last accepted click, not from the last attempt.
        if (timeD >= FAST_CLICK_DELAY_TIME) {
            lastClickTime = time;
        } else {
            duplicateClick = true;
        }
        // 只有连续点击同一个控件才算重复点击
        if (clickViewId != curViewId) {
            duplicateClick = false;
        }
        // Recorded on every call, accepted or not, so the next call compares against this view.
        clickViewId = curViewId;
        return duplicateClick;
    }

}

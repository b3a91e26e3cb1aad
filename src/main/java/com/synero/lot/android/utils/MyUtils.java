/*
 * Collects stateless helpers used across the app: a loading dialog, colored text spans,
 * placeholder filters for empty strings, comma joining, byte-to-bit-string conversion and status
 * bar height. It also stores social-login JSON strings in NSharedPreferences under fixed keys,
 * reads them back into model classes through Gson, initializes the UMeng share SDK with WeChat
 * settings, and sends device commands as TransFor messages over the WsManager socket. All methods
 * are static and keep no fields; the state they touch lives in the preference store, the WsManager
 * singleton, SockGlobal.requestTime and the UMeng SDK.
 */
package com.synero.lot.android.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.synero.lot.android.R;
import com.synero.lot.android.model.net.FaceBookPerson;
import com.synero.lot.android.model.net.LinkedInPerson;
import com.synero.lot.android.model.net.LinkedInToken;
import com.synero.lot.android.model.net.WeChatPerson;
import com.synero.lot.android.websocket.WsManager;
import com.synero.lot.android.websocket.bean.TransFor;
import com.synero.lot.android.websocket.util.SockGlobal;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyUtils {
    /**
     * Builds the dialog without showing it; the back key cancels it, but touches outside do not.
     * The layout is inflated with a null parent, so the root's layout_ attributes from XML are not
     * applied.
     */
    public static Dialog createDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_newstyle, null);
        Dialog loadingDialog = new Dialog(context, R.style.MyDialog);
        loadingDialog.setContentView(v);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    /**
     * Colors text from start (inclusive) to end (exclusive); e.g. ("abc", red, 1, 2) colors only
     * "b". Indices outside 0..text.length() or start > end make setSpan throw, and text later
     * inserted right at either edge does not take the color.
     */
    public static SpannableString getSpannableStringBuilder(String text, int color, int start, int end){
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 空值或 "null" 时返回空字符串
     * @param s
     * @return
     */
    public static String filterEmptyStr(String s) {
        // TextUtils.isEmpty is true only for null or length 0, so a blank " " passes through
        // unchanged, while the literal text "null" counts as missing.
        if (TextUtils.isEmpty(s) || "null".equals(s)) {
            s = "";
        }
        return s;
    }

    /**
     * 空值或 "null" 时返回 "--"
     * @param s
     * @return
     */
    public static String filterEmptySPStr(String s) {
        // Same test as filterEmptyStr; only the placeholder differs.
        if (TextUtils.isEmpty(s) || "null".equals(s)) {
            s = "--";
        }
        return s;
    }

    /**
     * Appends a comma after every element and then cuts the last character: {"a","b"} builds
     * "a,b," and returns "a,b". An empty array builds "" and substring(0, -1) throws
     * StringIndexOutOfBoundsException; a null element is appended as "null".
     */
    public static String generateParam(String[] strArr) {
        StringBuilder sb = new StringBuilder();
        for (String s : strArr) {
            sb.append(s);
            sb.append(",");
        }
        String s = sb.toString();
        return s.substring(0, s.length() - 1);
    }

    public static void setLinkedInToken(String val) {
        NSharedPreferences.getInstance().get("linkedin_token_storage", "");
        NSharedPreferences.getInstance().update("linkedin_token_storage", val);
    }

    /**
     * Parses whatever string setLinkedInToken stored; text that is not valid JSON makes fromJson
     * throw JsonSyntaxException. The person getters below follow the same pattern with their own
     * keys.
     */
    public static LinkedInToken getLinkedInToken() {
        String json = NSharedPreferences.getInstance().get("linkedin_token_storage", "");
        return new Gson().fromJson(json, LinkedInToken.class);
    }

    public static void setLinkedInPersonInfor(String val) {
        NSharedPreferences.getInstance().get("linkedin_person_storage", "");
        NSharedPreferences.getInstance().update("linkedin_person_storage", val);
    }

    public static LinkedInPerson getLinkedInPerson() {
        String json = NSharedPreferences.getInstance().get("linkedin_person_storage", "");
        return new Gson().fromJson(json, LinkedInPerson.class);
    }

    public static void setFaceBookPersonInfor(String val) {
        NSharedPreferences.getInstance().get("facebook_person_storage", "");
        NSharedPreferences.getInstance().update("facebook_person_storage", val);
    }

    public static FaceBookPerson getFaceBookPerson() {
        String json = NSharedPreferences.getInstance().get("facebook_person_storage", "");
        return new Gson().fromJson(json, FaceBookPerson.class);
    }

    /**
     * Each set/get pair shares one preference key, so renaming a key on only one side makes the
     * getter read the default instead.
     */
    public static void setWeChatPersonInfor(String val) {
        NSharedPreferences.getInstance().get("wechat_person_storage", "");
        NSharedPreferences.getInstance().update("wechat_person_storage", val);
    }

    public static WeChatPerson getWeChatPerson() {
        String json = NSharedPreferences.getInstance().get("wechat_person_storage", "");
        return new Gson().fromJson(json, WeChatPerson.class);
    }

    /**
     * Call once with the Application before any share or login request. It turns on SDK logging,
     * initializes UMeng with the app key and the channel "umeng" for phone devices, and registers
     * the WeChat app ID and secret.
     */
    public static void initUShareSDK(Application application) {
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(application,"YOUR_UMENG_APP_KEY"
                ,"umeng",UMConfigure.DEVICE_TYPE_PHONE,"");
        String wechat_appId = "YOUR_WECHAT_APP_ID";
        String wechat_secret = "YOUR_WECHAT_APP_SECRET";
        PlatformConfig.setWeixin(wechat_appId, wechat_secret);
        // A FileProvider authority must match a provider declared in the manifest, or WeChat file
        // sharing cannot build content URIs.
        PlatformConfig.setWXFileProvider("com.synero.lot.android.prod.fileprovider");
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(application).setShareConfig(config);
    }

    /**
     * Parses in two steps because a TypeToken built on the type variable T loses T to erasure, and
     * Gson would return maps. The text first becomes a list of JsonObject, then each object is
     * mapped to clazz. Every array element must be a JSON object.
     */
    public static <T> List<T> jsonToArrayList(String json, Class<T> clazz)
    {
        Type type = new TypeToken<ArrayList<JsonObject>>(){}.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);

        List<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects)
        {
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }

    /**
     * Unlike the other send methods, this one stamps SockGlobal.requestTime before sending. It
     * then blocks the calling thread for 300 ms, which freezes the UI if called there. An
     * interrupt during the sleep is only printed.
     */
    public static void sendSuperCommand(long deviceId){
        SockGlobal.requestTime = System.currentTimeMillis();
        TransFor tc = new TransFor(deviceId, "SUPERCOMMAND", "", System.currentTimeMillis(), "");
        WsManager.getInstance().sendAction(tc);
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each send method builds the same TransFor, differing only in the action name, stamps it with
     * the current time in milliseconds and hands it to the shared WsManager; none waits for a
     * reply.
     */
    public static void sendOjiPercentageListen(long deviceId){
        TransFor tc = new TransFor(deviceId, "OJI_PERCENTAGE", "", System.currentTimeMillis(), "");
        WsManager.getInstance().sendAction(tc);
    }

    public static void sendLowWarnOjiListen(long deviceId){
        TransFor tc = new TransFor(deviceId, "REMAIN_OJI", "", System.currentTimeMillis(), "");
        WsManager.getInstance().sendAction(tc);
    }

    public static void sendWEIGHT_OILListen(long deviceId){
        TransFor tc = new TransFor(deviceId, "WEIGHT_OIL", "", System.currentTimeMillis(), "");
        WsManager.getInstance().sendAction(tc);
    }

    public static void sendChangeRadarWorkMode(long deviceId){
        TransFor tc = new TransFor(deviceId, "RADAR_WORK_MODE_SAVE", "", System.currentTimeMillis(), "");
        WsManager.getInstance().sendAction(tc);
    }

    public static void sendReadRadarWorkSetting(long deviceId){
        TransFor tc = new TransFor(deviceId, "RADAR_WORK_SETTING", "", System.currentTimeMillis(), "");
        WsManager.getInstance().sendAction(tc);
    }

    public static void sendWriteRadarWorkSetting(long deviceId){
        TransFor tc = new TransFor(deviceId, "RADAR_WORK_SETTING_SAVE", "", System.currentTimeMillis(), "");
        WsManager.getInstance().sendAction(tc);
    }

    public static boolean getIsEmoji(char s) {
        return (s != 0x0) && (s != 0x9) && (s != 0xA) && (s != 0xD)
                && ((s < 0x20) || (s > 0xD7FF)) && ((s < 0xE000) || (s > 0xFFFD))
                && ((s < 0x10000) || (s > 0x10FFFF));

    }


    /**
     * Adds a view in colorPrimary, as tall as the status bar, as the last child of the
     * android.R.id.content container; each call adds another one.
     */
    public static void addStatusBarView(Activity activity) {
        final View statusBarView = new View(activity);
        statusBarView.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        //获取状态栏高度
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        rootView.addView(statusBarView,layoutParams);
    }

    /**
     * Resolves the framework dimen status_bar_height by name at runtime and returns it in pixels.
     * getIdentifier returns 0 for an unknown name, and getDimensionPixelSize then throws
     * Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Masking turns a negative byte into 0–255. For example, -1 gives 255, then 511 = "111111111",
     * and dropping the first digit gives "11111111". Likewise 5 gives 261 = "100000101", which
     * becomes "00000101". A null Byte throws NullPointerException on unboxing.
     */
    public static String byteToString(Byte b) {
        int num = b & 0xff;
        //加 256 保证结果固定为 9 位二进制，截掉最高位后得到完整的 8 位
        num += 256;
        //Integer.toBinaryString 只返回有效位，例如 25 返回的是 11001
        return Integer.toBinaryString(num).substring(1);
    }
}

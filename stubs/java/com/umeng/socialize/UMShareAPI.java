// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI), written from this app's calls.
// It is a plain sign-in stand-in, not the SDK: no platform app is opened and nothing is sent. Asking
// for a platform's user info answers, on the main thread, with a user of that platform whose ids are
// fixed strings built from the platform name, so the app's own third-party login goes on.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {

    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The stand-in signs in without a platform app, so every platform counts as installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        authorized.remove(platform);
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, null);
            }
        });
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                authorized.add(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, userOf(platform));
            }
        });
    }

    /**
     * The signed-in user of the platform: "uid" and "openid" for WeChat, "id" for Facebook, and a
     * display name.
     */
    private static Map<String, String> userOf(SHARE_MEDIA platform) {
        String base = "standin_" + platform.name().toLowerCase(Locale.ROOT);
        Map<String, String> user = new HashMap<>();
        user.put("uid", base + "_uid");
        user.put("name", base + "_user");
        if (platform == SHARE_MEDIA.WEIXIN) {
            user.put("openid", base + "_openid");
        } else {
            user.put("id", base + "_id");
        }
        return user;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}

// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI), written from this app's calls.
// It is a plain sign-in stand-in, not the SDK: no platform app is opened and nothing is sent. Asking
// for a platform's user info answers, on the main thread, with the user signed in to that platform, so
// the app's own third-party login goes on. That user is made when the app starts (one per Application),
// with ids built from the platform name and a random part, so each start meets the cloud as a new user.
// One request per platform is open at a time: asking again before the answer only moves that answer to
// the newest listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class UMShareAPI {

    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);
    private final Map<SHARE_MEDIA, UMAuthListener> pending = new EnumMap<>(SHARE_MEDIA.class);
    private final Context app;
    private final String signedIn = UUID.randomUUID().toString().replace("-", "").substring(0, 12);

    private UMShareAPI(Context app) {
        this.app = app;
    }

    public static synchronized UMShareAPI get(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new UMShareAPI(app);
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
        if (pending.put(platform, listener) != null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                authorized.add(platform);
                pending.remove(platform).onComplete(platform, ACTION_GET_PROFILE, userOf(platform));
            }
        });
    }

    /**
     * The signed-in user of the platform: "uid" and "openid" for WeChat, "id" for Facebook, and a
     * display name.
     */
    private Map<String, String> userOf(SHARE_MEDIA platform) {
        String base = "standin_" + platform.name().toLowerCase(Locale.ROOT) + "_" + signedIn;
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

    /**
     * The stand-in asks for no platform authorisation, so the share settings change nothing here.
     */
    public void setShareConfig(UMShareConfig config) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}

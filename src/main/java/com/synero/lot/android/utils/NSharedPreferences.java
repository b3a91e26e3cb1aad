package com.synero.lot.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Second preferences store (tokens, third-party login data, the chosen region, and user_id kept
 * as text). It uses its own file, apart from SPUtils' "crearoma_sp", because both keep a
 * "user_id" under different types.
 */
public final class NSharedPreferences {

    private static final String FILE_NAME = "crearoma_user";

    private static volatile NSharedPreferences instance;

    private final SharedPreferences sp;

    private NSharedPreferences(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static NSharedPreferences getInstance() {
        if (instance == null) {
            synchronized (NSharedPreferences.class) {
                if (instance == null) {
                    instance = new NSharedPreferences(Utils.getApplication());
                }
            }
        }
        return instance;
    }

    public String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int get(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void update(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void update(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void update(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}

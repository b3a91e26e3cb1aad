package com.synero.lot.android.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Finds the country the phone is in, as an upper-case ISO 3166 code such as "CN".
 */
public final class CountryDetector {

    private static volatile CountryDetector instance;

    private final Context context;

    private CountryDetector(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CountryDetector getInstance(Context context) {
        if (instance == null) {
            synchronized (CountryDetector.class) {
                if (instance == null) {
                    instance = new CountryDetector(context);
                }
            }
        }
        return instance;
    }

    /**
     * The mobile network's country, else the SIM's, else the locale's.
     */
    public String getCurrentCountryIso() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            String iso = tm.getNetworkCountryIso();
            if (TextUtils.isEmpty(iso)) {
                iso = tm.getSimCountryIso();
            }
            if (!TextUtils.isEmpty(iso)) {
                return iso.toUpperCase(Locale.US);
            }
        }
        return getLocaleBasedCountryIso();
    }

    /**
     * The country of the default locale, e.g. "CN" for zh_CN.
     */
    public String getLocaleBasedCountryIso() {
        return Locale.getDefault().getCountry().toUpperCase(Locale.US);
    }
}

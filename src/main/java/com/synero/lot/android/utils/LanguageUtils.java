/*
 * Chooses the app locale from a language name saved in the crearoma_sp preferences under
 * default_language, falling back to the system locale when none is saved. initLanguage pushes that
 * locale into existing Resources, and updateResources returns a new Context built with it.
 * isSetValue tells whether the application's current configuration already matches the saved
 * choice.
 */
package com.synero.lot.android.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.synero.lot.android.R;

import java.util.Locale;

public class LanguageUtils {
    /**
     * These strings are the values getLocal matches against the saved preference; editing one
     * makes a value saved with the old text fall to the Locale.UK default.
     */
    private static final String LAN_EN = "English";
    private static final String LAN_ES = "Espa\u00f1ol";
    private static final String LAN_FR = "Fran\u00e7ais";
    private static final String LAN_CN = "\u4e2d\u6587";
    private static final String LAN_AR = "\u0639\u0631\u0628\u0649";
    private static final String LAN_RU = "\u0440\u0443\u0301\u0441\u0441\u043a\u0438\u0439 \u044f\u0437\u044b\u0301\u043a";
    private static final String NL_NL = "Nederlands";

    /**
     * 初始化配置语言
     * @param context
     */
    public static void initLanguage(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // The application's Configuration is edited here and then applied to both the application
        // resources and the passed context's resources, so both report the same locale.
        config.setLocale(getSetLocale());
        String locale = config.locale.toString();
        LogUtils.d(LanguageUtils.class,"locale = "+locale);

        Resources contextResources = context.getResources();
        resources.updateConfiguration(config, dm);
        contextResources.updateConfiguration(config, dm);
    }

    /**
     * Callers must use the returned Context, made by createConfigurationContext, to get resources
     * in the saved locale.
     */
    public static Context updateResources(Context context) {

        Resources resources = context.getResources();
        Locale locale = getSetLocale();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);

        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);

    }

    public static Locale getSetLocale() {
        String language = SPUtils.getInstance("crearoma_sp").getString("default_language","");
        LogUtils.d(LanguageUtils.class,"language = "+language);
        return getLocal(language);
    }

    /**
     * 是否跟SharedPreferences 一致，不一致返回false
     * @return
     */
    public static boolean isSetValue(){
        Configuration config = Utils.getApplication().getResources().getConfiguration();
        // An English choice maps to en_GB, so a configuration of en_US returns false.
        if (!config.locale.equals(getSetLocale())) {
            return false;
        }
        return true;
    }

    public static String getLocalLanName(Locale locale){
        // Only zh_CN and plain zh get the Chinese label; zh_TW and every other locale get the
        // English one.
        if (Locale.CHINA.equals(locale) || Locale.CHINESE.equals(locale)) {
            return Utils.getApplication().getString(R.string.language_cn);
        }
        return Utils.getApplication().getString(R.string.language_en);
    }

    public static Locale getLocal(String language){
        // With nothing saved, the system's first preferred locale is used; before API 24 there is
        // no LocaleList, so Locale.getDefault is used instead.
        if (TextUtils.isEmpty(language)) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                Locale locale = LocaleList.getDefault().get(0);
                return locale;
            }else{
                return Locale.getDefault();
            }
        }
        switch (language) {
            case LAN_EN:
                return Locale.UK;
            case LAN_ES:
                return new Locale("es", "AR");
            case LAN_FR:
                return Locale.FRANCE;
            case LAN_CN:
                return Locale.SIMPLIFIED_CHINESE;
            case LAN_AR:
                return new Locale("ar", "DZ");
            case LAN_RU:
                return new Locale("ru", "RU");
            case NL_NL:
                return new Locale("nl","NL");
            default:
                return Locale.UK;
        }
    }

}

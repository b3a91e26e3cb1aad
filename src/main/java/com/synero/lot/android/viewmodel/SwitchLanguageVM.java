/*
 * Holds the language choice for a settings screen. It starts from the value stored under
 * "default_language" in the "crearoma_sp" preferences and writes the choice back there on save.
 * lanMap pairs language codes with their display string resources and stays empty until initMyMap
 * fills it.
 */
package com.synero.lot.android.viewmodel;

import com.synero.lot.android.R;
import com.synero.lot.android.navigator.SwitchLanguageNav;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwitchLanguageVM extends BaseViewModel<SwitchLanguageNav> {
    private String selectLanguage;
    private HashMap<String, Integer> lanMap;

    public SwitchLanguageVM() {
        // Falls back to an empty string when nothing has been stored.
        selectLanguage = SPUtils.getInstance("crearoma_sp").getString("default_language", "");
        lanMap = new HashMap<>();
    }

    public String getSelectLanguage() {
        return selectLanguage;
    }

    public void setSelectLanguage(String selectLanguage) {
        this.selectLanguage = selectLanguage;
    }

    public void initMyMap() {
        // Codes are the map keys, so calling this again rewrites the same entries.
        lanMap.clear();
        lanMap.put("zh", R.string.language_cn);
        lanMap.put("en", R.string.language_en);
        lanMap.put("es", R.string.language_es);
        lanMap.put("ar", R.string.language_ar);
        lanMap.put("ru", R.string.language_ru);
        lanMap.put("fr", R.string.language_fr);
        lanMap.put("fr", R.string.language_fr);
        lanMap.put("nl", R.string.language_nl);
    }

    public HashMap<String, Integer> getLanMap() {
        return lanMap;
    }

    public List<Integer> initLanguageList() {
        // Holds the same seven display strings as the values in lanMap, in a fixed order; the list
        // is rebuilt on every call.
        List<Integer> lanList = new ArrayList<>();
        lanList.add(R.string.language_cn);
        lanList.add(R.string.language_en);
        lanList.add(R.string.language_es);
        lanList.add(R.string.language_ar);
        lanList.add(R.string.language_ru);
        lanList.add(R.string.language_fr);
        lanList.add(R.string.language_nl);
        return lanList;
    }

    /**
     * Persists selectLanguage and then tells the navigator; saveLanguageSec writes a given value
     * without the navigator call.
     */
    public void saveLanguage() {
        LogUtils.e(this, "local = " + selectLanguage);
        SPUtils.getInstance("crearoma_sp").put("default_language", selectLanguage);
        getNavigator().newSaveLanguage();
    }

    public void saveLanguageSec(String value) {
        SPUtils.getInstance("crearoma_sp").put("default_language", value);
    }
}

/*
 * Keeps the signed-in user's session in one shared object: token, profile and the continent,
 * country and area being picked. getInstance creates it on first use; clear wipes the session and
 * drops the object, so the next getInstance returns a fresh one with default fields. getUserId
 * reads the id back from NSharedPreferences rather than the field, and setUserId writes both.
 */
package com.synero.lot.android.constant;

import android.text.TextUtils;

import com.synero.lot.android.model.net.AreaBean;
import com.synero.lot.android.model.net.UserInfoBean;
import com.synero.lot.android.net.config.NetConfig;
import com.synero.lot.android.utils.NSharedPreferences;
import com.synero.lot.android.utils.SPUtils;

public final class UserConfig {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object; the
     * inner null check stops two threads from each making one.
     */
    private volatile static UserConfig instance;
    private long userId = NetConfig.INVALID_VALUE;
    private UserInfoBean currentUser;
    private AreaBean selectArea;
    private String token;

    private long selectContinentId = NetConfig.INVALID_VALUE;
    private long selectCountryId = NetConfig.INVALID_VALUE;
    private String selectLocationName;

    private UserConfig() {

    }

    public static UserConfig getInstance() {
        if (instance == null) {
            synchronized (UserConfig.class) {
                if (instance == null) {
                    instance = new UserConfig();
                }
            }
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUserId() {
        // The saved text defaults to empty, which fails to parse and leaves 0; that, or any stored
        // value of 0 or below, comes back as -1.
        long currentUserId = 0;
        try {
            currentUserId = Long.parseLong(NSharedPreferences.getInstance().get(SPConfig.USER_ID, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentUserId <= 0) {
            currentUserId = -1;
        }
        return currentUserId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
        NSharedPreferences.getInstance().update(SPConfig.USER_ID, String.valueOf(userId));
    }

    public AreaBean getSelectArea() {
        return selectArea;
    }

    public void setSelectArea(AreaBean area) {
        this.selectArea = area;
    }

    public UserInfoBean getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(UserInfoBean currentUser) {
        this.currentUser = currentUser;
    }

    public long getSelectContinentId() {
        return selectContinentId;
    }

    public void setSelectContinentId(long selectContinentId) {
        this.selectContinentId = selectContinentId;
    }

    public long getSelectCountryId() {
        return selectCountryId;
    }

    public void setSelectCountryId(long selectCountryId) {
        this.selectCountryId = selectCountryId;
    }

    public String getLocationName() {
        if (currentUser == null) {
            return "";
        }
        StringBuffer areaName = new StringBuffer();
        // The three parts are always joined by single spaces, so continent Asia, no country and
        // area Hubei give Asia, two spaces, Hubei.
        areaName.append(filterEmptyStr(currentUser.getContinentName())).append(" ").append(filterEmptyStr(currentUser.getCountryName())).append(" ").append(filterEmptyStr(currentUser.getAreaName()));
        return areaName.toString();
    }

    public void clear() {
        // Selection fields are not reset here; they return to defaults only because the next
        // getInstance builds a new object.
        if (instance != null) {
            this.userId = NetConfig.INVALID_VALUE;
            this.currentUser = null;
            this.token = "";
            SPUtils.getInstance(SPConfig.SP_NAME).put(SPConfig.USER_ID, (long) -1);
            instance = null;
        }
    }

    public void clearSelect() {
        selectArea = null;
        selectContinentId = NetConfig.INVALID_VALUE;
        selectCountryId = NetConfig.INVALID_VALUE;
        selectLocationName = "";
    }

    public String getSelectLocationName() {
        return selectLocationName;
    }

    public void setSelectLocationName(String selectLocationName) {
        // Each call appends with a space: empty then Asia gives Asia, then China gives Asia China;
        // clearSelectLocationName or clearSelect starts over.
        if(TextUtils.isEmpty(this.selectLocationName)){
            this.selectLocationName = selectLocationName;
        }else {
            this.selectLocationName = new StringBuffer().append(this.selectLocationName).append(" ").append(selectLocationName).toString();
        }
    }

    public void clearSelectLocationName() {
        this.selectLocationName = "";
    }

    public String filterEmptyStr(String rawStr) {
        // The literal text null counts as empty, as do null and empty strings.
        String text = (TextUtils.isEmpty(rawStr) || "null".equals(rawStr)) ? "" : rawStr;
        return text;
    }
}

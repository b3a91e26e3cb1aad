/*
 * Holds the user's profile as received: the ids and display names for continent, country and area,
 * contact data, the avatar link and the unread count. Fields are filled from the reply or through
 * setters. processMailPhone is the only method with logic; it cleans the three contact texts in
 * place, so the profile is ready to show.
 */
package com.synero.lot.android.model.net;

import com.synero.lot.android.utils.MyUtils;

/**
 * Profile returned by v1/app/user/{userId}. showPhone is the service phone shown under
 * "contact us"; processMailPhone must run before the bean is shown.
 */
public class UserInfoBean {
    /**
     * Public and without accessors, unlike every other field; processMailPhone cleans it together
     * with the e-mail and the phone.
     */
    public String showPhone;
    private long userId;
    private String userName;
    private String name;
    private String email;
    private String mobile;
    private String avatarUrl;
    /**
     * Each location is kept as an id with its name; the ids are longs and stay 0 until set.
     */
    private long continentId;
    private String continentName;
    private long countryId;
    private String countryName;
    private long areaId;
    private String areaName;
    private int unReadNum;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getContinentId() {
        return continentId;
    }

    public void setContinentId(long continentId) {
        this.continentId = continentId;
    }

    public String getContinentName() {
        return continentName;
    }

    public void setContinentName(String continentName) {
        this.continentName = continentName;
    }

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    /**
     * The server may send missing e-mail and phone values as null or as the text "null"; both
     * become "" so the screens can test them with TextUtils.isEmpty.
     */
    public void processMailPhone() {
        // Each field is overwritten with its filtered value, so afterwards the bean itself holds
        // the cleaned text and any later reader sees it instead of null.
        email = MyUtils.filterEmptyStr(email);
        mobile = MyUtils.filterEmptyStr(mobile);
        showPhone = MyUtils.filterEmptyStr(showPhone);
    }
}

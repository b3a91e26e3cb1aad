/*
 * Request body for editing the profile. It mirrors the editable fields of UserInfoBean, except
 * that UserInfoBean names the phone mobile and also carries a display name for each location id.
 */
package com.synero.lot.android.model.net;

/**
 * Profile fields sent to v1/app/user/maintain/{userId}.
 */
public class UpdateUserInfoBean {
    private String userName;
    private String email;
    private String name;
    private String phone;
    /**
     * The location ids are primitive longs, so any the caller does not set are sent as 0 rather
     * than left out.
     */
    private long continentId;
    private long countryId;
    private long areaId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getContinentId() {
        return continentId;
    }

    public void setContinentId(long continentId) {
        this.continentId = continentId;
    }

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }
}

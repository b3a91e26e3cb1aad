/*
 * Plain data holder sent as the request body of the third-party registration. Each field has only
 * a getter and setter; nothing is checked or derived, so whatever the caller sets is what the body
 * carries.
 */
package com.synero.lot.android.model.net;

/**
 * JSON body of the third-party registration: contact data, the third-party id and union id, the
 * login type as registerType, and the chosen location ids.
 */
public class NewRegisterBody {
    private String email;
    private String mobile;
    private String id;
    private String unionId;
    /**
     * A primitive int, so it reads 0 until set and can never be null.
     */
    private int registerType;
    /**
     * The three location ids are primitive longs, so a location the caller never sets stays 0
     * rather than null.
     */
    private long areaId;
    private long continentId;
    private long countryId;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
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
}

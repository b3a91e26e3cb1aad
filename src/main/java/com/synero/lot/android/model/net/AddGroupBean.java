/*
 * Plain mutable form for a new group, filled through setters before it is sent. No field is
 * checked or defaulted here beyond Java's own zeros and nulls.
 */
package com.synero.lot.android.model.net;

/**
 * Form of a new group. parentId is -1 for a group at root level, and is then not sent.
 */
public class AddGroupBean {
    private long userId;
    /**
     * A new object holds 0, not the root sentinel -1, so the caller must set -1 explicitly for a
     * root-level group.
     */
    private long parentId;
    private String groupName;
    /**
     * These ids are longs, unlike the text ids that ContinentVO and CountryVO hold, so a text id
     * must be parsed before it is set here.
     */
    private long continentId;
    private long countryId;
    private long areaId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

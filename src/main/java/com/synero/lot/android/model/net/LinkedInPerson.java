package com.synero.lot.android.model.net;

/**
 * LinkedIn member read from v2/me, kept as JSON in the preferences; only the id is used.
 */
public class LinkedInPerson {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

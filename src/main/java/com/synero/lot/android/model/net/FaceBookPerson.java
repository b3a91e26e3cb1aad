package com.synero.lot.android.model.net;

/**
 * Facebook account id, kept as JSON in the preferences after sign-in.
 */
public class FaceBookPerson {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

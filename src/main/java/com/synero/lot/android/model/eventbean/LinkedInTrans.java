package com.synero.lot.android.model.eventbean;

/**
 * EventBus event carrying the LinkedIn member id after the LinkedIn sign-in page has finished.
 */
public class LinkedInTrans {

    private String id;

    public LinkedInTrans(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

package com.synero.lot.android.model.net;

/**
 * JSON body asking which user a third-party id belongs to.
 */
public class ThirdLoginGetInforBody {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

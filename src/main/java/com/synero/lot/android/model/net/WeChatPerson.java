package com.synero.lot.android.model.net;

/**
 * WeChat account from the sign-in: the openid as id and the uid as unionId. Kept as JSON in the
 * preferences.
 */
public class WeChatPerson {
    private String id;
    private String unionId;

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
}

package com.synero.lot.android.model.net;

import java.io.Serializable;

/**
 * Password login result. isSuper is 1 for a super user, who may choose the server region.
 */
public class LoginNewVO implements Serializable {
    private long userId;
    private String email;
    public int isSuper;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

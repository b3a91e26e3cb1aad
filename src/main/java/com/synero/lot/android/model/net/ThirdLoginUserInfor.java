package com.synero.lot.android.model.net;

/**
 * The data part of the reply to getUserByThirdPartyId: the app user and the e-mail bound to it.
 */
public class ThirdLoginUserInfor {
    private long userId;
    private String email;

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

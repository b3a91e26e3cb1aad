/*
 * Holds one app-level token, kept apart from the user token pair in NewToken.
 */
package com.synero.lot.android.model.net;

/**
 * App-level token returned by v1/app/token.
 */
public class TokenBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}

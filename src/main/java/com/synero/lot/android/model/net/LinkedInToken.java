package com.synero.lot.android.model.net;

/**
 * LinkedIn OAuth token reply, kept as JSON in the preferences. LinkedInTokenInterceptor sends
 * access_token as a bearer token.
 */
public class LinkedInToken {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}

/*
 * Holder of the token reply. Callers read code first and test data for null before taking the
 * tokens, as ResTokenInterceptor does, since a failed call need not carry a token pair.
 */
package com.synero.lot.android.model.net;

/**
 * Raw reply of the v2 token calls (login, third-party login, refresh): code, msg and the token
 * pair in data.
 */
public class NewToken {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * ResTokenInterceptor always stores accessToken, but stores refreshToken only when it is
     * non-empty, so an empty refreshToken keeps the old one.
     */
    public static class DataBean {
        private String accessToken;
        private String refreshToken;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }
}

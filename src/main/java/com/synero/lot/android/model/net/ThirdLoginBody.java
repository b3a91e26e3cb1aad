package com.synero.lot.android.model.net;

/**
 * JSON body of the third-party login: the platform's user id and the login type (1 WeChat,
 * 2 LinkedIn, 3 Facebook).
 */
public class ThirdLoginBody {
    private String id;
    private int loginType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}

// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA), written from this app's
// calls: the third-party platforms the app signs in with.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN,
    FACEBOOK;

    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mPlatform = this;
        return platform;
    }
}

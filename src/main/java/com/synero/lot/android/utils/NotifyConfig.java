/*
 * Enumerates notification channel settings; each constant carries a channel ID, a display name and
 * a sound URL set by the constructor.
 */
package com.synero.lot.android.utils;

public enum NotifyConfig {

    /**
     * Both constants use channel ID "apk", so they share one channel and its settings.
     */
    DOWN_APK_NOTIFY("apk", "其他消息", ""),
    UPDATE_NOTIFY("apk", "其他消息", "");

    NotifyConfig(String channelID, String channelName, String soundUrl) {
        this.channelID = channelID;
        this.channelName = channelName;
        this.soundUrl = soundUrl;
    }

    private String channelID;

    public String getChannelID() {
        return channelID;
    }

    public String channelName;

    public String soundUrl;
}

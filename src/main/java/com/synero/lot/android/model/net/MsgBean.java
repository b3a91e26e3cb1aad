/*
 * Parcelable message record that JSON or setters fill. writeToParcel writes the six fields in a
 * fixed order, and the protected constructor, reached through CREATOR, reads them back in that
 * order so a message can be passed intact through a Parcel.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message of the message centre. createTime is a millisecond timestamp; flag is 0 unread,
 * 1 read.
 */
public class MsgBean implements Parcelable {
    private long msgId;
    private String title;
    private String content;
    private String msgType;
    /**
     * Milliseconds since the epoch, for example 1500 is 1.5 seconds after it, so it must go to a
     * formatter that takes milliseconds, not seconds.
     */
    private long createTime;
    /**
     * setFlag(1) only changes this copy; nothing here reports the read state to the server.
     */
    private int flag;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        // 0 means that no file descriptors are carried in the parcel.
        return 0;
    }

    /**
     * The Parcel constructor reads the fields back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.msgId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.msgType);
        dest.writeLong(this.createTime);
        // flag is written last, so the constructor must read it last.
        dest.writeInt(this.flag);
    }

    public MsgBean() {
    }

    /**
     * Reads in exactly the order of writeToParcel: long, three strings, long, int. Swapping two
     * reads of different types breaks every later field.
     */
    protected MsgBean(Parcel in) {
        this.msgId = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.msgType = in.readString();
        this.createTime = in.readLong();
        this.flag = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild a MsgBean from a Parcel.
     */
    public static final Parcelable.Creator<MsgBean> CREATOR = new Parcelable.Creator<MsgBean>() {
        @Override
        public MsgBean createFromParcel(Parcel source) {
            return new MsgBean(source);
        }

        @Override
        public MsgBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new MsgBean[size];
        }
    };
}

package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One node of the group name tree. type is "group" for groups; children tells whether the group
 * has sub-groups. Passed to the next AddGroupActivity as a Parcelable.
 */
public class GroupBean implements Parcelable {
    private long id;
    private String text;
    private String type;
    private boolean children;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChildren() {
        return children;
    }

    public void setChildren(boolean children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the fields back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.text);
        dest.writeString(this.type);
        dest.writeByte(this.children ? (byte) 1 : (byte) 0);
    }

    public GroupBean() {
    }

    protected GroupBean(Parcel in) {
        this.id = in.readLong();
        this.text = in.readString();
        this.type = in.readString();
        this.children = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GroupBean> CREATOR = new Parcelable.Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel source) {
            return new GroupBean(source);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };
}

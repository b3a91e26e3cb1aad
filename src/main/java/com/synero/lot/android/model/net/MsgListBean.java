/*
 * Holds one MsgUnreadBean and a list of MsgBean items and parcels them together, the unread bean
 * first and the list second.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MsgListBean implements Parcelable {
    private MsgUnreadBean unRead;

    public MsgUnreadBean getUnRead() {
        return unRead;
    }

    public void setUnRead(MsgUnreadBean unRead) {
        this.unRead = unRead;
    }

    /**
     * Returns the stored list itself, so changes made to it show up in this bean.
     */
    public List<MsgBean> getMessage() {
        return message;
    }

    public void setMessage(List<MsgBean> message) {
        this.message = message;
    }

    private List<MsgBean> message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name with the object, so the reader must supply a
        // class loader. writeTypedList writes no class names, so each element is rebuilt through
        // MsgBean.CREATOR.
        dest.writeParcelable(this.unRead, flags);
        dest.writeTypedList(this.message);
    }

    public MsgListBean() {
    }

    protected MsgListBean(Parcel in) {
        this.unRead = in.readParcelable(MsgUnreadBean.class.getClassLoader());
        this.message = in.createTypedArrayList(MsgBean.CREATOR);
    }

    public static final Parcelable.Creator<MsgListBean> CREATOR = new Parcelable.Creator<MsgListBean>() {
        @Override
        public MsgListBean createFromParcel(Parcel source) {
            return new MsgListBean(source);
        }

        @Override
        public MsgListBean[] newArray(int size) {
            return new MsgListBean[size];
        }
    };
}

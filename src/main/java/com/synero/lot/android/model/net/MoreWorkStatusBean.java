/*
 * Carries a device's feature flags and status readings as public int fields plus one MAC string,
 * and moves them between Android components through Parcel. Callers read and write the fields
 * directly. The Parcel constructor and writeToParcel must list the same twenty values in the same
 * order, because a Parcel stores no field names and a mismatch shifts every later value. toString
 * prints all fields for logging.
 */
package com.synero.lot.android.model.net;

import android.os.Parcel;
import android.os.Parcelable;

public class MoreWorkStatusBean implements Parcelable {
    public int oijShowType;
    public int hasOilDetection;  //油量检测 1-有
    public int modifyPassword = 0;//修改密码功能，0-没有
    public int OTAUpgrade = 0;// OTA升级，0-没有
    public int hasLog = 0;//是否上传log
    /**
     * Starts at -1, as haveLamp does, instead of the 0 that most flags here start with, so a value
     * never filled in differs from an explicit 0.
     */
    public int hasNightLight = -1;//智能夜灯
    public int hasTrableWeight = 0;//0没有台称 1带台称
    public int hasDoubleWeight = 0;//0没有一边的台称 1有一边的台称
    public int hasWeight = 0;//0没有重量传感器 1带重量传感器
    public int abcFunction = 0;//ABC循环功能  0 不支持 1支持
    public int hasFan = 0;//0没有风扇 1带风扇
    /**
     * Starts as an empty string, but the Parcel constructor replaces it with whatever readString
     * returns, which is null if null was written.
     */
    public String macAdress = "";//MAC地址
    public int remainOil = 0;//剩余油量
    public int battery = 0;//剩余电量百分比
    public int hasBattery = 0;//是否有电池模块
    public int haveRadar = 0;//是否有雷达
    public int radarStatus = 0;//雷达状态
    public int radarGearIndex = 0;//雷达档位
    public int haveLamp = -1;//是否有灯光
    public int dataLength = 0;//非00返回码长度

    @Override
    public String toString() {
        return "MoreWorkStatusBean{" +
                "oijShowType=" + oijShowType +
                ", hasOilDetection=" + hasOilDetection +
                ", modifyPassword=" + modifyPassword +
                ", OTAUpgrade=" + OTAUpgrade +
                ", hasLog=" + hasLog +
                ", hasNightLight=" + hasNightLight +
                ", hasTrableWeight=" + hasTrableWeight +
                ", hasDoubleWeight=" + hasDoubleWeight +
                ", hasWeight=" + hasWeight +
                ", abcFunction=" + abcFunction +
                ", hasFan=" + hasFan +
                ", macAdress='" + macAdress + '\'' +
                ", remainOil=" + remainOil +
                ", battery=" + battery +
                ", hasBattery=" + hasBattery +
                ", haveRadar=" + haveRadar +
                ", radarStatus=" + radarStatus +
                ", radarGearIndex=" + radarGearIndex +
                ", haveLamp=" + haveLamp +
                ", dataLength=" + dataLength +
                '}';
    }

    /**
     * Leaves every field at its declared default.
     */
    public MoreWorkStatusBean() {
    }

    /**
     * Reads in writeToParcel's order, which differs from the declaration order: OTAUpgrade comes
     * first, oijShowType thirteenth, and hasOilDetection and modifyPassword last. Every field is
     * overwritten, so declared defaults such as -1 never survive unparcelling.
     */
    public MoreWorkStatusBean(Parcel in) {
        OTAUpgrade = in.readInt();
        hasLog = in.readInt();
        hasNightLight = in.readInt();
        hasTrableWeight = in.readInt();
        hasDoubleWeight = in.readInt();
        hasWeight = in.readInt();
        abcFunction = in.readInt();
        hasFan = in.readInt();
        macAdress = in.readString();
        remainOil = in.readInt();
        battery = in.readInt();
        hasBattery = in.readInt();
        oijShowType = in.readInt();
        haveRadar = in.readInt();
        radarStatus = in.readInt();
        radarGearIndex = in.readInt();
        haveLamp = in.readInt();
        dataLength = in.readInt();
        hasOilDetection = in.readInt();
        modifyPassword = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes nineteen ints and one string, with macAdress ninth. A new field must be appended
        // here and read at the same position in the Parcel constructor.
        dest.writeInt(OTAUpgrade);
        dest.writeInt(hasLog);
        dest.writeInt(hasNightLight);
        dest.writeInt(hasTrableWeight);
        dest.writeInt(hasDoubleWeight);
        dest.writeInt(hasWeight);
        dest.writeInt(abcFunction);
        dest.writeInt(hasFan);
        dest.writeString(macAdress);
        dest.writeInt(remainOil);
        dest.writeInt(battery);
        dest.writeInt(hasBattery);
        dest.writeInt(oijShowType);
        dest.writeInt(haveRadar);
        dest.writeInt(radarStatus);
        dest.writeInt(radarGearIndex);
        dest.writeInt(haveLamp);
        dest.writeInt(dataLength);
        dest.writeInt(hasOilDetection);
        dest.writeInt(modifyPassword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this to unmarshal. createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls.
     */
    public static final Creator<MoreWorkStatusBean> CREATOR = new Creator<MoreWorkStatusBean>() {
        @Override
        public MoreWorkStatusBean createFromParcel(Parcel source) {
            return new MoreWorkStatusBean(source);
        }

        @Override
        public MoreWorkStatusBean[] newArray(int size) {
            return new MoreWorkStatusBean[size];
        }
    };
}

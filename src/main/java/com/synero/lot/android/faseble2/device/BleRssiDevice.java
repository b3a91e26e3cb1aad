package com.synero.lot.android.faseble2.device;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * A scanned diffuser: the library's BleDevice plus the signal strength, the parsed advertising
 * data, the "new name" and name suffix from the advertising, the module version ("VER" + n) and
 * the firmware versions used for OTA.
 */
public class BleRssiDevice extends BleDevice {

    private int rssi;
    private ScanRecord2 scanRecord2;
    private String newName;
    public String endName;
    public String version;
    public String bleVersion;
    public String newBleVersion;
    public String upgradeUrl;

    public BleRssiDevice(String address, String name) {
        super(address, name);
    }

    protected BleRssiDevice(Parcel in) {
        super(in);
        rssi = in.readInt();
        newName = in.readString();
        endName = in.readString();
        version = in.readString();
        bleVersion = in.readString();
        newBleVersion = in.readString();
        upgradeUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(rssi);
        dest.writeString(newName);
        dest.writeString(endName);
        dest.writeString(version);
        dest.writeString(bleVersion);
        dest.writeString(newBleVersion);
        dest.writeString(upgradeUrl);
    }

    public static final Parcelable.Creator<BleRssiDevice> CREATOR = new Parcelable.Creator<BleRssiDevice>() {
        @Override
        public BleRssiDevice createFromParcel(Parcel source) {
            return new BleRssiDevice(source);
        }

        @Override
        public BleRssiDevice[] newArray(int size) {
            return new BleRssiDevice[size];
        }
    };

    /**
     * The advertised name, the same as the library's BLE name.
     */
    public String getDeviceName() {
        return getBleName();
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public ScanRecord2 getScanRecord2() {
        return scanRecord2;
    }

    public void setScanRecord2(ScanRecord2 scanRecord2) {
        this.scanRecord2 = scanRecord2;
    }

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }
}

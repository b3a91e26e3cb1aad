// Stand-in for Android-BLE (cn.com.heaton.blelibrary.ble.model.BleDevice), written from this app's
// calls: a remote device by address and name, with the connection state Ble keeps up to date.
// Subclasses made by the options' factory add their own fields.
package cn.com.heaton.blelibrary.ble.model;

import android.bluetooth.BluetoothProfile;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a device's address, name and connection state, which starts as disconnected; the parcel
 * constructor must read these three values back in the same order that writeToParcel writes them:
 * address, name, then state.
 */
public class BleDevice implements Parcelable {

    public static final int STATE_DISCONNECTED = BluetoothProfile.STATE_DISCONNECTED;
    public static final int STATE_CONNECTING = BluetoothProfile.STATE_CONNECTING;
    public static final int STATE_CONNECTED = BluetoothProfile.STATE_CONNECTED;

    private final String bleAddress;
    private String bleName;
    private int connectionState = STATE_DISCONNECTED;

    public BleDevice(String address, String name) {
        bleAddress = address;
        bleName = name;
    }

    protected BleDevice(Parcel in) {
        bleAddress = in.readString();
        bleName = in.readString();
        connectionState = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bleAddress);
        dest.writeString(bleName);
        dest.writeInt(connectionState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String name) {
        bleName = name;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(int state) {
        connectionState = state;
    }

    public boolean isConnected() {
        return connectionState == STATE_CONNECTED;
    }

    public boolean isConnecting() {
        return connectionState == STATE_CONNECTING;
    }

    public boolean isDisconnected() {
        return connectionState == STATE_DISCONNECTED;
    }
}

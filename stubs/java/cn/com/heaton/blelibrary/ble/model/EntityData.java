// Stand-in for Android-BLE (cn.com.heaton.blelibrary.ble.model.EntityData), written from this app's
// calls: a block of bytes for Ble.writeEntity to send to one device in packets of packLength bytes.
// Each packet waits for the previous one's write to complete; unless autoWriteMode is set, it also
// waits delay milliseconds more.
package cn.com.heaton.blelibrary.ble.model;

public class EntityData {

    private final String address;
    private final byte[] data;
    private final int packLength;
    private final long delay;
    private final boolean autoWriteMode;

    public EntityData(String address, byte[] data, int packLength, long delay, boolean autoWriteMode) {
        this.address = address;
        this.data = data;
        this.packLength = packLength;
        this.delay = delay;
        this.autoWriteMode = autoWriteMode;
    }

    public String getAddress() {
        return address;
    }

    public byte[] getData() {
        return data;
    }

    public int getPackLength() {
        return packLength;
    }

    public long getDelay() {
        return delay;
    }

    public boolean isAutoWriteMode() {
        return autoWriteMode;
    }
}

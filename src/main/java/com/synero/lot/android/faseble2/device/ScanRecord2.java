package com.synero.lot.android.faseble2.device;

import android.util.SparseArray;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Parsed BLE advertising data: the local name (AD types 0x08/0x09) and the manufacturer specific
 * data (AD type 0xFF), keyed by the little-endian 16-bit company id, without that id.
 */
public class ScanRecord2 {

    private static final int TYPE_LOCAL_NAME_SHORT = 0x08;
    private static final int TYPE_LOCAL_NAME_COMPLETE = 0x09;
    private static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    private final String deviceName;
    private final SparseArray<byte[]> manufacturerSpecificData;

    private ScanRecord2(String deviceName, SparseArray<byte[]> manufacturerSpecificData) {
        this.deviceName = deviceName;
        this.manufacturerSpecificData = manufacturerSpecificData;
    }

    /**
     * Reads the length-type-data structures up to the first zero length; a truncated structure
     * ends the parse and keeps what was read before it.
     */
    public static ScanRecord2 parseFromBytes(byte[] scanRecord) {
        String name = null;
        SparseArray<byte[]> manufacturerData = new SparseArray<>();
        int pos = 0;
        while (scanRecord != null && pos < scanRecord.length) {
            int length = scanRecord[pos++] & 0xFF;
            if (length == 0 || pos + length > scanRecord.length) {
                break;
            }
            int type = scanRecord[pos] & 0xFF;
            byte[] data = Arrays.copyOfRange(scanRecord, pos + 1, pos + length);
            if (type == TYPE_LOCAL_NAME_SHORT || type == TYPE_LOCAL_NAME_COMPLETE) {
                name = new String(data, StandardCharsets.UTF_8);
            } else if (type == TYPE_MANUFACTURER_SPECIFIC_DATA && data.length >= 2) {
                int companyId = ((data[1] & 0xFF) << 8) | (data[0] & 0xFF);
                manufacturerData.put(companyId, Arrays.copyOfRange(data, 2, data.length));
            }
            pos += length;
        }
        return new ScanRecord2(name, manufacturerData);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public SparseArray<byte[]> getManufacturerSpecificData() {
        return manufacturerSpecificData;
    }
}

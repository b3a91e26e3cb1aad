/*
 * Shared constants for the Bluetooth link: UUIDs of the main GATT service with its notify and
 * write characteristics, and of the OTA service. It also holds labels for network types, the ACK
 * and NACK reply strings, device type codes, and the frame header and footer bytes.
 */
package com.synero.lot.android.fastble.aroma;

public interface BtConfig {

    String NOTIFY_CHARACTERISTIC_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";

    String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";

    String WRITE_CHARACTERISTIC_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";



    String WRITE_OTA_CHARACTERISTIC_UUID = "0000fff4-0000-1000-8000-00805f9b34fb";

    String OTA_SERVICE_UUID = "0000fee8-0000-1000-8000-00805f9b34fb";

    String OTA_NOTIFY_UUID = "003784cf-f7e3-55b4-6c4c-9fd140100a16";

    String NET_BT = "BT";

    String NET_2G = "2G";

    String NET_4G = "4G";

    String NET_WIFI = "WIFI";


    /*-----------BLE返回值-----------*/

    String WRITE_SUCCESS = "ACK";       //写成功

    String WRITE_FAILED = "NACK";       //写失败

    String DEVICE_TYPE_A0 = "A0";

    String DEVICE_TYPE_A1 = "A1";   //机械碟称小喷雾

    String DEVICE_TYPE_A2 = "A2";   //生物碟称小喷雾

    String DEVICE_TYPE_A3 = "A3";      //超声波泼

    String DEVICE_TYPE_A4 = "A4";       //aroma detection

    String DEVICE_TYPE_A5 = "A5";       //扩香贩卖机

    String DEVICE_TYPE_A6 = "A6";       //salt lamp

    String DEVICE_TYPE_A7 = "A7";       //扳机

    String DEVICE_TYPE_A8 = "A8";       //扳机

    /**
     * AromaPackageUtils.getBasicPackage puts these three header bytes at indexes 0-2 and the three
     * footer bytes in a frame's last three positions.
     */
    byte PACKAGE_HEADER_FIRST = (byte) 0xA5;

    byte PACKAGE_HEADER_SECOND = (byte) 0xAA;

    byte PACKAGE_HEADER_THIRD = (byte) 0xAC;

    byte PACKAGE_FOOT_FIRST = (byte) 0xC5;

    byte PACKAGE_FOOT_SECOND = (byte) 0xCC;

    byte PACKAGE_FOOT_THIRD = (byte) 0xCA;
}

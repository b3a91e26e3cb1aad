/*
 * Byte codes for the device's packet protocol; as interface fields they are all public static
 * final. READ and WRITE are the command bytes that AromaPackageUtils places after the checksum.
 * The READ_, WRITE_, RADAR_ and OTA_UPGRADE codes go first in the payload, and the other groups
 * serve as parameter values. Many codes share a value across groups (0x03 is both
 * READ_FAN_OR_LIGHT_STATUS and WRITE_FAN_LIGHT), so a code only has meaning together with the
 * command byte or position it is paired with.
 */
package com.synero.lot.android.fastble.aroma;

public interface AromaCommand {

    byte READ_BT_INFO = 0x01;     //读蓝牙信息
    byte READ_HOST_TIME = 0x02;     //读主机时间
    byte READ_FAN_OR_LIGHT_STATUS = 0x03;     //读风扇和灯光状态
    byte READ_RESIDUAL_ESSENTIAL_OIL = 0x04;     //读剩余精油
    byte READ_WORK_TIME = 0x05;     //读工作时间
    byte READ_WORK_FREQUENCY = 0x06;     //读工作频率
    byte READ_WORK_PUMP = 0x07;             //读工泵数量
    byte READ_POWER_ON_OFF = 0x08;     //读电源开关
    byte READ_WORK_INFO = 0x09;        //读工作信息
    byte READ_ALL_WORK_INFO = 0x0A;     //读所有工作信息
    byte READ_BATTERY_LEVEL = 0x0B;        //读电池电量
    byte READ_2G_4G_WIFI_MAC = 0x0C;     //2G 4G Wifi MAC
    byte READ_DEVICE_INFO = 0x0D; //设备信息
    byte READ_MULTIPLE_REMAIN_OIL = 0x10;
    byte READ_LAMP_STATU = 0x12;         //灯光模式
    byte READ_OIL_REMAIN = 0x1D;          //读剩余精油（检测）
    byte READ_OIL_REMAIN_PERCENTAGE = 0x1E;          //读剩余精油百分比
    byte READ_WEEK_WORK_TIME = 0x15;          //读工作周期

    byte LISTEN_RESET = 0;

    byte WRITE_RESET = 0x00;
    byte WRITE_BT_NAME = 0x01;              //写蓝牙名字
    byte WRITE_HOST_TIME = 0x02;          //写入主机时间
    byte WRITE_FAN_LIGHT = 0x03;             //控制风扇和灯光
    byte WRITE_WORK_TIME = 0x05;
    byte WRITE_WORK_FREQUENCY = 0x06;
    byte WRITE_WORK_PUMP_NUM = 0x07;
    byte WRITE_POWER_ON_OFF = 0x08;
    byte WRITE_MULTIPLE_WEIGH = 0x10;          ///配置称重模块类型，
    byte WRITE_WIFI_NAME_PASSWORD = 0x0E;
    byte WRITE_WEEK_TIME = 0x16;          //设置周
    byte WRITE_LAMP_LIGHT = 0x12;             //控制灯光模式
    byte WRITE_WIFI_1A = 0x1A;
    byte WRITE_BT_PASSWORD = 0x19;
    byte WRITE_WIFI_1B = 0x1B;
    byte WRITE_WIFI_1C = 0x1C;
    byte WRITE_WEIGH = 0x13;
    byte WRITE_HOST_TIME_NEW = 0x17;          //写入主机时间

    byte LISTEN = 0x53;
    /**
     * READ and WRITE are the only command bytes that AromaPackageUtils passes to its framing
     * method.
     */
    byte READ = 0x52;
    byte WRITE = 0x57;

    byte LISTEN_WIFI_SET = 0x0E;      //WIFI设置回包，目前只有成功回包 0x00
    byte WIFI_SET_SUCCESS = 0x00;      //WIFI设置成功

    byte LISTEN_LIGHT_FAN = 0x03;          //灯光和风扇
    byte LISTEN_REMAIN_OIL = 0x1D;
    byte LISTEN_REMAIN_OIL_PERCENTAGE = 0x1E;
    byte LISTEN_ESSENTIAL_OIL = 0x04;    //精油（传感器）
    byte LISTEN_WORKING_TIME = 0x05;          //工作时间
    byte LISTEN_WORKING_FREQUENCY = 0x06;    //工作频率
    byte LISTEN_MULTIPLE_REMAIN_OIL = 0x10;
    byte LISTEN_AIR_PUMP = 0x07;         //气泵数量
    byte LISTEN_OFF_ON = 0x08;           //电源开关
    byte LISTEN_WORKING_MSG = 0x09;      //工作状态
    byte LISTEN_BATTERY_LEVEL = 0x0B;    //电池电量

    /**
     * FAN_ON (0x10) and LIGHT_ON (0x01) use different bits, so OR-ing them gives 0x11, one value
     * byte with both on; the OFF values are zero.
     */
    byte FAN_OFF = 0x00;
    byte FAN_ON = 0x10;
    byte LIGHT_ON = 0x1;
    byte LIGHT_OFF = 0x0;
    byte DEVICE_ON = 0x1;
    byte DEVICE_OFF = 0x0;

    byte LIGHT_COLD = 0x01;       //冷光模式
    byte LIGHT_WARM = 0x02;       //暖光模式
    byte LIGHT_BREATH = 0x03;     //呼吸模式


    byte WEIGHT_ZERO = 0x00;       ///碟称零点标定
    byte WEIGHT_CAL = 0x02;        //碟称标定
    byte MULTIPLE_WEIGHT_ZERO = 0x01;       ///碟称零点标定
    byte MULTIPLE_WEIGHT_CAL = 0x03;        //碟称标定
    byte MULTIPLE_TUBE_CALIBRATION = 0x02; //针对检测精油的多瓶子功能，标定需要打开摄像头后需要先标定针筒；
    byte TUBE_CALIBRATION = 0x01; //针对检测精油的多瓶子功能，标定需要打开摄像头后需要先标定针筒；

    /**
     * The OTA step codes are separate single bits; OTA_UPGRADE is the sub-command that getOTAdata
     * always writes first, ahead of its cmd byte.
     */
    byte OTA_START = 0x01;
    byte OTA_DATA = 0x02;
    byte OTA_END = 0x04;
    byte OTA_UPGRADE = 0x18;


    byte RADAR_WORK_MODE = 0x20;//radar 工作模式
    byte RADAR_SETTING = 0x21;//radar 600强制时长，时长
}

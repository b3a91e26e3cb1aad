package com.synero.lot.android.fastble.aroma;

/**
 * App message ids, not bytes sent on the wire. The ranges are loose: 1000s are writes, 2000s are
 * reads, and 3000s mix Wi-Fi listening with radar work.
 */
public interface AromaMsg {

    int WRITE_WIFI_INFO = 1001;         //发送Wifi信息给BLE
    int LISTEN_WIFI_SET = 3000;       //监听Wifi设置事件
    int WRITE_ON_OFF = 1002;      //开关机
    int WRITE_BT_NAME = 1003;      //设置蓝牙名称
    int READ_BT_INFO = 2001;     //读取蓝牙名称
    int READ_MAC = 2002;     //读取MAC地址
    int READ_DEVICE_INFO = 2003;       //读取设备信息（设备型号）
    int READ_ALL_WORK_INFO = 2004;       //读取工作信息（电池,精油等）
    int WRITE_HOST_TIME = 1000;         //发送HOST时间给BLE
    int WRITE_WEEK_WORK_TIME = 1004;         //设置工作时间
    int WRITE_WEIGHT_ZERO = 1005;         //称重零点标定
    int WRITE_WEIGHT_FIRST = 1006;         //称重第一次标定
    int WRITE_WEIGHT_SECOND = 1007;         //称重第二次标定
    int WRITE_FAN = 1008;         //设置风扇
    int WRITE_LAMP = 1009;         //设置灯光
    int READ_WEEK_WORK_TIME = 2005;         //读取设置一周工作时间
    int READ_LAMP_INFO = 2006;         //读取灯光状态
    int WRITE_RADAR_WORK_INFO = 3001;//设置雷达工作信息
    int CHANGE_RADAR_WORK_MODE = 3002;//切换雷达工作模式
    int READ_RADAR_WORK_INFO = 3003;

}

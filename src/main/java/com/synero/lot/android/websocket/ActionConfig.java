/*
 * String values equal to their constant names. WsManager compares the type of each incoming
 * message envelope against them to choose which event to post, and it sends HEARTBEAT as its
 * keep-alive type.
 */
package com.synero.lot.android.websocket;

public interface ActionConfig {
    String ON_OFF="ON_OFF";//设备的通断
    String OJI_PERCENTAGE="OJI_PERCENTAGE";//油量百分比
    String REMAIN_OJI="REMAIN_OJI";//剩余天数
    String WEIGHT_OIL="WEIGHT_OIL";//剩余油量
    String WORK_TIME_FREQUENCY_SAVE="WORK_TIME_FREQUENCY_SAVE";//工作时间区间保存
    String WORK_TIME_FREQUENCY="WORK_TIME_FREQUENCY";//工作时间区间
    String RADAR_WORK_MODE_SAVE="RADAR_WORK_MODE_SAVE";//雷达工作模式保存
    String RADAR_WORK_SETTING="RADAR_WORK_SETTING";//雷达工作时限设置
    String RADAR_WORK_SETTING_SAVE="RADAR_WORK_SETTING_SAVE";//雷达工作时限保存
    String SUPERCOMMAND="SUPERCOMMAND";//标记工作状态
    String HEARTBEAT="HEARTBEAT";//心跳
}

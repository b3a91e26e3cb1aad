/*
 * Gathers device flags and codes and two helpers that read a group's tree. Both helpers take a
 * TreeNode whose value holds a DeviceTree, scan only its direct children, and count a child as a
 * device only when its type equals the text device; deeper levels are not searched.
 */
package com.synero.lot.android.constant;

import com.synero.lot.android.model.net.DeviceTree;
import com.synero.lot.android.ui.defineview.treeview.TreeNode;

import java.util.List;

/**
 * 设备相关的一些配置，固定值
 */
public class DeviceConfig {
    public static final int AIR_PUMP_ON = 1;
    public static final int AIR_PUMP_OFF = 0;
    public static final int HAS_FAN = 1;
    public static final int HAS_NOT_FAN = 0;
    public static final int CONSISTENCE_LEVEL_1 = 1;
    public static final int CONSISTENCE_LEVEL_2 = 2;
    public static final int CONSISTENCE_LEVEL_3 = 3;
    /**
     * Many flags reuse 0 and 1, so DEVICE_LOCK and DEVICE_FAULT are both 1; a value only means
     * something when compared with the constant of its own field.
     */
    public static final int DEVICE_LOCK = 1;//设备自锁
    public static final int DEVICE_OPEN = 0;
    public static final int DEVICE_FAULT = 1;//设备是否出故障
    public static final String DEVICE_FAULT_CODE_01 = "01";
    public static final String DEVICE_FAULT_CODE_02 = "02";
    public static final String DEVICE_FAULT_CODE_03 = "03";
    public static final int FAN_ON = 1;
    public static final int FAN_OFF = 0;
    public static final int HAS_LAMP = 1;
    public static final int HAS_NOT_LAMP = 0;

    public static final int LAMP_ON = 1;
    public static final int LAMP_OFF = 0;

    public static final int LAMP_COLD = 1;
    public static final int LAMP_WARM = 2;
    public static final int LAMP_BREATH = 3;
    public static final int WORK_ENABLE = 1;
    public static final int WORK_DISABLE = 0;
    public static final int DEVICE_ONLINE = 1;
    public static final int DEVICE_OFFLINE = 0;
    public static final int DEVICE_ON = 1;
    public static final int DEVICE_OFF = 0;
    public static final int WORK_STATUS_OFF = 0;
    public static final int WORK_TIME = 1;
    public static final int PAUSE_TIME = 2;
    public static final int NOMAL_DEVICE = 0;
    public static final int HOME_DEVICE = 1;
    public static final int TYPE_IN = 1;
    public static final int TYPE_OUT = 0;
    /**
     * Device type codes start at 1100, apart from the 0 and 1 flags above.
     */
    public static final int TYPE_WIFI_DEVICE = 1100;
    public static final int TYPE_SIM_DEVICE = 1101;
    public static final int TYPE_BT_DEVICE = 1102;

    /**
     * These four values rise in steps of 10 from -80 to -50.
     */
    public static final int BT_SIGNAL_0 = -80;
    public static final int BT_SIGNAL_1 = -70;
    public static final int BT_SIGNAL_2 = -60;
    public static final int BT_SIGNAL_3 = -50;

    public static final int HAS_WEIGHT = 1;
    public static final int HAS_NOT_WEIGHT = 0;

    public static final int HAS_OSCILLATION = 1;
    public static final int HAS_NOT_OSCILLATION = 0;

    public static final String DEFAULT_GROUP = "default group";

    public static final String TAG_DEVICE_AREA = "device_area";

    public static final String TAG_DEVICE_TYPE = "device_type";

    /**
     * Maps 0 to 2G, 1 to 4G, 2 to WIFI and 3 to BT; any other input, such as 5 or -1, falls out of
     * the switch and returns an empty string.
     */
    public static String btNetType2ServerNetType(int netType) {
        switch (netType) {
            case 0://2G
                return "2G";
            case 1://4G
                return "4G";
            case 2://wifi
                return "WIFI";
            case 3:
                return "BT";
        }
        return "";
    }

    /**
     * 分组下是否存在离线设备
     */
    public static boolean isExistOfflineDevice(TreeNode group) {
        DeviceTree deviceTree = (DeviceTree) group.getValue();
        List<DeviceTree> elements = deviceTree.getChildren();
        for (DeviceTree element : elements) {
            if ("device".equals(element.getType())) {
                if (element.getOnlineStatus() == DEVICE_OFFLINE) {//存在离线设备
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false when the value is null or not a DeviceTree, and true as soon as any child has
     * type device, whatever its online status.
     */
    public static boolean isExistDeviceInGroup(TreeNode group) {
        if (group.getValue() != null && group.getValue() instanceof DeviceTree) {
            DeviceTree deviceTree = (DeviceTree) group.getValue();
            List<DeviceTree> elements = deviceTree.getChildren();
            for (DeviceTree element : elements) {
                if ("device".equals(element.getType())) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Holds the relative endpoint paths, data-point key names and command numbers used by the network
 * layer, and chooses the server host those paths are appended to. getBaseUrl picks between the
 * domestic BASE_URL and the overseas BASE_URL_OUT. It uses a super-user override stored in the
 * crearoma_sp preferences, or else an explicit area, or else the device's local country. Outside
 * the override, it records the choice in the shared static currentDeviceArea, and a later call
 * with type 2 reads that field instead of its own area argument.
 */
package com.synero.lot.android.net.config;

import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.utils.Utils;

public class NetConfig {

    /**
     * Every endpoint path below starts with one of these two prefixes, but each one repeats the
     * prefix as a literal instead of concatenating it, so changing these values moves no endpoint.
     */
    public static final String v1 = "v1/app/";
    public static final String v2 = "v2/app/";

    public static final String LOGIN_URL = "v1/app/user/login";
    public static final String LOGIN_URL_NEW = "v1/app/user/newLogin";
    public static final String REGISTER_URL = "v1/app/user/v2/register";

    /**
     * Segments in braces such as {userId} are placeholders that must be replaced with a real value
     * before the request. Paths have no leading slash, so they rely on a base URL ending in one,
     * as BASE_URL and BASE_URL_OUT do.
     */
    public static final String UPLOAD_USER_PIC_URL = "v1/app/user/avatar/{userId}";
    public static final String THIRD_MAIL_BINDING_URL = "v1/app/user/idBindEmail";
    public static final String GET_USER_INFO_URL = "v1/app/user/{userId}";
    public static final String GET_SHOW_PHONE_URL = "v1/app/user/getShowPhone";
    public static final String DEL_USER = "v1/app/user/delUser";
    public static final String GET_PASS_INFO = "v1/app/device/getPassInfo";


    /**
     * These are data-point key names, not paths, so they must not be appended to a base URL.
     */
    public static final String ON_OFF = "ON_OFF";                    //开关
    public static final String OIL = "OIL";                        //液位
    public static final String WEIGHT = "WEIGHT";                    //重量
    public static final String BATTERY = "BATTERY";             //电池电量
    public static final String HOST_INFO = "HOST_INFO";            //主机信息
    public static final String WIFI_INFO = "WIFI_INFO";            //WiFi信息
    public static final String HOST_TIME = "HOST_TIME";            //主机时钟

    public static final String GET_USER_INFO_URL_EMAIL = "v1/app/user/email";
    public static final String GET_USER_INFO_URL_EMAIL_NEW = "v1/app/user/getUserInfo";

    public static final String SWITCH_GROUP_URL = "v1/app/device/joinGroup";
    public static final String GET_DEVICE_LIST_BY_GROUP_ID_URL = "v1/app/device/listRemain/{groupId}";
    public static final String UPDATE_USER_INFO_URL = "v1/app/user/maintain/{userId}";
    public static final String READ_DEVICE_INFO_URL = "v1/app/data/read";
    public static final String DEVICE_SWITCH_URL = "v1/app/data/switch";
    public static final String DEVICE_SWITCH_URL_NEW = "v1/app/data/newSwitch";
    public static final String SEARCH_DEVICE_URL = "v1/app/device/searchListAll/{userId}";
    public static final String DEVICE_RENAME_URL = "v1/app/device/reNameDevice";
    public static final String ADD_GROUP_URL = "v1/app/device/group";
    public static final String GET_GROUP_LIST_URL = "v1/app/device/listAll/{userId}";
    public static final String RENAME_GROUP_URL = "v1/app/device/group/{groupId}";
    public static final String DELETE_GROUP_URL = "v1/app/device/group/{userId}/{groupId}";
    public static final String ADD_DEVICE_URL = "v1/app/device";
    public static final String DELETE_DEVICE_URL = "v1/app/device/remove";
    public static final String GET_SAME_LEVEL_GROUP_LIST_URL = "v1/app/device/getGroupNameTree/{userId}";
    public static final String GET_GROUP_SIMCARD_URL = "v1/app/device/simListAll/{userId}";
    public static final String SET_WEEK_WORK_TIME_URL = "v1/app/data/workSet";
    public static final String SET_WEEK_WORK_TIME_URL_NEW = "v1/app/data/workSetApp";
    public static final String GET_DEVICE_DETAIL_URL = "v1/app/device/{deviceId}";
    public static final String GET_WEEK_WORK_TIME_URL = "v1/app/device/newWorkTime/{deviceId}";
    public static final String GET_DEVICE_WORK_STATUS_URL_NEW = "v1/app/device/newWork/{deviceId}";

    public static final String GET_DEVICE_WORK_STATUS_URL = "v1/app/device/work/{deviceId}";
    public static final String ADD_AFTER_SALE_URL = "v1/app/device/sales";
    public static final String GET_DEVICE_QR_CODE_URL = "v1/app/device/qrCode/{deviceId}";


    public static final String TOKEN_URL = "v1/app/token";
    public static final String TOKEN_URL2 = "v2/app/token/";

    public static final String BLE_VERSION = "v1/app/version/ota";

    public static final String APP_VERSION = "v1/app/version";
    //获取蓝牙mac地址
    public static final String GET_ADDED_DEVICE_MAC_URL = "v1/app/device/getBtDevice/{userId}";

    public static final String CARD_PAYPAL_PAY = "v1/app/card/new/pay";
    public static final String QUERY_RECHARGE_RECORD = "v1/app/card/payRecord";
    public static final String FLOW_PACKET_QUERY = "v1/app/card/new/flowPacket";
    public static final String GET_CARD_DETAIL = "v1/app/card/detail";
    public static final String SET_RADAR_WORK_SETTING_URL = "v1/app/data/radarWorkSetting";
    public static final String GET_RADAR_WORK_SETTING_URL = "v1/app/device/radarWorkSetting/{deviceId}";
    public static String BASE_URL = "pc.service.example/";//国内服务器
    public static String BASE_URL_OUT = "www.service.example/";//海外服务器

    /**
     * getBaseUrl never adds this port, so the URLs it returns carry none.
     */
    public static int SERVER_PORT = 8914;
    public static int INVALID_VALUE = -1;

    public static final String THIRD_LOGIN_URL = "v1/app/user/otherLogin";
    public static final String THIRD_REGISTER_URL = "v1/app/user/otherRegister";

    public static final String GET_MSG_LIST_URL = "v1/app/system/message/{userId}";
    public static final String GET_MSG_DETAIL_URL = "v1/app/system/messageDetail/{msgId}";
    public static final String BATCH_SET_MSG_READ_DEL_URL = "v1/app/system/message/msgBatchReadOrRemove";

    public static final String FORGET_PASSWORD_URL = "v1/app/user/forgetPwd";
    public static final String RESET_PASSWORD_URL = "v1/app/user/resetPwd/{userId}";

    public static final String GET_AFTER_SALE_INFO_URL = "v1/app/device/sales/{deviceId}";

    public static final String FEEDBACK_URL = "v1/app/system/question";

    public static final String BATCH_SET_WORK_TIME_URL = "v1/app/data/batch/workSet";

    public static final String BATCH_SET_DEVICE_SWITCH_URL = "v1/app/data/batch/newSwitch";

    //获取地区
    public static final String GET_AREA_URL = "v1/app/system/area";
    //获取洲
    public static final String GET_CONTINENT_URL = "v1/app/system/continent";
    //获取国家
    public static final String GET_COUNTRY_URL = "v1/app/system/country";
    //获取地区树
    public static final String GET_ALLPLACE_URL = "v1/app/system/addressList";
    public static final String APP_KEY_URL = "v1/app/system/key";
    public static final String THIRD_LOGIN_GET_TOKEN = "v2/app/elseLoginGetToken/";
    public static final String THIRD_LOGIN_GETUSERINFOR = "v1/app/user/getUserByThirdPartyId";
    public static final String REFRESH_TOKEN = "v2/app/refresh/token/";

    /**
     * These two paths lack the v1/app or v2/app prefix used by the rest.
     */
    public static final String	LinkedIn_Person_Infor = "v2/me";
    public static final String LinkedIn_TOKEN = "oauth/v2/accessToken";


    public static final String DEVICE_TYPE_CONFIG = "v1/app/version/deviceType/config";
    public static final String RADAR_WORK_MODE_URL = "v1/app/device/changeRadarWorkMode";

    public static final String SUPER_COMMAND = "SUPER_COMMAND";

    public static final int MSG_HAVE_READ = 1;
    public int MSG_DEL = 2;

    public static final int WEIGHT_ZERO = 1;//定标命令
    public static final int TUBE_CALIBRATION = 2;//循环命令
    public static final int WEIGHT_CAL = 3;//称重标定

    public static final String WORK_STATUS = "WORK_STATUS";
    public static final String FAN = "FAN";
    public static final String LAMP = "LAMP";
    public static final String AIR_PUMP = "AIR_PUMP";
    public static final String STATISTICS = "STATISTICS";
    public static final String WORK_TIME_FREQUENCY = "WORK_TIME_FREQUENCY";
    public static final String OIL_CALIBRATION_URL = "v1/app/data/oilValid";
    public static final String MULTI_OLI_CALIBRATION_URL = "v1/app/data/splitOilValid";

    /**
     * Within this class, only getBaseUrl outside the super-user branch writes this field: 1 after
     * choosing BASE_URL, 0 after choosing BASE_URL_OUT. It starts at 0, so a type-2 call made
     * before any other call resolves to the overseas host.
     */
    public static int currentDeviceArea;//当前选择设备的区域


    /**
     * 获取域名
     *
     * @param type  请求类型，1或2；为2时沿用当前设备所在区域
     * @param area  1、中国服 其他、国外服 -1、根据本地国家自动判断
     * @param isSet 是否允许使用超级用户选择的服务器
     * @return 服务器地址
     */
    public static String getBaseUrl(int type, int area, boolean isSet) {
        String url = "";
        boolean isBaseserver;
        // The override applies only when isSet is true and the user_super flag is stored. It
        // returns before currentDeviceArea is touched, so it does not steer later type-2 calls.
        if (isSet && SPUtils.getInstance("crearoma_sp").getBoolean("user_super", false)) {
            // user_select_in picks the host, and falls back to whether the local country is China
            // when the key was never stored.
            String sysIn = SPUtils.getInstance("crearoma_sp").getBoolean("user_select_in", Utils.getLocalCountryIsChina()) ? BASE_URL : BASE_URL_OUT;
            url = sysIn ;
            if (type == 1) {
                url = "http://" + sysIn  ;
            } else if (type == 2) {
                url = "http://" + sysIn  ;
            }

            LogUtils.e("vip 选择地址：", url);
            return url;
        } else {
            // A value of -1 defers to the locale check; any other area selects the domestic host
            // only when it equals 1, so 0 or 3 both mean overseas.
            if (area == -1) {
                isBaseserver = Utils.getLocalCountryIsChina();
            } else {
                isBaseserver = area == 1;
            }
        }
        if (type == 2) {
            //沿用当前设备所在区域
            isBaseserver  = currentDeviceArea == 1;
        }

        if (isBaseserver ) {
            currentDeviceArea = 1;//国内区
            if (type == 1) {
                return "http://" + BASE_URL  ;
            } else if (type == 2) {
                return "http://" + BASE_URL ;
            }
        }
        // The overseas result stores 0, so later type-2 calls also resolve to BASE_URL_OUT.
        currentDeviceArea = 0;//海外区
        if (type == 1) {
            url = "http://" + BASE_URL_OUT ;
        } else {
            url = "http://" + BASE_URL_OUT ;
        }
        return url;
    }

}

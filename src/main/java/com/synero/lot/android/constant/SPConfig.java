/*
 * Names the keys and file name used for saved preferences; USER_ID is the same text, user_id, as
 * CardConfig.USER_ID, and SP_NAME is the store name UserConfig.clear passes to SPUtils.
 */
package com.synero.lot.android.constant;

public interface SPConfig {
    String USER_ID = "user_id";
    String DAY_WORK_PRE = "day_work_pre";
    String SP_NAME = "crearoma_sp";
    String DEFAUTL_24HOUR = "defalult_24_hour";
    String WORK_TIME_IDENTIFY = "work_time_identify";
    String PAUSE_TIME_IDENTIFY = "pause_time_identify";
    String USER_INTERFACE = "user_interface";
    String USER_SELECT_IN = "user_select_in";
    String USER_SUPER = "user_super";
    String PERMISSION_DIALOG = "permission_dialog";
    String APP_FIRST_INSTALL = "first_install";
    String DEFAULT_LANGUAGE = "default_language";
}

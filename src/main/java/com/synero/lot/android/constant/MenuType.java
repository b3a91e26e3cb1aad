/*
 * Numbers eight menu entry kinds from 0 to 7, one value each, with no gaps or repeats.
 */
package com.synero.lot.android.constant;

/**
 * 菜单条目Type
 */
public interface MenuType {

    int GROUP_MANAGER = 0;
    int WEIGHT_SERVICE_NO_SELECT_BOTTLE = 1;
    int AFTER_SALE = 2;
    int WEIGHT_SERVICE_NEED_SELECT_BOTTLE = 3;
    int WEIGHT_SERVICE_BOTTLE = 4;
    int SIMCARD_RENEW = 5;
    int MODIFY_PASSWORD = 6;
    int OTA_UPGRADE = 7;
}

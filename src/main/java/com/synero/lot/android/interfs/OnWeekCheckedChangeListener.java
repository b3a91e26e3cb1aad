/*
 * Callback keyed by weekCode that carries the new checked state.
 */
package com.synero.lot.android.interfs;

/**
 * <des>雷达联动设备星期关联点击</des>
 */
public interface OnWeekCheckedChangeListener {
    void onWeekCheckedChanged(int weekCode, boolean isChecked);//设备星期开启关闭状态回调
}

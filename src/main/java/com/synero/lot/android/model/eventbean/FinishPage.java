package com.synero.lot.android.model.eventbean;

/**
 *<des>
 * 蓝牙关闭，跳转到蓝牙管理页面
 *</des>
 */

public class FinishPage {

    /**
     * Has no fields; only its type is meaningful.
     */
    public FinishPage() {
    }

}

package com.synero.lot.android.model.eventbean;

/**
 *<des>
 * 主页在选中状态下退出
 *</des>
 */

public class FinishSelect{

    /**
     * Empty marker; nothing is passed with it.
     */
    public FinishSelect()
    {
    }

}

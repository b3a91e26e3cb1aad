package com.synero.lot.android.model.eventbean;

/**
 *<des>
 * 将语言更改send到设备
 *</des>
 */

public class FinishLocal{

    /**
     * Carries no data; receiving this type is the whole signal.
     */
    public FinishLocal()
    {
    }

}

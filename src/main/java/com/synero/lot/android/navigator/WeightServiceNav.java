/*
 * Navigator contract with two weighing actions: tube calibration and zeroing the scale.
 */
package com.synero.lot.android.navigator;

public interface WeightServiceNav extends BaseNav{
    /**
     * 管道校准动作
     */
    void tubeCalibration();
    /**
     * 称重清零
     */
    void weightZero();
}

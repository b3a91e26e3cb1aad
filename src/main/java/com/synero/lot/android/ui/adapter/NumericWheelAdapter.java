package com.synero.lot.android.ui.adapter;

import com.contrarywind.adapter.WheelAdapter;

/**
 * The simplest Wheel adapter implementation. It can be used for
 * integer values.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    /** The default min value */
    private static final int DEFAULT_MIN_VALUE = 0;
    private int minValue;
    // max value
    private int maxValue;

    /**
     * Constructor
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Integer getItem(int index) {
        // An out-of-range index returns 0, not minValue.
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return DEFAULT_MIN_VALUE;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive, e.g. 1 to 12 gives 12 items; maxValue below minValue gives a
        // count of zero or less.
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Integer obj) {
        try {
            // No range check: a value outside the range gives an index outside 0 to count - 1. A
            // null argument fails to unbox and returns -1.
            return (int) obj - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}

package com.synero.lot.android.model.bean;

/**
 * A character range [start, end) of a text that is shown in the warning colour.
 */
public class MaskAbnormal {

    private final int start;
    private final int end;

    public MaskAbnormal(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}

/*
 * Describes one stage of an OTA update as a status code, a progress value and an optional file.
 * Each getXxxBean method overwrites this same instance and returns it, so one object can be reused
 * and chained. getSuccessBean always forces progress to 100.
 */
package com.synero.lot.android.websocket.eventmode;

import java.io.File;
import java.io.Serializable;

public class OTAEventBean implements Serializable {
    public static final int DOWN_LOAD = 1;
    public static final int TRANSLATE = 2;
    public static final int SUCCESS = 3;
    public static final int FAILD = 4;

    /**
     * Starts at 0, which matches none of the four status constants until a getter runs.
     */
    public int statu = 0;
    public int progress = 0;
    public File otaFile;

    public OTAEventBean getDownLoadBean(int progress) {
        this.progress = progress;
        this.statu = DOWN_LOAD;
        return this;
    }

    public OTAEventBean getTranslateBean(int progress) {
        this.progress = progress;
        this.statu = TRANSLATE;
        return this;
    }

    public OTAEventBean getSuccessBean() {
        this.progress = 100;
        this.statu = SUCCESS;
        return this;
    }

    public OTAEventBean getFailBean(int progress) {
        this.progress = progress;
        this.statu = FAILD;
        return this;
    }
}

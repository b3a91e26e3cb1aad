package com.synero.lot.android.model.bean;

public class ConcentrationSetBean {
    public int iconResID = 0;//图标
    public String name = "";//名称
    public String during = "";//时长_分钟
    public boolean isSelect = false;//是否选中
    /**
     * Both times stay 0 until a caller sets them; every field is public and mutable.
     */
    public long workTime = 0;//专注：工作时间，默认为0
    public long pauseTime = 0;//专注： 休息时间，默认为0
    public boolean isIdentify = false;//是否是整个图标
    public boolean showUp = false;//是否显示在首页图标
}

package com.synero.lot.android.navigator;

/**
 * 标题接口
 */

public interface TitleNav {
    //返回按钮
    void back();
    //操作按钮
    void operate();

    //标题文本
    String getTitleText();
    //操作文字
    String getOperateTextContent();

    //添加按钮图片
    int getAddImageRes();
    //添加按钮可见性
    int getAddVisible();

    //操作文字可见性
    int getOperateTextVisible();

    //标题可见性
    int getTitleVisible();
    //返回按钮图片可见性
    int getBackVisible();

    //标题位置
    int getTitleTextAlignment();
}

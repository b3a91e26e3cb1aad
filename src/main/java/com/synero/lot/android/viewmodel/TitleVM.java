/*
 * Supplies a title bar's state to its binding. Visibilities, texts, alignment and the add icon all
 * come from the navigator, and button clicks are forwarded to it. Only the title text can be
 * overridden locally, through setTitle.
 */
package com.synero.lot.android.viewmodel;

import android.text.TextUtils;

import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.base.BaseViewModel;

public class TitleVM extends BaseViewModel<TitleNav> {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取返回键的可见性
     * @return
     */
    public int getBackVisible(){
        // These getters call the navigator without a null check, so a navigator must be attached
        // before the binding reads them.
        return getNavigator().getBackVisible();
    }

    /**
     * 返回键被触发
     */
    public void back(){
        getNavigator().back();
    }

    /**
     * 获取标题的可见性
     * @return
     */
    public int getTitleVisible(){
        return getNavigator().getTitleVisible();
    }

    /**
     * 获取标题的文本内容
     * @return
     */
    public String getTitleText(){
        // A null or empty title falls back to the navigator's text, so setTitle("") restores the
        // navigator's title.
        if (TextUtils.isEmpty(title)){
            return getNavigator().getTitleText();
        }
        return title;
    }

    /**
     * 获取标题文本的对齐方式
     * @return
     */
    public int getTitleTextAlignment(){
        return getNavigator().getTitleTextAlignment();
    }

    /**
     * 获取添加键的可见性
     * @return
     */
    public int getAddVisible(){
        return getNavigator().getAddVisible();
    }

    /**
     * 获取添加键的图片
     * @return
     */
    public int getAddImageRes(){
        return getNavigator().getAddImageRes();
    }

    /**
     * 获取操作字段的可见性
     * @return
     */
    public int getOperateTextVisible(){
        return getNavigator().getOperateTextVisible();
    }

    /**
     * 获取操作字段的文本内容
     * @return
     */
    public String getOperateTextContent(){
        return getNavigator().getOperateTextContent();
    }

    /**
     * 操作字段被点击
     */
    public void operate(){
        getNavigator().operate();
    }

}

/*
 * Declares the operations a user-account screen implements on top of BaseNav: openers for other
 * pages (location, message centre, password, feedback, language), setters that push new values to
 * display (profile bean, location text, unread count, phone number, avatar path) and account
 * actions such as logout, nickname change and deletion.
 */
package com.synero.lot.android.navigator;

import com.synero.lot.android.model.net.UserInfoBean;

/**
 * Only updateUserInfo, updateLocation, updateUnreadNum, updateUserConnect and updateUserPic take
 * arguments; every other method is a parameterless trigger.
 */
public interface UserInfoNav extends BaseNav{
    /**
     * 更新用户个人信息
     */
    void updateUserInfo(UserInfoBean userInfoBean);

    /**
     * 设置地址
     */
    void openLocationPage();

    /**
     * 更新地址
     */
    void updateLocation(String  simpleLocation);

    /**
     * 打开消息中心页面
     */
    void openMsgCenterPage();

    /**
     * 更新未读消息数量
     * @param  num 未读消息数量
     */
    void updateUnreadNum(int num);

    /**
     * 更新用户联系方式
     */
    void updateUserConnect(String  userTelephone);

    /**
     * 更新用户更详细信息
     */
    void updateUserInformation();

    /**
     * 打开密码修改页面
     */
    void openChangePwdPage();

    /**
     * 打开反馈界面
     */
    void openFeedbackPage();

    /**
     * 更换用户头像
     */
    void updateUserPic(String path);

    /**
     * 更换头像
     */
    void changeUserPic();

    /**
     * 语言 页面打开
     */
    void openLanguagePage();

    /**
     * 当前用户注销界面
     */
    void loginOut();

    /**
     * 修改昵称
     */
    void changeNickName();

    /**
     * 联系我们
     */
    void  connectUs();

    /**
     *删除用户界面
     */
    void deleteUserBack();
}

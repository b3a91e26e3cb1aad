/*
 * Validates a user name and password pair, then sends a RegisterBean carrying the MD5 of the
 * password, the name, the app language and the time zone through HttpManager. checkParams runs
 * checkUserName before checkPassword and builds the bean only when both pass. register's callbacks
 * hide the loading view, then either show the success dialog or toast the server's message. Each
 * check reports its first failure as a toast and returns false.
 */
package com.synero.lot.android.viewmodel;

import android.text.TextUtils;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.model.net.RegisterBean;
import com.synero.lot.android.navigator.RegisterNavigator;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.net.util.MD5Util;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.MyUtils;
import com.synero.lot.android.utils.RegexUtils;
import com.synero.lot.android.utils.TimeUtil;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

import java.util.regex.Pattern;

public class RegisterViewModel extends BaseViewModel<RegisterNavigator> {
    public void registerClick() {
        getNavigator().register();
    }

    public void pwdEyeClick() {
        getNavigator().hintPassword();
    }

    public void confirmPwdEyeClick() {
        getNavigator().hintConfirmPassword();
    }

    public void chooseLocationClick() {
        getNavigator().chooseLocation();
    }

    /**
     * Loading is shown in startProgress and hidden in onSuccess and onFault, because
     * cancelProgress is empty. The user config selection is cleared on success even when no
     * navigator is attached.
     */
    public void register(RegisterBean registerBean) {
        HttpManager.getInstance().register(registerBean, new BaseObserver<Object>(new ResponseCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                    getNavigator().showDialog();
                }
                UserConfig.getInstance().clearSelect();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                if (getNavigator() != null) {
                    getNavigator().hideLoading();
                }
                ToastUtils.show(null, errorMsg);

            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if (getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            @Override
            public void cancelProgress() {

            }
        }));
    }

    public void checkParams(String userName, String password, String confirmPassword) {
        if (checkUserName(userName) && checkPassword(password, confirmPassword)) {
            RegisterBean registerBean = new RegisterBean();
            // If hashing throws, the trace is printed and the bean is sent without a password
            // value; the other fields are still set and the request still goes out.
            try {
                registerBean.setPassword(MD5Util.getMD5Str(password));
            } catch (Exception e) {
                e.printStackTrace();
            }
        registerBean.setUserName(userName);
        registerBean.setLanguage(Utils.getLanguage());
        registerBean.setUserselTimezone(TimeUtil.getTimeZone());
        register(registerBean);
        }
    }

    private boolean checkUserName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show(null, R.string.ple_input_account);
            return false;
        } else if (Pattern.compile("[\u4e00-\u9fa5]").matcher(userName).find()) {
            ToastUtils.show(null, R.string.not_write_chinese);//不能输入汉字
            return false;
        }
        char[] c = userName.toCharArray();
        for(char l : c){
            if (MyUtils.getIsEmoji(l)) {
                ToastUtils.show(null, R.string.not_emotion);
                return false;
            }
        }
        // charAt(0) is reached only after the empty check, so the name has at least one character
        // here.
        if (String.valueOf(userName.charAt(0)).matches("\\d")){
            ToastUtils.show(null, R.string.account_input_tip);
            return false;
        }
        else if (userName.length() > 16){
            ToastUtils.show(null, R.string.userName_too_long);
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Email is required here: an empty value fails with one toast, and a value failing
     * RegexUtils.checkEmail fails with another.
     */
    private boolean checkEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(null, R.string.ple_input_email);
            return false;
        } else if (!TextUtils.isEmpty(email) && !RegexUtils.checkEmail(email)) {
            ToastUtils.show(null, R.string.ple_input_legal_email);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Applies the same CJK range as the user name, then requires at least 6 characters and an
     * exact match with confirmPassword. "abc12" fails on length even when both fields agree.
     */
    private boolean checkPassword(String password, String confirmPassword) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(null, R.string.password_hint);
            return false;
        } else if (Pattern.compile("[\u4e00-\u9fa5]").matcher(password).find()) {
            ToastUtils.show(null, R.string.not_write_chinese);//不能输入汉字
            return false;
        }else if (password.length() < 6) {
            ToastUtils.show(Utils.getApplication(), R.string.password_input_tip);
            return false;
        } else if (!password.equals(confirmPassword)) {
            ToastUtils.show(null, R.string.password_different);
            return false;
        } else {
            return true;
        }
    }

    private boolean checkPhone(String phone) {
        return true;
    }
}

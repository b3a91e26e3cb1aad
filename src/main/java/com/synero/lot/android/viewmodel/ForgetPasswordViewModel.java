/*
 * Handles the forgotten-password screen: the confirm click goes to the navigator, checkParams
 * validates the email, and resetPassword asks the server to send a reset email in the app's
 * current language. The loading indicator is shown when the request starts. Both outcomes hide it,
 * and then success shows a dialog and failure toasts the server's message.
 */
package com.synero.lot.android.viewmodel;

import android.text.TextUtils;

import com.synero.lot.android.R;
import com.synero.lot.android.navigator.ForgetPasswordNavigator;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.RegexUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

public class ForgetPasswordViewModel extends BaseViewModel<ForgetPasswordNavigator> {


    public void onConfirmClick(){
        getNavigator().onConfirm();
    }


    /**
     * 检查参数格式是否正确
     */
    public boolean checkParams(String email) {
        // Empty input and malformed input get different hint toasts; ToastUtils is given null
        // instead of a context here.
        if(TextUtils.isEmpty(email)){
            ToastUtils.show(null, R.string.ple_input_email);
            return false;
        }
        // RegexUtils.checkEmail alone decides at this point, since empty input already returned
        // above.
        if(!TextUtils.isEmpty(email) && RegexUtils.checkEmail(email)){
            return true;
        }else{
            ToastUtils.show(null, R.string.ple_input_legal_email);
            return false;
        }
    }

    /**
     * 忘记密码,发送重置密码邮件
     */
    public void resetPassword(String email){
       HttpManager.getInstance().forgetPassword(email, Utils.getLanguage(), new BaseObserver<>(new ResponseCallBack() {
            @Override
            public void onSuccess(Object content) {
                if(getNavigator() != null) {
                    getNavigator().hideLoading();
                    getNavigator().showDialog();
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                if(getNavigator() != null) {
                    getNavigator().hideLoading();
                }
                ToastUtils.show(null,errMsg);
            }
        }, new ProgressListener() {
            @Override
            public void startProgress() {
                if(getNavigator() != null) {
                    getNavigator().showLoading();
                }
            }

            // Left empty because both onSuccess and onFault hide the loading indicator themselves.
            @Override
            public void cancelProgress() {
            }
        }));
    }
}

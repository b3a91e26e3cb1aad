/*
 * Backs the change-password screen: the hint and confirm clicks go to the navigator, checkParams
 * validates the three inputs, and resetPwd sends MD5 hashes of the old and new passwords with the
 * current user id. On success the user is sent to login; on failure the server's message is shown.
 */
package com.synero.lot.android.viewmodel;

import android.text.TextUtils;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.navigator.ChangePwdNav;
import com.synero.lot.android.net.BaseObserver;
import com.synero.lot.android.net.HttpManager;
import com.synero.lot.android.net.ProgressListener;
import com.synero.lot.android.net.ResponseCallBack;
import com.synero.lot.android.net.util.MD5Util;
import com.synero.lot.android.ui.base.BaseViewModel;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.utils.Utils;

public class ChangePwdVM extends BaseViewModel<ChangePwdNav> {
    public void hintOldPasswordClick() {
        getNavigator().hintOldPassword();
    }

    public void hintNewPasswordClick() {
        getNavigator().hintNewPassword();
    }

    public void hintConfirmPasswordClick() {
        getNavigator().hintConfirmPassword();
    }

    public void confirmClick() {
        getNavigator().confirm();
    }

    /**
     * Checks the inputs in order and stops at the first failure with its own toast: empty old,
     * empty new, new shorter than 6, then new different from confirm. For example, new "abc12"
     * fails the length check.
     */
    public boolean checkParams(String oldPwd, String newPwd, String confirmPassword) {
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.show(Utils.getApplication(), R.string.old_password_not_empty);
            return false;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.show(Utils.getApplication(), R.string.new_password_not_empty);
            return false;
        }
        // Only the new password's length is checked; the old password just has to be non-empty.
        if (newPwd.length() < 6) {
            ToastUtils.show(Utils.getApplication(), R.string.password_input_tip);
            return false;
        }
        if (!newPwd.equals(confirmPassword)) {
            ToastUtils.show(Utils.getApplication(), R.string.password_different);
            return false;
        }

        return true;
    }

    public void resetPwd(String oldPwd, String newPwd) {
        try {
            // Both passwords are hashed with MD5Util before sending, so the raw text is not passed
            // to HttpManager.
            HttpManager.getInstance().resetPwd(UserConfig.getInstance().getUserId(), MD5Util.getMD5Str(oldPwd), MD5Util.getMD5Str(newPwd), new BaseObserver<>(new ResponseCallBack() {
                @Override
                public void onSuccess(Object response) {
                    ToastUtils.show(Utils.getApplication(), R.string.password_reset_success);
                    // Opens login after a successful reset so that the user signs in with the new
                    // password.
                    getNavigator().openLogin();
                }

                @Override
                public void onFault(int errorType, String errorMsg) {
                    // Failures show the server's error text as it comes back.
                    ToastUtils.show(Utils.getApplication(), errorMsg);
                }
            }, new ProgressListener() {
                // Both progress hooks are empty, so no loading indicator appears during the
                // request.
                @Override
                public void startProgress() {

                }

                @Override
                public void cancelProgress() {

                }
            }));
        } catch (Exception e) {
            // Exceptions thrown while hashing or building the request are printed, and no toast is
            // shown.
            e.printStackTrace();
        }

    }
}

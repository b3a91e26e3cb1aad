/*
 * Lets a signed-in user change their password through a data-bound form. The view model, obtained
 * in getViewModel, validates the three trimmed inputs, sends the request and calls back through
 * the ChangePwdNav methods. A separate TitleVM drives the shared title bar through the TitleNav
 * getters. Each of the three password fields has its own eye toggle backed by a boolean flag.
 * After a successful change, openLogin wipes the stored user data and restarts at the login
 * screen.
 */
package com.synero.lot.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.constant.UserConfig;
import com.synero.lot.android.databinding.ActivityChangePasswordBinding;
import com.synero.lot.android.navigator.ChangePwdNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.base.ActivityManager;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.Utils;
import com.synero.lot.android.viewmodel.ChangePwdVM;
import com.synero.lot.android.viewmodel.TitleVM;

public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding, ChangePwdVM> implements ChangePwdNav, TitleNav {
    private ActivityChangePasswordBinding binding;
    /**
     * Visibility flags for the three eye icons; all start false, and each toggle passes the
     * current value to hintPassword before flipping it, so successive taps pass false, true, false
     * and so on.
     */
    private boolean oldPwdHint, newPwdHint, confirmPwdHint;
    private ChangePwdVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // viewModel is only assigned in getViewModel, so that call must already have happened
        // during super.onCreate or this line throws a NullPointerException.
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.changePwdTitle.setTitleVM(titleVM);
    }

    @Override
    public int getBindingVariable() {
        return 11;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public ChangePwdVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(ChangePwdVM.class);
        return viewModel;
    }

    @Override
    public void back() {
        ActivityManager.getInstance().finishActivity();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.change_pwd);
    }

    @Override
    public int getAddImageRes() {
        return R.mipmap.ic_add;
    }

    @Override
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getTitleTextAlignment() {
        return 0;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public String getOperateTextContent() {
        return null;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public void operate() {

    }

    @Override
    public void hintOldPassword() {
        hintPassword(binding.etOldPwd, binding.ivOldPwdEye, oldPwdHint);
        oldPwdHint = !oldPwdHint;
    }

    @Override
    public void hintNewPassword() {
        hintPassword(binding.etNewPwd, binding.ivNewPwdEye, newPwdHint);
        newPwdHint = !newPwdHint;
    }

    @Override
    public void hintConfirmPassword() {
        hintPassword(binding.etConfirmNewPwd, binding.ivConfirmNewPwdEye, confirmPwdHint);
        confirmPwdHint = !confirmPwdHint;
    }

    @Override
    public void confirm() {
        //修改密码
        String oldPwd = binding.etOldPwd.getText().toString().trim();
        String newPwd = binding.etNewPwd.getText().toString().trim();
        String confirmNewPwd = binding.etConfirmNewPwd.getText().toString().trim();
        // Validation lives in the view model; on failure nothing is sent and the keyboard stays
        // open.
        if (!viewModel.checkParams(oldPwd, newPwd, confirmNewPwd)) {
            return;
        }
        // The keyboard is hidden only once the inputs pass, right before the request goes out.
        Utils.hideSoftKeyboard(ChangePasswordActivity.this, binding.btnResetLoginPw);
        viewModel.resetPwd(oldPwd, newPwd);
    }

    @Override
    public void openLogin() {
        //跳转登陆
        //退出登录
        UserConfig.getInstance().clear();
        // All activities tracked by the manager are finished only after the user data has been
        // cleared, and the login screen is then started from this activity's context.
        ActivityManager.getInstance().finishAllActivity();
        Intent intent = new Intent();
        intent.setClass(ChangePasswordActivity.this, LoginActivity.class);
        startActivity(intent);
    }
}

/*
 * Lets the user set a new 4-character password for a Bluetooth device passed in the launching
 * intent. The caller uses startModifyBtPasswordActivity, which puts the device under
 * "device_control"; the view model reads it in initData. comfirmModifyPassWord checks the two
 * input fields and only then asks the view model to send the new password. The view model reports
 * back through modifyPasswordSuccess, which shows a one-button dialog that closes the screen, or
 * modifyPasswordFaild, which shows a toast.
 */
package com.synero.lot.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityModifyBtPasswordBinding;
import com.synero.lot.android.faseble2.device.BleRssiDevice;
import com.synero.lot.android.navigator.ModifyBtPwdNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.TipDialog;
import com.synero.lot.android.utils.StringUtils;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.viewmodel.ModifyBtPwdVM;
import com.synero.lot.android.viewmodel.TitleVM;

public class ModifyBtPasswordActivity extends BaseActivity<ActivityModifyBtPasswordBinding, ModifyBtPwdVM> implements
        TitleNav, ModifyBtPwdNav {
    private ModifyBtPwdVM viewModel;
    private ActivityModifyBtPasswordBinding binding;

    private TipDialog mTipDialog;

    /**
     * Started for a result with the caller's own request code, so the caller has to handle that
     * code in its onActivityResult.
     */
    public static void startModifyBtPasswordActivity(Activity activity,
                                                     BleRssiDevice bleRssiDevice,int requestCode) {
        Intent intent = new Intent(activity, ModifyBtPasswordActivity.class);
        intent.putExtra("device_control", bleRssiDevice);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.modifyTitle.setTitleVM(titleVM);

        mTipDialog = new TipDialog(this);
        // Only the confirm button is shown, and the dialog shows just the success title with no
        // body text.
        mTipDialog.setmLeftBtnVisiable(View.GONE);
        mTipDialog.hideContentTv();
        mTipDialog.hideContentTv();
        mTipDialog.setTitleTV(getString(R.string.modify_success));
        mTipDialog.setOnTipdialogListener(new TipDialog.OnTipdialogListener() {
            @Override
            public void onTipCLickComfirm() {
                // Confirming the success dialog is the only path that closes the screen after a
                // successful change.
                finish();
            }

            @Override
            public void onTipCLickCancle() {

            }
        });
        initData();
    }

    private void initData() {
        // Must run after setNavigator so the view model can report back to this activity.
        viewModel.initData(getIntent());
    }

    @Override
    public int getBindingVariable() {
        return 34;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_bt_password;
    }

    @Override
    public ModifyBtPwdVM getViewModel() {
        return viewModel = new ViewModelProvider(this).get(ModifyBtPwdVM.class);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.change_assword);
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getAddImageRes() {
        return 0;
    }

    @Override
    public void operate() {

    }

    @Override
    public int getTitleTextAlignment() {
        return 4;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public String getOperateTextContent() {
        return null;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void comfirmModifyPassWord() {
        // An empty hint means every check passed; any other hint is shown as a toast and nothing
        // is sent.
        String hintStr = validateInput();
        if (!StringUtils.isVoid(hintStr)) {
            ToastUtils.show(hintStr);
            return;
        }
        // Only the first field is sent, which is enough because validateInput has already required
        // both fields to match.
        viewModel.startModifyPassword(binding.etFirstInput.getText().toString());
    }

    /**
     * Checks run in a fixed order and the first failure wins. For example, "123" typed twice
     * passes the empty and match checks and stops at the length check, while "1234" and "1243"
     * stop at the mismatch check.
     */
    private String validateInput() {
        if (StringUtils.isVoid(binding.etFirstInput.getText())) {
            return getString(R.string.input_new_word);
        } else if (StringUtils.isVoid(binding.etSecondInput.getText())) {
            return getString(R.string.comfirm_new_word);
        } else if (!binding.etFirstInput.getText().toString().equals(binding.etSecondInput.getText().toString())) {
            return getString(R.string.twice_input_difference);
        } else if (binding.etFirstInput.getText().toString().length() != 4) {
            return getString(R.string.input_length_4);
        } else {
            return "";
        }
    }

    @Override
    public void modifyPasswordSuccess() {
        mTipDialog.show();
    }

    @Override
    public void modifyPasswordFaild() {
        ToastUtils.show(R.string.modify_faild);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it is not left attached to a destroyed activity.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
    }
}

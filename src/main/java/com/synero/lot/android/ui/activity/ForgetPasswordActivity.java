/*
 * Password-reset screen: onConfirm trims the entered email and asks ForgetPasswordViewModel to
 * validate it, then to reset the password if it is valid. showDialog is the navigator callback for
 * a sent email. It shows a PromptDialog whose confirm button closes the screen through back(). The
 * activity also configures its title bar through TitleNav and forwards loading state to
 * BaseActivity.
 */
package com.synero.lot.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityForgetPasswordBinding;
import com.synero.lot.android.navigator.ForgetPasswordNavigator;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.PromptDialog;
import com.synero.lot.android.viewmodel.ForgetPasswordViewModel;
import com.synero.lot.android.viewmodel.TitleVM;

public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding, ForgetPasswordViewModel> implements ForgetPasswordNavigator, TitleNav {


    private ActivityForgetPasswordBinding binding;
    private ForgetPasswordViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = getViewDataBinding();
        // Relies on super.onCreate having called getViewModel, the only place viewModel is
        // assigned.
        viewModel.setNavigator(this);

        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        // The title bar has its own TitleVM whose navigator is this activity, so its back clicks
        // reach back() below.
        binding.layoutTitle.setTitleVM(titleVM);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public int getBindingVariable() {
        return 23;
    }

    @Override
    public ForgetPasswordViewModel getViewModel() {
        viewModel = new ViewModelProvider(this).get(ForgetPasswordViewModel.class);
        return viewModel;
    }

    @Override
    public void back() {
        // Used both by the title bar's back button and by the prompt dialog after a sent email.
        finish();
    }

    @Override
    public void operate() {

    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.forget_password);
    }

    @Override
    public int getTitleTextAlignment() {
        return 0;
    }

    @Override
    public int getAddVisible() {
        return View.GONE;
    }

    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public String getOperateTextContent() {
        // Null is enough because getOperateTextVisible returns GONE.
        return null;
    }

    @Override
    public int getAddImageRes() {
        return R.mipmap.ic_add;
    }

    @Override
    public void showDialog() {
        PromptDialog dialog = PromptDialog.newInstance(getString(R.string.email_sent_success), getString(R.string.email_sent));
        dialog.show(getSupportFragmentManager());
        // Confirming the prompt finishes this activity, returning the user to the previous screen.
        dialog.setOnConfirmListener(new PromptDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                ForgetPasswordActivity.this.back();
            }
        });
    }

    @Override
    public void onConfirm() {
        String email = binding.etEmail.getText().toString().trim();
        // resetPassword runs only when checkParams accepts the trimmed email; otherwise nothing is
        // sent.
        if (viewModel.checkParams(email))
            viewModel.resetPassword(email);

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading("");
    }


}

/*
 * Screen for binding an email address. It pre-fills the input with the address passed in the
 * "mail" extra. On submit it either shows a toast because the address is unchanged or hands the
 * trimmed input to BindMailVM.checkParams. The view model answers through the BindMailNav
 * callbacks, and bindSuccess closes the screen with RESULT_OK.
 */
package com.synero.lot.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityBindMailBinding;
import com.synero.lot.android.navigator.BindMailNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.ToastUtils;
import com.synero.lot.android.viewmodel.BindMailVM;
import com.synero.lot.android.viewmodel.TitleVM;

/**
 * @Des : 绑定邮箱
 */
public class BindMailActivity extends BaseActivity<ActivityBindMailBinding, BindMailVM> implements BindMailNav, TitleNav {

    private ActivityBindMailBinding binding;
    private BindMailVM viewModel;

    /**
     * Address received at launch, or null if the extra is absent. finishMail compares the typed
     * text against it so that an unchanged address sends no request.
     */
    String mailmm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        // viewModel is assigned only in getViewModel, so these calls rely on super.onCreate having
        // already called it.
        viewModel.setNavigator(this);
        viewModel.setContent(this);
        TitleVM vm = new ViewModelProvider(this).get(TitleVM.class);
        vm.setNavigator(this);
        // The shared title bar reads its text, alignment and visibility from the TitleNav getters
        // further down.
        binding.bindmailTitle.setTitleVM(vm);

        initData();

        initEvents();
    }

    private void initData() {

        mailmm = getIntent().getStringExtra("mail");
        // The field is only filled when a non-empty address was passed, so a first-time binding
        // starts with an empty input.
        if(!TextUtils.isEmpty(mailmm)) {
            binding.etEmail.setText(mailmm);
        }
    }

    private void initEvents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mail;
    }

    @Override
    public BindMailVM getViewModel() {
        // The instance is stored in the field as well as returned, because onCreate and finishMail
        // read that field.
        viewModel = new ViewModelProvider(this).get(BindMailVM.class);
        return viewModel;
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void finishMail() {

        String mail = binding.etEmail.getText().toString().trim();
        if(mail.equals(mailmm)) {
            ToastUtils.show(null, R.string.mailbind);
            return;
        }

        // Checking the format and sending the request are left to the view model, which calls
        // bindSuccess when it succeeds.
        viewModel.checkParams(mail);
    }

    @Override
    public void bindSuccess() {
        // RESULT_OK tells the screen that started this one that the bound address changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.bind_mail);
    }

    @Override
    public String getOperateTextContent() {
        return "";
    }

    @Override
    public void operate() {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading("");
    }

    @Override
    public int getBindingVariable() {
        return 7;
    }

    @Override
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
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
    public int getAddImageRes() {
        return 0;
    }

}

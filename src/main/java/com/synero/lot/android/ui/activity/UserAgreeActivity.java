/*
 * Shows the user agreement screen under a title bar that displays the app name and has a back
 * button that closes the activity. The layout is bound to a UserAgreeVM from the activity's
 * ViewModelProvider. This activity acts as navigator for both that model and the title's TitleVM,
 * and the title's add button and operate text are hidden.
 */
package com.synero.lot.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityUserAgreeBinding;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.navigator.UserAgreeNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.viewmodel.TitleVM;
import com.synero.lot.android.viewmodel.UserAgreeVM;

public class UserAgreeActivity extends BaseActivity<ActivityUserAgreeBinding, UserAgreeVM> implements UserAgreeNav,
        TitleNav {

    private ActivityUserAgreeBinding binding;
    private UserAgreeVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first, because it obtains the view model through
        // getViewModel, which fills the viewModel field used on the next lines.
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.useragreeTitle.setTitleVM(titleVM);

        initData();
        initEvents();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public int getBindingVariable() {
        return 57;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agree;
    }

    @Override
    public UserAgreeVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(UserAgreeVM.class);
        return viewModel;
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    public int getAddVisible() {
        return View.GONE;
    }


    @Override
    public String getOperateTextContent() {
        // Supplied even though getOperateTextVisible returns GONE.
        return getString(R.string.payment_completed);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // The navigator's showLoading has no message, so an empty string is passed to the base
        // overload.
        super.showLoading("");
    }

    private void initData() {
    }

    private void initEvents() {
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
    public int getAddImageRes() {
        return 0;
    }


    @Override
    public int getOperateTextVisible() {
        return View.GONE;
    }

    @Override
    public int getTitleTextAlignment() {
        return View.TEXT_ALIGNMENT_CENTER;
    }

    @Override
    public void operate() {

    }
}

/*
 * Hosts the network test screen: it binds the layout to a TestNetVM obtained from the activity's
 * ViewModelProvider and registers itself as that model's navigator. It finishes when the navigator
 * asks to go back.
 */
package com.synero.lot.android.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityTestNetBinding;
import com.synero.lot.android.navigator.TestNetNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.viewmodel.TestNetVM;

public class TestNetActivity extends BaseActivity<ActivityTestNetBinding, TestNetVM>  implements TestNetNav {

    private ActivityTestNetBinding binding;
    private TestNetVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);

        initData();
        initEvents();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public int getBindingVariable() {
        return 51;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_test_net;
    }

    @Override
    public TestNetVM getViewModel() {
        viewModel = new ViewModelProvider(this).get(TestNetVM.class);
        return viewModel;
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        // The navigator's showLoading carries no message, so the base overload is called with an
        // empty string.
        super.showLoading("");
    }

    private void initData() {
    }

    private void initEvents() {
    }
}

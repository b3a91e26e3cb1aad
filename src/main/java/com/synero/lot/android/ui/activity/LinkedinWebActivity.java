/*
 * Hosts a WebView on the authorization URL from LinkedinWebVM and lets the view model decide, for
 * each navigation, whether the WebView follows it. BaseActivity.onCreate calls getViewModel()
 * before this class's onCreate body runs, which fills the viewModel field. The screen then
 * registers itself as navigator for LinkedinWebVM and for a TitleVM that drives the title bar. A
 * code arriving through loginSuccessLinkedIn is handed back to the view model, a progress bar
 * follows page loading, and the WebView is torn down when the screen goes.
 */
package com.synero.lot.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityLinkedinWebBinding;
import com.synero.lot.android.navigator.LinkedinWebNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.viewmodel.LinkedinWebVM;
import com.synero.lot.android.viewmodel.TitleVM;

/**
 * Shows LinkedIn's sign-in page. The redirect is caught before it loads; its code is turned into
 * the member id, which LinkedinWebVM posts as LinkedInTrans for LoginActivity.
 */
public class LinkedinWebActivity extends BaseActivity<ActivityLinkedinWebBinding, LinkedinWebVM> implements LinkedinWebNav, TitleNav {
    /**
     * Assigned inside getViewModel(), which BaseActivity calls during super.onCreate, so it is
     * non-null once this onCreate's own body runs.
     */
    private LinkedinWebVM viewModel;
    private ActivityLinkedinWebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding only exists after super.onCreate has set the content view, so it must be
        // read after that call.
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.linkedinTitle.setTitleVM(titleVM);
        // Must run before loadUrl so that the client catches the very first redirect and
        // JavaScript is already on for the first page.
        initWebView();
        binding.webView.loadUrl(viewModel.getAuthorizationUrl());
    }

    private void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL because the view model has
                // taken it; returning false lets the page load as usual.
                return viewModel.handleUrl(url);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.payProgress.setProgress(newProgress);
                // At 100 the bar goes away; any lower value shows it again, so a new page load
                // brings it back.
                binding.payProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public int getBindingVariable() {
        return 28;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_linkedin_web;
    }

    @Override
    public LinkedinWebVM getViewModel() {
        // Fills the field as a side effect; ViewModelProvider returns the same instance for this
        // activity, including across configuration changes.
        return viewModel = new ViewModelProvider(this).get(LinkedinWebVM.class);
    }

    @Override
    public void loginSuccessLinkedIn(String code) {
        // Navigator callback that hands the received code back to the view model.
        viewModel.getLinkedInPerson(code);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void operate() {
    }

    @Override
    public String getTitleText() {
        return getString(R.string.linkedin);
    }

    @Override
    public String getOperateTextContent() {
        return "";
    }

    @Override
    public int getAddImageRes() {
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
    public int getTitleVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getBackVisible() {
        return View.VISIBLE;
    }

    @Override
    public int getTitleTextAlignment() {
        return 4;
    }

    @Override
    public void showLoading() {
        // An empty prompt makes BaseActivity show its default loading text.
        super.showLoading("");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Stopping and destroying the WebView before super.onDestroy ends any pending load while
        // the binding is still in place.
        binding.webView.stopLoading();
        binding.webView.destroy();
        super.onDestroy();
    }
}

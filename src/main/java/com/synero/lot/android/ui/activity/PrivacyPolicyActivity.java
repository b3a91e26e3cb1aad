/*
 * Shows a web page, such as the privacy policy, in a zoomable WebView. startPrivacyPolicyActivity
 * puts the page address under the "url" extra; onCreate reads it and initWebView configures the
 * WebView, attaches clients and loads it. The MyWebClient subclass calls showLoading when a page
 * starts and hideLoading when it finishes.
 */
package com.synero.lot.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityPrivacyPolicyBinding;
import com.synero.lot.android.navigator.PrivacyNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.utils.MyWebClient;
import com.synero.lot.android.viewmodel.PrivacyPolicyVM;

public class PrivacyPolicyActivity extends BaseActivity<ActivityPrivacyPolicyBinding, PrivacyPolicyVM>
        implements PrivacyNav {
    private PrivacyPolicyVM viewModel;
    private ActivityPrivacyPolicyBinding bodyBinding;
    private String url = "";
    public MyWebClient webClient;


    public static void startPrivacyPolicyActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public int getBindingVariable() {
        return 38;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bodyBinding = getViewDataBinding();
        // Must be read before initWebView, which calls contains() on it and so needs the extra to
        // be present.
        url = getIntent().getStringExtra("url");
        initWebView(bodyBinding.webView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }


    @Override
    public PrivacyPolicyVM getViewModel() {
        return viewModel = new ViewModelProvider(this).get(PrivacyPolicyVM.class);
    }


    public void initWebView(WebView bodyBinding) {

        bodyBinding.getSettings().setJavaScriptEnabled(true);

        bodyBinding.getSettings().setJavaScriptEnabled(true);
        bodyBinding.getSettings().setSupportZoom(true);
//为图片添加放大缩小功能
        bodyBinding.getSettings().setBuiltInZoomControls(true);
        // 载入的页面自适应手机屏幕，可以缩放。
        bodyBinding.getSettings().setUseWideViewPort(true);
        // Wide viewport with overview mode loads the page zoomed out to fit the screen, and
        // single-column layout reflows text to the screen width.
        bodyBinding.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        bodyBinding.getSettings().setLoadWithOverviewMode(true);
//触摸焦点起作用
        bodyBinding.requestFocus();
        bodyBinding.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });
        // The client is kept in webClient so the load-error listener can be attached to it just
        // below.
        bodyBinding.setWebViewClient(webClient = new MyWebClient(this) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });

        webClient.setLoadListener(new MyWebClient.OnLoadErrorListener() {
            @Override
            public void onError() {
            }
        });
        bodyBinding.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        if (url.contains("http")) {
            bodyBinding.loadUrl(url);
        } else {
            bodyBinding.loadUrl("http://" + url);
        }

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}

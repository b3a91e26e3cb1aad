/*
 * Runs a web payment page inside a WebView and closes the payment flow once the page reaches a
 * success URL. The URL comes from the "mUrl" intent extra, and the page title replaces the title
 * bar text as it loads. MyWebViewClient records each URL it is asked to navigate to; when a page
 * finishes and the last recorded URL contains "paypal/pay/success", the title bar's operate text
 * is made visible. Tapping that text calls operate, which posts a FinishPage event on the default
 * EventBus and closes this screen.
 */
package com.synero.lot.android.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.R;
import com.synero.lot.android.databinding.ActivityPayForBinding;
import com.synero.lot.android.model.eventbean.FinishPage;
import com.synero.lot.android.navigator.PayForNav;
import com.synero.lot.android.navigator.TitleNav;
import com.synero.lot.android.ui.base.BaseActivity;
import com.synero.lot.android.ui.dialog.PromptDialog;
import com.synero.lot.android.viewmodel.PayForVM;
import com.synero.lot.android.viewmodel.TitleVM;

import org.greenrobot.eventbus.EventBus;

public class PayForActivity extends BaseActivity<ActivityPayForBinding, PayForVM> implements PayForNav, TitleNav {
    private PayForVM viewModel;
    private ActivityPayForBinding binding;
    PromptDialog dialog = null;
    /**
     * Holds the last URL that passed through shouldOverrideUrlLoading; onPageFinished checks it
     * and operate clears it.
     */
    String pay_successUrl = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        viewModel.setNavigator(this);
        TitleVM titleVM = new ViewModelProvider(this).get(TitleVM.class);
        titleVM.setNavigator(this);
        binding.payforTitle.setTitleVM(titleVM);
        initData();
        initEvents();
    }

    private void initData() {
        binding.webView.setWebViewClient(new MyWebViewClient());
        initWebViewSettings();
        binding.webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int p) {
                super.onProgressChanged(view, p);
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Overwrites the text from getTitleText with the page's own title each time the
                // page reports one.
                binding.payforTitle.tvTitle.setText(title);

            }
        });

        String mUrl = getIntent().getStringExtra("mUrl");
        // With no URL the WebView stays blank.
        if (!TextUtils.isEmpty(mUrl)) {
            binding.webView.loadUrl(mUrl);
        }

    }

    private void initWebViewSettings() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // JavaScript runs, but http resources are never loaded into an https page.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loadUrl keeps every link inside this WebView, and recording the
            // URL first lets onPageFinished see where the page was sent, for example a redirect to
            // a path containing paypal/pay/success.
            pay_successUrl = url;
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns a null value into an empty string so the contains() call below has a string to
            // work on.
            if (TextUtils.isEmpty(pay_successUrl)) {
                pay_successUrl = "";
            }
            if (pay_successUrl.contains("paypal/pay/success")) {
                // The operate text starts hidden because getOperateTextVisible returns GONE, so it
                // appears only after a success page.
                binding.payforTitle.tvOperate.setVisibility(View.VISIBLE);


            }

        }
    }

    @Override
    public int getBindingVariable() {
        return 36;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_for;
    }

    @Override
    public PayForVM getViewModel() {
        return viewModel = new ViewModelProvider(this).get(PayForVM.class);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.payfor_title);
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
        // FinishPage goes to the default EventBus so that other screens subscribed to it can close
        // as well.
        pay_successUrl = "";
        EventBus.getDefault().post(new FinishPage());
        finish();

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
        // Label for the operate text that appears after a success page.
        return getString(R.string.payment_completed);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading("");

    }

    private void initEvents() {
    }
}

/*
 * Shows the privacy policy page in a WebView, with confirm and cancel actions that
 * PromptDialogViewModel routes back into confirm and dismiss. Either action closes the dialog,
 * stores the choice as a boolean under the "permission_dialog" key of the "crearoma_sp"
 * preferences, and then notifies the listener set with setOnDialogPressListener. The page address
 * is rebuilt in every onStart from the device's locale-based country code, so the page reloads
 * each time the dialog becomes visible.
 */
package com.synero.lot.android.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.synero.lot.android.MyApplication;
import com.synero.lot.android.R;
import com.synero.lot.android.databinding.DialogPermissionConfirmBinding;
import com.synero.lot.android.navigator.PromptDialogNavigator;
import com.synero.lot.android.ui.base.BaseDialog;
import com.synero.lot.android.utils.CountryDetector;
import com.synero.lot.android.utils.LogUtils;
import com.synero.lot.android.utils.MyWebClient;
import com.synero.lot.android.utils.SPUtils;
import com.synero.lot.android.viewmodel.PromptDialogViewModel;

public class PermissionDialog extends BaseDialog implements PromptDialogNavigator {
    private static final String TAG = PermissionDialog.class.getName();
    private DialogPermissionConfirmBinding binding;
    private PromptDialogViewModel viewModel;
    public MyWebClient webClient;
    /**
     * onStart replaces this initial value before initWebView reads it, so only the rebuilt address
     * is ever loaded.
     */
    private String url = "http://pc.app-host.example/privacy?language=CN&type=Android";

    private OndialogPressListener mOndialogPressListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_permission_confirm, container, false);
        viewModel = new ViewModelProvider(this).get(PromptDialogViewModel.class);
        binding.setPermissionViewModel(viewModel);
        viewModel.setNavigator(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The country ISO string becomes the language query parameter. This runs on each onStart,
        // so coming back to the dialog reloads the page.
        url = "http://pc.app-host.example/privacy?type=Android&language=" + CountryDetector.getInstance(MyApplication.getContext()).getLocaleBasedCountryIso();
        LogUtils.e("隐私协议", url);
        initWebView(binding.mvContent);
    }

    private void initWebView(WebView mWebView) {
        mWebView.getSettings().setJavaScriptEnabled(true);  // 设置支持 JavaScript 脚本
        mWebView.getSettings().setSupportZoom(true);  //设置可以支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true);  //设置内置的缩放控件
        mWebView.getSettings().setUseWideViewPort(true);  //设置此属性，可任意比例缩放
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  // 自适应屏幕
        mWebView.getSettings().setLoadWithOverviewMode(true);  //适应内容大小的显示

        mWebView.requestFocus(); //支持获取手势焦点

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // Assigning the public webClient field inline keeps a reference to the client, and that
        // reference is then used to register the load-error listener.
        mWebView.setWebViewClient(webClient = new MyWebClient(getContext()));
        webClient.setLoadListener(new MyWebClient.OnLoadErrorListener() {
            @Override
            public void onError() {

            }
        });
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY); //滚动条风格
        // An address containing "http" anywhere is loaded unchanged, and only an address without
        // it gets the scheme added in front. The address built in onStart always contains it.
        if (url.contains("http")) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl("http://" + url);
        }
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    @Override
    public void confirm() {
        // The order is dismiss, then store true, then notify, so the stored flag is already
        // written when the listener runs.
        dismissDialog(TAG);
        SPUtils.getInstance("crearoma_sp").put("permission_dialog", true);
        mOndialogPressListener.onConfrim();
    }

    @Override
    public void dismiss() {
        dismissDialog(TAG);
        // Cancel stores false, so the flag records the last choice made, not only an acceptance.
        SPUtils.getInstance("crearoma_sp").put("permission_dialog", false);
        // The listener must be set before either button is tapped, otherwise this and confirm()
        // throw NullPointerException.
        mOndialogPressListener.onCancle();
    }

    public void setOnDialogPressListener(OndialogPressListener mOndialogPressListener) {
        this.mOndialogPressListener = mOndialogPressListener;
    }

    public interface OndialogPressListener {
        void onCancle();

        void onConfrim();
    }
}

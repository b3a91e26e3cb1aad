/*
 * Keeps navigation inside one WebView, asks each loaded page for one meta value and reports load
 * errors to an optional callback. Clicked links reload in the same view except tel: links.
 * onPageFinished pushes a meta tag's content to a JavaScript interface unless
 * needLoadContent(false) turned that off, and onReceivedError invokes the listener set through
 * setLoadListener.
 */
package com.synero.lot.android.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebClient extends WebViewClient {

    private Context context;
    private OnLoadErrorListener listener;

    public MyWebClient(Context context) {
        this.context = context;
    }

    private boolean needLoad = true;

    public void needLoadContent(boolean flag) {
        needLoad = flag;
    }

    ProgressDialog progressDialog;

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true for every URL stops WebView's own handling, so a URL containing "tel:" is
        // neither loaded nor passed on anywhere.
        if (url.indexOf("tel:") < 0) {
            view.loadUrl(url);
        }
        return true;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        if (needLoad) {
            // Needs a JavaScript interface registered on the WebView as "demoandroid" and a page
            // with at least three meta tags; otherwise the script fails inside the page and
            // getContent is never called.
            view.loadUrl("javascript:window.demoandroid.getContent(document.getElementsByTagName('meta')[2].content);");
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogUtils.d("l", "logErrror");
        if (!StringUtils.isVoid(listener)) {
            listener.onError();
        }
    }

    public void setLoadListener(OnLoadErrorListener listener) {
        this.listener = listener;
    }

    public interface OnLoadErrorListener {
        /*
         * H5页面加载失败时的回调，由 onReceivedError( ) 触发。
         */

        void onError();
    }

}

package com.synero.lot.android.model.net;

/**
 * Reply to a recharge order: the payment page to open.
 */
public class PayForResult {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

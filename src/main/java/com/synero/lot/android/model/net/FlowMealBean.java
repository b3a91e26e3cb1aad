package com.synero.lot.android.model.net;

/**
 * A flow packet offer shown in the meal list: title (data volume), price and a description.
 * select marks the chosen offer.
 */
public class FlowMealBean {
    private String title;
    private String price;
    private String content;
    public boolean select;

    public FlowMealBean(String title, String price) {
        this.title = title;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

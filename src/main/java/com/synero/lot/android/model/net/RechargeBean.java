/*
 * Holds a single mealStyle string with a getter and setter, nothing more.
 */
package com.synero.lot.android.model.net;

public class RechargeBean {
    private String mealStyle;

    public String getMealStyle() {
        return mealStyle;
    }

    public void setMealStyle(String mealStyle) {
        this.mealStyle = mealStyle;
    }
}

package com.synero.lot.android.model.bean;

/**
 * One row of the settings list. Type 1 is a plain row, 2 a row with an info text, 3 a row with a
 * switch; title is a string resource and icon a drawable resource.
 */
public class SettingItem {

    private final int type;
    private final int icon;
    private final int title;
    private String info;
    public boolean isOpen;

    public SettingItem(int type, int icon, int title) {
        this.type = type;
        this.icon = icon;
        this.title = title;
    }

    public SettingItem(int type, int icon, int title, String info) {
        this(type, icon, title);
        this.info = info;
    }

    public SettingItem(int type, int icon, int title, boolean isOpen) {
        this(type, icon, title);
        this.isOpen = isOpen;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}

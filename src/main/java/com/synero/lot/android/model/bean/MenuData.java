package com.synero.lot.android.model.bean;

/**
 * One entry of a popup menu. The menu type tells the action (for example 1 or 4 weighing, 2 after
 * sale, 6 password, 7 OTA); value is the bottle number of a type 4 entry. An icon of 0 means none.
 */
public class MenuData {

    private final int iconResId;
    private final String menuName;
    private final int menuType;
    private int value;

    public MenuData(int iconResId, String menuName, int menuType) {
        this.iconResId = iconResId;
        this.menuName = menuName;
        this.menuType = menuType;
    }

    public MenuData(String menuName, int menuType, int value) {
        this(0, menuName, menuType);
        this.value = value;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getMenuType() {
        return menuType;
    }

    public int getValue() {
        return value;
    }
}

package com.brimedor.NavDrawer;

import android.graphics.drawable.Drawable;

/**
 * It is model of the navigation drawer options
 */

public class NavItem {
    private String title;
    private Drawable icon;
    /**
     * A string resource id whose text the adapter puts in the icon view. The icon drawable has no
     * getter and is never read.
     */
    private int iconRes;

    /**
     * initialize constructor of current model
     */
    public NavItem(String title, Drawable icon, int iconRes) {
        this.title = title;
        this.icon = icon;
        this.iconRes = iconRes;
    }


    /**
     * @return title
     */
    public String getTitle() {
        return title;
    }


    public int getIconRes() {
        return iconRes;
    }
}

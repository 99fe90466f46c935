/*
 * One entry of a navigation menu list; the item type returned to the multi-type adapter chooses
 * how the entry is bound, and the icon, title and code are public fields read directly.
 */
package com.norrotia.app.wenwen.ui.app.main.adapter;

import android.support.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 菜单项
 *
 */

public class NaviMenuItem implements MultiItemEntity {

    /**
     * Type values passed to the constructor and returned by getItemType.
     */
    public static final int TYPE_MENU_ICON = 1;
    public static final int TYPE_MENU_TITLE = 2;

    /**
     * The constructor always overwrites this default.
     */
    private int itemType = TYPE_MENU_ICON;

    // 图标
    @DrawableRes
    public int mResId;

    // 名称
    public String mTitle;

    public String mCode;

    public NaviMenuItem(int itemType, @DrawableRes int mResId, String mTitle, String mCode) {
        this.itemType = itemType;
        this.mResId = mResId;
        this.mTitle = mTitle;
        this.mCode = mCode;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}

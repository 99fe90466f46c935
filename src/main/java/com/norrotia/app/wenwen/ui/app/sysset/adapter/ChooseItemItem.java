/*
 * Row data for ChooseItemAdapter: a title, an optional code, and the item type the adapter reads
 * through getItemType to pick checked or unchecked styling.
 */
package com.norrotia.app.wenwen.ui.app.sysset.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChooseItemItem implements MultiItemEntity {
    public static final int ITEM_TYPE_CHECK_ON = 0X01;
    public static final int ITEM_TYPE_CHECK_OFF = 0X02;

    public String mTitle;
    /**
     * The checked default is overwritten by both constructors; mCode stays null with the
     * two-argument one.
     */
    public int itemType = ITEM_TYPE_CHECK_ON;
    public String mCode;

    public ChooseItemItem(int itemType, String mTitle) {
        this.itemType = itemType;
        this.mTitle = mTitle;
    }

    public ChooseItemItem(int itemType, String mTitle, String mCode) {
        this.itemType = itemType;
        this.mTitle = mTitle;
        this.mCode = mCode;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

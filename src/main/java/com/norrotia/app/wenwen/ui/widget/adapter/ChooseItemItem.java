/*
 * Holds a row title and the view type the adapter uses to choose how to bind it.
 */
package com.norrotia.app.wenwen.ui.widget.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChooseItemItem implements MultiItemEntity {

    /**
     * 已选中
     */
    public static final int ITEM_TYPE_CHECK_ON = 1;

    /**
     * 未选中
     */
    public static final int ITEM_TYPE_CHECK_OFF = 2;

    private int itemType = ITEM_TYPE_CHECK_ON;

    public String mTitle;

    /**
     * The given type replaces the default and is not checked against the two constants.
     */
    public ChooseItemItem(int itemType, String title) {
        this.itemType = itemType;
        mTitle = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}

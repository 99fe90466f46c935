/*
 * Holds one row of a choice list: a display title, an optional code, and an itemType that
 * ChooseItemAdapter reads through getItemType to choose checked or unchecked rendering.
 */
package com.norrotia.app.wenwen.ui.app.catalog.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChooseItemItem implements MultiItemEntity {

    /**
     * 每个item根据这个type生成不同视图
     */
    public int itemType = 1;

    public static final int ITEM_TYPE_CHECK_ON = 1;
    public static final int ITEM_TYPE_CHECK_OFF = 2;

    /**
     * title，用于items中显示
     */
    public String mTitle;

    /**
     * Set only by the three-argument constructor; the two-argument constructor leaves it null.
     */
    public String mCode;

    public String mValue;


    public ChooseItemItem(int itemType, String title) {
        this.itemType = itemType;
        this.mTitle = title;
    }

    public ChooseItemItem(int itemType,String mTitle,String mCode){
        this.itemType = itemType;
        this.mTitle = mTitle;
        this.mCode = mCode;
    }



    @Override
    public int getItemType() {
        return itemType;
    }
}

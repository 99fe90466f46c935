/*
 * Holds one row of the binding list. The item type selects the layout in BindThirdAdapter, mTitle
 * gives the text, and only the four-argument constructor sets mResId and mCode.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.bindthird.adapter;

import android.support.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BindThirdItem implements MultiItemEntity {
    public static final int TYPE_BIND = 1;
    public static final int TYPE_UNBIND = 2;
    public static final int TYPE_TITLE = 3;
    @DrawableRes
    public int mResId;
    public String mTitle;
    public String mCode;
    /**
     * The TYPE_BIND default is always overwritten, since both constructors assign the type.
     */
    private int itemType = TYPE_BIND;

    public BindThirdItem(int TYPE, String mTitle) {
        this.itemType = TYPE;
        this.mTitle = mTitle;
    }

    public BindThirdItem(int TYPE, String mTitle, @DrawableRes int resId, String code) {
        this.itemType = TYPE;
        this.mTitle = mTitle;
        this.mResId = resId;
        this.mCode = code;
    }



    @Override
    public int getItemType() {
        return itemType;
    }
}

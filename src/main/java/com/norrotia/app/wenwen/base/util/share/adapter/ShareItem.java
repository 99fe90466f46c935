/*
 * Holds one share-target cell with a title, a code and a drawable resource id. It always reports
 * the single normal view type, so a multi-type adapter can pick its layout.
 */
package com.norrotia.app.wenwen.base.util.share.adapter;

import android.support.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShareItem implements MultiItemEntity {
    //普通类型
    public static final int ITEM_TYPE_NORMAL = 1;
    private int itemType = ITEM_TYPE_NORMAL;

    public String mTitle;

    public String mCode;

    @DrawableRes
    public int mResId;

    public ShareItem(String mTitle, String mCode, @DrawableRes int mResId) {
        this.mTitle = mTitle;
        this.mCode = mCode;
        this.mResId = mResId;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}

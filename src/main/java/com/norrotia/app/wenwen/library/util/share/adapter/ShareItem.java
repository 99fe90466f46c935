/*
 * Holds one share target's title, code and drawable resource for the share grid; every item
 * reports type 1, which ShareItemAdapter maps to its single grid-cell layout.
 */
package com.norrotia.app.wenwen.library.util.share.adapter;

import android.support.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShareItem implements MultiItemEntity {

    public static final int ITEM_TYPE_NORMAL = 1;

    private int itemType = ITEM_TYPE_NORMAL;

    public String mTitle;
    public String mCode;
    @DrawableRes
    public int mResId;

    public ShareItem(String title, String code, int resId) {
        mTitle = title;
        mCode = code;
        mResId = resId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

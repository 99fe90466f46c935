/*
 * Row model read by UserInfoAdapter: itemType picks the layout, and the public string fields carry
 * the row's title, value, blank text and code. The shorter constructors leave mBlank, or mValue,
 * mBlank and mCode, null. Every constructor overwrites the TYPE_TEXT default.
 */
package com.norrotia.app.wenwen.ui.app.mine.userinfo.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserInfoItem implements MultiItemEntity {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_READ_ONLY = 3;//只读

    private int itemType = TYPE_TEXT;
    public String mTitle;
    public String mValue;
    public String mBlank;
    public String mCode;

    public UserInfoItem(int itemType, String mTitle, String mValue, String mBlank, String mCode) {
        this.itemType = itemType;
        this.mTitle = mTitle;
        this.mValue = mValue;
        this.mBlank = mBlank;
        this.mCode = mCode;
    }

    public UserInfoItem(int itemType, String mTitle, String mValue, String mCode) {
        this.itemType = itemType;
        this.mTitle = mTitle;
        this.mValue = mValue;
        this.mCode = mCode;
    }

    public UserInfoItem(int itemType, String mTitle) {
        this.itemType = itemType;
        this.mTitle = mTitle;
    }

    /**
     * The multi-item adapter reads this to choose the layout registered with addItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}

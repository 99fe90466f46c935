/*
 * Holds one cell of the one-large-two-small template: a cover image code, a title and an
 * ActionBean. OneLargeTwoSmallItemAdapter groups three consecutive items into one row, and
 * getItemType always returns 1.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.entity.main.ActionBean;

/**
 * @Description: 一竖两横数据
 */
public class OneLargeTwoSmallItem implements MultiItemEntity {

    public static final int ONELARGETWOSMALLITEM_TYPE_1 = 1;

    /**
     * Never reassigned, because no constructor takes a type.
     */
    private int itemType = ONELARGETWOSMALLITEM_TYPE_1;


    public  String mCoverImageCode;

    public  String mTitle;

    public ActionBean actionBean;


    public OneLargeTwoSmallItem(String mCoverImageCode, String mTitle, ActionBean actionBean) {
        this.mCoverImageCode = mCoverImageCode;
        this.mTitle = mTitle;
        this.actionBean = actionBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

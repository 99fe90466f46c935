/*
 * Holds one row of the single-row template: an image code, a title and an ActionBean. getItemType
 * always returns 1, the only type that MajorItemAdapter registers.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.entity.main.ActionBean;

/**
 * @Description: 单行模板
 */
public class MajorItem implements MultiItemEntity {

    public static final int MAJORMINORITEM_TYPE_1 = 1;

    private int itemType = MAJORMINORITEM_TYPE_1;


    public  String mImageCode;

    public  String mTitle;

    public ActionBean actionBean;


    public MajorItem(String mImageCode, String mTitle, ActionBean actionBean) {
        this.mImageCode = mImageCode;
        this.mTitle = mTitle;
        this.actionBean = actionBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

/*
 * Holds one cell of a horizontal list: a cover image code, a title, a classify text and an
 * ActionBean, of which DataListHorizontalItemAdapter shows the cover and the title. getItemType
 * always returns 1, so every item maps to that adapter's single layout.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.entity.main.ActionBean;

/**
 * @Description: 横向列表数据
 */
public class DataListHorizontalItem implements MultiItemEntity {

    public static final int DATALISTHORIZONTALITEM_TYPE_1 = 1;

    private int itemType = DATALISTHORIZONTALITEM_TYPE_1;


    public String mCoverImageCode;

    public  String mTitle;

    public  String mClassify;

    public ActionBean actionBean;


    public DataListHorizontalItem(String mCoverImageCode, String mTitle, String mClassify,ActionBean actionBean) {
        this.mCoverImageCode = mCoverImageCode;
        this.mTitle = mTitle;
        this.mClassify = mClassify;
        this.actionBean = actionBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

/*
 * Wraps the cover image reference, title, price and the metadata and action beans for one cell of
 * a two-column grid, and reports a fixed view type so a multi-type adapter can choose its layout.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.entity.main.ActionBean;
import com.norrotia.app.wenwen.data.entity.main.MetadataBean;

public class TwoGridItem implements MultiItemEntity {
    public String mImageCode;
    public String mTitle;
    public String mPrice;
    public String mYuYueLabel;
    public MetadataBean metadataBean;
    public ActionBean actionBean;

    public TwoGridItem(String mImageCode, String mTitle, String mPrice, MetadataBean metadataBean, ActionBean actionBean) {
        this.mImageCode = mImageCode;
        this.mTitle = mTitle;
        this.mPrice = mPrice;
        this.metadataBean = metadataBean;
        this.actionBean = actionBean;
    }

    /**
     * Has no setter and is never reassigned, so every instance reports TWOGRIDITEM_TYPE_1. The
     * constant is a compile-time static final, so this initializer works even though it is
     * declared after the constructor.
     */
    private int itemType = TWOGRIDITEM_TYPE_1;
    public static final int TWOGRIDITEM_TYPE_1 = 1;

    @Override
    public int getItemType() {
        return itemType;
    }
}

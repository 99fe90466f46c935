/*
 * Holds one row of the package book list: a display index and a book name. The item type is fixed,
 * so the multi-type adapter always picks its normal layout, and being Serializable it can be put
 * in a Bundle.
 */
package com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class PackageBookItem implements MultiItemEntity, Serializable {

    public static final int TYPE_NORMAL = 1;

    /**
     * Private and never reassigned, so getItemType always returns TYPE_NORMAL.
     */
    private int type = TYPE_NORMAL;

    public int index;

    public String bookName;

    public PackageBookItem(int index, String bookName) {
        this.index = index;
        this.bookName = bookName;
    }

    @Override
    public int getItemType() {
        return type;
    }

}

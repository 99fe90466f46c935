/*
 * Data for one result marker: the type picks the right, wrong or blank layout in
 * EgoPkResultPointerAdapter, and index is the number shown.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EgoPkResultPointerItem implements MultiItemEntity {

    public static final int TYPE_RIGHT = 1;
    public static final int TYPE_WRONG = 2;
    public static final int TYPE_BLANK = 3;

    public int itemType = TYPE_RIGHT;

    /**
     * Left at 0 by the one-argument constructor, so such a marker displays "0".
     */
    public int index;

    public EgoPkResultPointerItem(int itemType, int index) {
        this.itemType = itemType;
        this.index = index;
    }

    public EgoPkResultPointerItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

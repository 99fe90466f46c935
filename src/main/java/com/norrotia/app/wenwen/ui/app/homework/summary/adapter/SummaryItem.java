/*
 * Pairs any payload with a view type for a multi-type list; SummaryAdapter casts mData according
 * to that type.
 */
package com.norrotia.app.wenwen.ui.app.homework.summary.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SummaryItem<T> implements MultiItemEntity {

    public static final int TYPE_STUDENT_SUMMARY = 1;
    public static final int TYPE_WORD_SUMMARY = 2;

    /**
     * The only constructor replaces this default.
     */
    public int itemType = TYPE_STUDENT_SUMMARY;
    public T mData;

    public SummaryItem(int itemType, T mData) {
        this.itemType = itemType;
        this.mData = mData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

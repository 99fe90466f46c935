/*
 * Wraps any data object as a list row whose type the multi-type adapter reads through getItemType.
 * The type defaults to TYPE_WORD_SUMMARY, and callers can overwrite it.
 */
package com.norrotia.app.wenwen.ui.app.homework.detail.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WordDetailItem<T> implements MultiItemEntity {

    public static final int TYPE_WORD_SUMMARY = 1;

    public int itemType = TYPE_WORD_SUMMARY;

    public T mData;

    public WordDetailItem(T data) {
        this.mData = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}

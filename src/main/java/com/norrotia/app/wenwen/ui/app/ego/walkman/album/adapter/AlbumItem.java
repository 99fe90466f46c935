/*
 * Holds one row of an album list for a multi-type adapter: the constructor fixes the view type
 * that getItemType reports, and mData carries the row's payload, whose class the adapter picks by
 * that type.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AlbumItem<T> implements MultiItemEntity {

    public static final int TYPE_ALBUM_COMPLEX_NORMAL = 1;
    public static final int TYPE_ALBUM_COMPLEX_CURRENT = 2;
    public static final int TYPE_ALBUM_SIMPLE_NORMAL = 3;
    public static final int TYPE_ALBUM_SIMPLE_HEADER = 4;
    public static final int TYPE_ALBUM_SELECT_NORMAL = 5;
    public static final int TYPE_ALBUM_SELECT_CURRENT = 6;
    public static final int TYPE_ALBUM_FOOTER = 7;

    /**
     * The initializer never survives, since the only constructor always overwrites it.
     */
    private int itemType = TYPE_ALBUM_COMPLEX_NORMAL;

    public T mData;

    public AlbumItem(int itemType, T data) {
        this.itemType = itemType;
        this.mData = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

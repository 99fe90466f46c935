/*
 * Row model for WordBookAdapter pairing one of five view-type constants with an optional payload:
 * a String for headers or a WordBookDTO for book rows, as the adapter casts them.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WordBookItem<T extends Object> implements MultiItemEntity {

	public static final int TYPE_HEADER = 1;
	public static final int TYPE_BOOK_UESR = 2;
	public static final int TYPE_BOOK_ALL = 3;
	public static final int TYPE_BOOK_FOOTER = 4;
	public static final int TYPE_BOOK_UESR_STUDYING = 5;

	private int itemType = TYPE_BOOK_UESR;

	public T mData;

	/**
	 * Leaves mData null, which suits only types the adapter never reads a payload for, such as
	 * TYPE_BOOK_FOOTER.
	 */
	public WordBookItem(int itemType) {
		this.itemType = itemType;
	}
	
	public WordBookItem(int itemType, T mData) {
		this.itemType = itemType;
		this.mData = mData;
	}

	@Override
	public int getItemType() {
		return itemType;
	}

}

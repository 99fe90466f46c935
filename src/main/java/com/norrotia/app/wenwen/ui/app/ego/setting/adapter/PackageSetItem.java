/*
 * Row model for PackageSetAdapter pairing a view type with an optional payload of any type; the
 * type decides how the adapter reads that payload.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class PackageSetItem<T extends Object> implements MultiItemEntity, Serializable {

	public static final int TYPE_HEADER = 2;
	public static final int TYPE_SET = 1;
	public static final int TYPE_BLANK = 3;

	private int type = TYPE_SET;

	public T mData;

	/**
	 * Leaves mData null, which suits only types whose binding never reads it, such as TYPE_BLANK.
	 */
	public PackageSetItem(int type) {
		this.type = type;
	}
	
	public PackageSetItem(int type, T t) {
		this.type = type;
		this.mData = t;
	}

	@Override
	public int getItemType() {
		return type;
	}

}

/*
 * Holds one action-sheet row's title and optional color resource, and always reports type 1.
 * Equality is by title alone, so items with equal titles match in list lookups.
 */
package com.norrotia.app.wenwen.library.view.widget.actionsheet;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

public class ActionSheetItem implements MultiItemEntity {

	public static final int TYPE_NORMAL = 1;

	private int itemType = TYPE_NORMAL;

	public String title;

	/***
	 * title color
	 */
	public int textColorRes;

	public ActionSheetItem(String title) {
		this.title = title;
	}

	/**
	 * textColorRes is a color resource id; the one-argument constructor leaves it 0, meaning no
	 * override.
	 */
	public ActionSheetItem(String title, int textColorRes) {
		this.title = title;
		this.textColorRes = textColorRes;
	}

	@Override
	public int getItemType() {
		return itemType;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ActionSheetItem ? StringUtils.equals(((ActionSheetItem) obj).title, this.title) : false;
	}
}

/*
 * Row model for BookStageAdapter holding a title and a fixed view type; equality by title lets the
 * adapter find a row in its chosen list.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

public class BookStageItem implements MultiItemEntity {
	public static final int TYPE_NORMAL = 1;
	
	private int itemType = TYPE_NORMAL;

	public String mTitle;

	public BookStageItem(String title) {
		mTitle = title;
	}
	
	@Override
	public int getItemType() {
		return itemType;
	}

	/**
	 * Any BookStageItem with an equal title counts as equal; other types never do.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof BookStageItem) {
			return StringUtils.equals(((BookStageItem) obj).mTitle, mTitle);
		}
		return false;
	}
	
}

/*
 * Renders a list of titled items, each with a trailing icon that appears only when the item is
 * also in a separately held chosen list. Rows are matched to that list by title through
 * BookBottomsheetItem.equals. Calling setChoosens swaps the list and rebinds every row.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;

import java.util.List;

public class BookBottomsheetAdapter extends BaseMultiItemQuickAdapter<BookBottomsheetItem, BaseViewHolder> {
	private List<BookBottomsheetItem> mChoosens;
	
	public BookBottomsheetAdapter(List<BookBottomsheetItem> mDatas, List<BookBottomsheetItem> mChoosens) {
		super(mDatas);
		
		 this.mChoosens = mChoosens;
		
		addItemType(BookBottomsheetItem.TYPE_NORMAL, R.layout.item_sys_set_pub_item_layout);
	}

	@Override
	protected void convert(BaseViewHolder helper, BookBottomsheetItem item) {
		
		switch (helper.getItemViewType()) {
		case BookBottomsheetItem.TYPE_NORMAL:
			// A null or empty chosen list hides the icon.
			if (CollectionUtils.isEmpty(mChoosens)) {
				helper.setGone(R.id.m_more_icon, false);
			} else {
				// contains uses BookBottomsheetItem.equals, so a chosen entry with the same title
				// as this row matches even when it is a different object. Each branch sets the
				// icon's visibility, so a recycled row never keeps the icon state of the row it
				// showed before.
				if (mChoosens.contains(item)) {
					helper.setGone(R.id.m_more_icon, true);
				} else {
					helper.setGone(R.id.m_more_icon, false);
				}
			}
			helper.setText(R.id.m_title, item.mTitle);
			break;

		default:
			break;
		}
	}

	public void setChoosens(List<BookBottomsheetItem> mChoosens) {
		this.mChoosens = mChoosens;
		
		notifyDataSetChanged();
	}
	
}

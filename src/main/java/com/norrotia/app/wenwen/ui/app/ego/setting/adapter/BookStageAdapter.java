/*
 * Renders titled stage rows and marks a row's title view as activated when the item is in a
 * separately held chosen list, so the layout can style selected rows through the activated state.
 * Matching goes through BookStageItem.equals, which compares titles. setChoosens swaps the list
 * and rebinds all rows.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;

import java.util.List;

public class BookStageAdapter extends BaseMultiItemQuickAdapter<BookStageItem, BaseViewHolder> {
	private List<BookStageItem> mChoosens;
	
	public BookStageAdapter(List<BookStageItem> mDatas, List<BookStageItem> mChoosens) {
		super(mDatas);
		
		 this.mChoosens = mChoosens;
		
		addItemType(BookStageItem.TYPE_NORMAL, R.layout.item_ego_stage_view);
	}

	@Override
	protected void convert(BaseViewHolder helper, BookStageItem item) {
		
		switch (helper.getItemViewType()) {
		case BookStageItem.TYPE_NORMAL:
			// A null or empty chosen list clears the title's activated state.
			if (CollectionUtils.isEmpty(mChoosens)) {
				helper.getView(R.id.m_title).setActivated(false);
			} else {
				// Each branch sets the activated state, so a recycled view never keeps the state
				// of the row it showed before.
				if (mChoosens.contains(item)) {
					helper.getView(R.id.m_title).setActivated(true);
				} else {
					helper.getView(R.id.m_title).setActivated(false);
				}
			}
			helper.setText(R.id.m_title, item.mTitle);
			break;

		default:
			break;
		}
	}

	public void setChoosens(List<BookStageItem> mChoosens) {
		this.mChoosens = mChoosens;
		
		notifyDataSetChanged();
	}
	
}

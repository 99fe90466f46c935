/*
 * Binds ActionSheetItem rows into a bottom-sheet list, setting each row's title and an optional
 * text color. When a chosen list is supplied, it also sets the visibility of a check icon.
 * Membership uses ActionSheetItem.equals, which compares titles.
 */
package com.norrotia.app.wenwen.library.view.widget.actionsheet;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.library.R;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;

import java.util.List;

public class ActionSheetAdapter extends BaseMultiItemQuickAdapter<ActionSheetItem, BaseViewHolder> {

	private List<ActionSheetItem> mChoosens;

	public ActionSheetAdapter(List<ActionSheetItem> mTitles) {
		super(mTitles);
		addItemType(ActionSheetItem.TYPE_NORMAL, R.layout.item_action_bottom_sheet);
	}

	public ActionSheetAdapter(List<ActionSheetItem> mTitles, List<ActionSheetItem> mChoosens) {
		super(mTitles);
		this.mChoosens = mChoosens;
		addItemType(ActionSheetItem.TYPE_NORMAL, R.layout.item_action_bottom_sheet);
	}

	@Override
	protected void convert(BaseViewHolder helper, ActionSheetItem item) {
		switch (helper.getItemViewType()) {
			case ActionSheetItem.TYPE_NORMAL:
				helper.setText(R.id.m_title, item.title);
				// A color resource of 0 means none was given, so the layout's default text color
				// stays.
				if (item.textColorRes != 0) {
					helper.setTextColor(R.id.m_title, helper.itemView.getContext().getResources().getColor(item.textColorRes));
				}
				// When CollectionUtils.isEmpty reports no chosen items, the icon keeps the
				// visibility the layout defines.
				if (!CollectionUtils.isEmpty(mChoosens)) {
					// setGone with true shows the icon and with false hides it, so only chosen
					// rows show it.
					if (mChoosens.contains(item)) {
						helper.setGone(R.id.m_choosen_icon, true);
					} else {
						helper.setGone(R.id.m_choosen_icon, false);
					}
				}
				break;
			default:
				break;
		}
	}
}

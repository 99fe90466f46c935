/*
 * Binds a list of ChooseItemItem rows, each a title plus an icon whose handling depends on whether
 * the row's type is check-on or check-off.
 */
package com.norrotia.app.wenwen.ui.widget.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;

import java.util.List;

public class ChooseItemAdapter extends BaseMultiItemQuickAdapter<ChooseItemItem, BaseViewHolder> {

    public ChooseItemAdapter(List<ChooseItemItem> mDatas) {
        super(mDatas);
        // Both types share one layout; they differ only in how convert treats the m_more_icon
        // view.
        addItemType(ChooseItemItem.ITEM_TYPE_CHECK_ON, R.layout.item_common_list_item_layout);
        addItemType(ChooseItemItem.ITEM_TYPE_CHECK_OFF, R.layout.item_common_list_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseItemItem item) {
        switch (helper.getItemViewType()) {
            case ChooseItemItem.ITEM_TYPE_CHECK_ON:
                helper.setText(R.id.m_title, item.mTitle);
                // Passes true to setGone and then assigns the checked drawable, while the
                // check-off branch passes false and leaves the image untouched.
                helper.setGone(R.id.m_more_icon, true);
                helper.setImageResource(R.id.m_more_icon, R.drawable.ic_checked_primary);
                break;
            case ChooseItemItem.ITEM_TYPE_CHECK_OFF:
                helper.setText(R.id.m_title, item.mTitle);
                helper.setGone(R.id.m_more_icon, false);
                break;
        }
    }

}

/*
 * Renders ChooseItemItem rows in two visual states chosen by item type. Checked rows show the blue
 * check icon with the dialog button title color. Unchecked rows hide the icon and use the normal
 * text color. Both states share one row layout.
 */
package com.norrotia.app.wenwen.ui.app.sysset.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;

import java.util.List;

public class ChooseItemAdapter extends BaseMultiItemQuickAdapter<ChooseItemItem, BaseViewHolder> {
    public ChooseItemAdapter(List<ChooseItemItem> mDatas) {
        super(mDatas);
        // Both types map to the same layout, so only convert below tells the rows apart.
        addItemType(ChooseItemItem.ITEM_TYPE_CHECK_ON, R.layout.item_sys_set_pub_item_layout);
        addItemType(ChooseItemItem.ITEM_TYPE_CHECK_OFF, R.layout.item_sys_set_pub_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseItemItem item) {

        switch (helper.getItemViewType()) {
            case ChooseItemItem.ITEM_TYPE_CHECK_ON:
                helper.setText(R.id.m_title, item.mTitle);
                // The boolean is the visibility flag, so true shows the icon here and false hides
                // it in the unchecked case.
                helper.setGone(R.id.m_more_icon, true);
                helper.setImageResource(R.id.m_more_icon, R.drawable.ic_checked_blue);
                helper.setTextColor(R.id.m_title, UIUtils.getColor(R.color.dialog_button_text_color));
                break;
            case ChooseItemItem.ITEM_TYPE_CHECK_OFF:
                helper.setText(R.id.m_title, item.mTitle);
                helper.setGone(R.id.m_more_icon, false);
                helper.setTextColor(R.id.m_title, UIUtils.getColor(R.color.colorNormalTextColor));
                break;
        }
    }
}

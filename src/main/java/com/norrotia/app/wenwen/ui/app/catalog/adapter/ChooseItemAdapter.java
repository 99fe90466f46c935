/*
 * Renders a selectable list in which each ChooseItemItem's type decides whether its row appears
 * checked or unchecked. Both types share one layout, and convert only changes the trailing icon's
 * visibility and image and the title colour.
 */
package com.norrotia.app.wenwen.ui.app.catalog.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;

import java.util.List;

public class ChooseItemAdapter extends BaseMultiItemQuickAdapter<ChooseItemItem,BaseViewHolder> {

    public ChooseItemAdapter(List<ChooseItemItem> mDatas) {
        super(mDatas);
        //选中项，显示勾选图标
        addItemType(ChooseItemItem.ITEM_TYPE_CHECK_ON,R.layout.item_sys_set_pub_item_layout);
        //未选中项
        addItemType(ChooseItemItem.ITEM_TYPE_CHECK_OFF,R.layout.item_sys_set_pub_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseItemItem item) {
        // Because both registered types use the same layout, this switch on the item's type is the
        // only thing that tells a checked row from an unchecked one; changing an item's itemType
        // and rebinding switches its look.
        switch (helper.getItemViewType()){
            case ChooseItemItem.ITEM_TYPE_CHECK_ON:
                helper.setText(R.id.m_title,item.mTitle);
                helper.setGone(R.id.m_more_icon,true);
                helper.setImageResource(R.id.m_more_icon,R.drawable.ic_checked_blue);
                helper.setTextColor(R.id.m_title, UIUtils.getColor(R.color.dialog_button_text_color));
                break;
            case ChooseItemItem.ITEM_TYPE_CHECK_OFF:
                helper.setText(R.id.m_title,item.mTitle);
                helper.setGone(R.id.m_more_icon,false);
                helper.setTextColor(R.id.m_title, UIUtils.getColor(R.color.colorNormalTextColor));
                break;
        }
    }
}

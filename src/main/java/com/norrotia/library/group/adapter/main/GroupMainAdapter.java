/*
 * List adapter for the group main screen. The constructor maps each GroupMainItem type to a
 * layout, and convert fills in text and icons by the row's view type. Blank and divider rows get
 * nothing bound, so they show their layouts as inflated.
 */
package com.norrotia.library.group.adapter.main;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.library.group.R;

import java.util.List;

public class GroupMainAdapter extends BaseMultiItemQuickAdapter<GroupMainItem, BaseViewHolder> {
    public GroupMainAdapter(List<GroupMainItem> mDatas) {
        super(mDatas);
        addItemType(GroupMainItem.TYPE_GROUP, R.layout.item_app_group_group_list);
        addItemType(GroupMainItem.TYPE_BLANK, R.layout.item_blank_footer_view);
        addItemType(GroupMainItem.TYPE_HEADER, R.layout.item_common_list_header_layout);
        addItemType(GroupMainItem.TYPE_EMPTY, R.layout.item_common_list_empty_layout);
        addItemType(GroupMainItem.TYPE_DIVIDER, R.layout.item_divider_vertical_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMainItem item) {
        switch (helper.getItemViewType()) {
            case GroupMainItem.TYPE_GROUP:
                // Group rows read groupSimpleDTO, which only the DTO constructor of GroupMainItem
                // sets, so these items must be built with that constructor.
                helper.setText(R.id.m_title, item.groupSimpleDTO.getGroupName());
                break;
            case GroupMainItem.TYPE_HEADER:
                helper.setText(R.id.m_title, item.mTitle);
                helper.setImageResource(R.id.m_icon, item.mImgRes);
                break;
            case GroupMainItem.TYPE_EMPTY:
                helper.setText(R.id.m_empty_title, item.mTitle);
                break;
        }
    }
}

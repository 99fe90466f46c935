/*
 * Shows group search results, inflating one layout for groups the user can join and another for
 * groups already joined, as set by GroupSearchItem's type. Both rows show the name through
 * getGroupName, which falls back to placeholder text. Only joinable rows register the join button
 * as a child click.
 */
package com.norrotia.library.group.adapter.search;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.library.group.R;

import java.util.List;

public class GroupSearchAdapter extends BaseMultiItemQuickAdapter<GroupSearchItem, BaseViewHolder> {

    public GroupSearchAdapter(List<GroupSearchItem> mDatas) {
        super(mDatas);
        addItemType(GroupSearchItem.TYPE_NORMAL, R.layout.item_app_group_group_join);
        addItemType(GroupSearchItem.TYPE_JOINED, R.layout.item_app_group_group_join_joined);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSearchItem item) {
        // Switches on the item's own type, which matches the holder's view type because the holder
        // was created for that type.
        switch (item.getItemType()){
            case GroupSearchItem.TYPE_NORMAL:
                // groupSimpleDTO must be non-null here, although GroupSearchItem accepts null and
                // then defaults to TYPE_NORMAL.
                helper.setText(R.id.m_title, item.groupSimpleDTO.getGroupName());

                helper.addOnClickListener(R.id.m_join_btn);
                break;
            case GroupSearchItem.TYPE_JOINED:
                helper.setText(R.id.m_title, item.groupSimpleDTO.getGroupName());

                break;
        }
    }
}

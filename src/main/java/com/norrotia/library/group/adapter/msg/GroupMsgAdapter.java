/*
 * Binds group join messages into a list with two row layouts, a message row and a blank footer,
 * chosen by each GroupMsgItem's item type. For a message row, canEdit on the wrapped GroupMsgDTO
 * decides whether the agree and refuse controls or the result text is shown. The agree and refuse
 * buttons are registered as child clicks, which the code that owns the list handles.
 */
package com.norrotia.library.group.adapter.msg;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.library.group.R;

import java.util.List;

public class GroupMsgAdapter extends BaseMultiItemQuickAdapter<GroupMsgItem, BaseViewHolder> {

    /**
     * Each item's getItemType must return one of the two types registered here, or no layout is
     * mapped for it.
     */
    public GroupMsgAdapter(List<GroupMsgItem> mDatas) {
        super(mDatas);
        addItemType(GroupMsgItem.TYPE_NORMAL, R.layout.item_app_group_group_msg);
        addItemType(GroupMsgItem.TYPE_BLANK, R.layout.item_blank_footer_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMsgItem item) {
        // TYPE_BLANK rows match no case, so the footer layout is shown as inflated and its item
        // needs no DTO.
        switch (helper.getItemViewType()){
            case GroupMsgItem.TYPE_NORMAL:
                // setGone shows the view when passed true, so these two calls always leave exactly
                // one of the handle layout and the result text visible.
                helper.setGone(R.id.m_to_handle_layout, item.mGroupMsgDTO.canEdit());
                helper.setGone(R.id.m_result_msg, !item.mGroupMsgDTO.canEdit());
                helper.setText(R.id.m_result_msg, item.mGroupMsgDTO.getMsgResultTitle());
                helper.setText(R.id.m_group_name, item.mGroupMsgDTO.groupName);
                helper.setText(R.id.m_name, item.mGroupMsgDTO.nameCard);
                helper.setText(R.id.m_msg_type, item.mGroupMsgDTO.getMsgType());
                helper.setText(R.id.m_msg_time, item.mGroupMsgDTO.getCreateTimeStr());

                helper.addOnClickListener(R.id.m_agree_btn);
                helper.addOnClickListener(R.id.m_refuse_btn);

                break;


        }
    }
}

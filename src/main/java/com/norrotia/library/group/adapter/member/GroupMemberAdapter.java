/*
 * Adapter for the group member list. All four member types share one layout, and convert differs
 * only in whether the m_is_me marker shows. Each row gets the member's name and a role-based
 * avatar from getMemberImgRes. The more icon's visibility follows the item's groupRole.
 */
package com.norrotia.library.group.adapter.member;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotia.library.group.R;

import java.util.List;

public class GroupMemberAdapter extends BaseMultiItemQuickAdapter<GroupMemberItem, BaseViewHolder> {
    public GroupMemberAdapter(List<GroupMemberItem> mDatas) {
        super(mDatas);
        // Each type keeps its own view type even with the same layout, so recycled views are
        // reused only within a type.
        addItemType(GroupMemberItem.TYPE_OWNER, R.layout.item_app_group_group_member);
        addItemType(GroupMemberItem.TYPE_SELF, R.layout.item_app_group_group_member);
        addItemType(GroupMemberItem.TYPE_ADMIN, R.layout.item_app_group_group_member);
        addItemType(GroupMemberItem.TYPE_NORMAL, R.layout.item_app_group_group_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberItem item) {
        switch (helper.getItemViewType()) {
            case GroupMemberItem.TYPE_OWNER:
                helper.setText(R.id.m_name_card, item.groupUserInfoDTO.name);
                helper.setImageResource(R.id.m_avatar_img, item.getMemberImgRes());
                helper.setGone(R.id.m_is_me, false);
                break;
            case GroupMemberItem.TYPE_ADMIN:
                helper.setText(R.id.m_name_card, item.groupUserInfoDTO.name);
                helper.setImageResource(R.id.m_avatar_img, item.getMemberImgRes());
                helper.setGone(R.id.m_is_me, false);
                break;
            case GroupMemberItem.TYPE_NORMAL:
                helper.setText(R.id.m_name_card, item.groupUserInfoDTO.name);
                helper.setImageResource(R.id.m_avatar_img, item.getMemberImgRes());
                helper.setGone(R.id.m_is_me, false);
                break;
            case GroupMemberItem.TYPE_SELF:
                helper.setText(R.id.m_name_card, item.groupUserInfoDTO.name);
                helper.setImageResource(R.id.m_avatar_img, item.getMemberImgRes());
                // setGone shows the view when passed true, so only the self row displays the
                // marker and other rows drop it from layout.
                helper.setGone(R.id.m_is_me, true);
                break;
        }

        // group role 3 has no member actions
        if (item.groupRole == 3) {
            // setVisible(false) makes the icon invisible rather than gone, so the row keeps the
            // same width as when it shows.
            helper.setVisible(R.id.m_more_icon, false);
        }
        else {
            helper.setVisible(R.id.m_more_icon, true);
        }
    }
}

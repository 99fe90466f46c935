/*
 * Wraps a GroupMsgDTO with a row type so GroupMsgAdapter can pick a layout.
 */
package com.norrotia.library.group.adapter.msg;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.library.group.entity.GroupMsgDTO;

public class GroupMsgItem implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_BLANK = 2;

    public int itemType = TYPE_NORMAL;
    public GroupMsgDTO mGroupMsgDTO;

    /**
     * Leaves mGroupMsgDTO null, which fits only TYPE_BLANK, since the adapter reads the DTO for
     * TYPE_NORMAL rows.
     */
    public GroupMsgItem(int itemType) {
        this.itemType = itemType;
    }

    public GroupMsgItem(int itemType, GroupMsgDTO mGroupMsgDTO) {
        this.itemType = itemType;
        this.mGroupMsgDTO = mGroupMsgDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

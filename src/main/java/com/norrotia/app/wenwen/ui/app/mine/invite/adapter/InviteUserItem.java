/*
 * Wraps one InviteUserDTO as a multi-type list entity. getItemType returns itemType, which starts
 * as TYPE_NORMAL, the only type the adapter registers a layout for.
 */
package com.norrotia.app.wenwen.ui.app.mine.invite.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.mine.invite.InviteUserDTO;

public class InviteUserItem implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1;
    public int itemType = TYPE_NORMAL;

    public InviteUserDTO mInviteUserDTO;

    public InviteUserItem(InviteUserDTO mInviteUserDTO) {

        this.mInviteUserDTO = mInviteUserDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

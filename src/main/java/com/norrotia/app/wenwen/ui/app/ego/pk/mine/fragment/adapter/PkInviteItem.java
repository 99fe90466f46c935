/*
 * Wraps one PK invite for the list, and every item reports type 1.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInviteDTO;

public class PkInviteItem implements MultiItemEntity {
    public static final int TYPE_NORMAL = 1;

    /**
     * Never reassigned, so getItemType always returns TYPE_NORMAL.
     */
    private int itemType = TYPE_NORMAL;


    public EgoPkInviteDTO mPkInviteDTO;

    public PkInviteItem(EgoPkInviteDTO historyDTO) {
        mPkInviteDTO = historyDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

/*
 * Pairs a WenDouDTO with a view type, so WenDouAdapter can draw it as a normal or a checked row.
 */
package com.norrotia.app.wenwen.ui.app.payment.recharge.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.app.wenwen.data.dto.payment.WenDouDTO;

public class WenDouItem implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1;

    public static final int TYPE_CHECKED = 2;

    /**
     * Public and mutable; the constructor always replaces this TYPE_NORMAL default.
     */
    public int itemType = TYPE_NORMAL;

    public WenDouDTO mWenDouDTO;

    public WenDouItem(int itemType, WenDouDTO mWenDouDTO) {
        this.itemType = itemType;
        this.mWenDouDTO = mWenDouDTO;
    }

    @Override
    public int getItemType() {
        // The adapter uses this value both to pick the layout and to choose its binding branch.
        return this.itemType;
    }
}

/*
 * Wraps a PayWayDTO with a view type, so PayWayAdapter can draw it as a normal or a checked row.
 */
package com.norrotia.app.wenwen.ui.app.payment.recharge.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrotia.payment.entity.PayWayDTO;

public class PayWayItem implements MultiItemEntity {

    public static final int TYPE_NORMAL = 1;

    public static final int TYPE_CHECKED = 2;

    /**
     * Mutable and public; the constructor always overwrites the TYPE_NORMAL default.
     */
    public int itemType = TYPE_NORMAL;

    public PayWayDTO mPayWayDTO;

    public PayWayItem(int itemType, PayWayDTO mPayWayDTO) {
        this.itemType = itemType;
        this.mPayWayDTO = mPayWayDTO;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
